/*
 * Connects LoginActivity's view fields to views found under a root view, and sends clicks on seven
 * of them to the activity's single onViewClicked handler. The constructor finds each required
 * view, casts it, and stores it in the activity's field. For each clickable view it also keeps a
 * private reference and installs a debounced click listener. unbind undoes this once, after
 * construction: it clears the activity's ten fields, removes every listener, and drops the kept
 * references.
 */
package cn.taldemex.pfu.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already unbound".
   */
  private LoginActivity target;

  /**
   * These seven references are kept only so unbind can remove the click listeners; the
   * non-clickable views get no such field.
   */
  private View view7f0904f5;

  private View view7f09009f;

  private View view7f090244;

  private View view7f090245;

  private View view7f09025d;

  private View view7f09040e;

  private View view7f090464;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window's decor view, so the content layout must already be set; otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegsterd' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a layout change to another
    // widget type fails here at bind time.
    target.tvRegsterd = Utils.castView(view, R.id.tv_register, "field 'tvRegsterd'", LinearLayout.class);
    view7f0904f5 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method, so onViewClicked has to branch on v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two input fields only get field bindings, with no listener and no kept reference.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_LoginQQ, "field 'll_LoginQQ' and method 'onViewClicked'");
    target.ll_LoginQQ = Utils.castView(view, R.id.ll_LoginQQ, "field 'll_LoginQQ'", LinearLayout.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_LoginWX, "field 'll_LoginWX' and method 'onViewClicked'");
    target.ll_LoginWX = Utils.castView(view, R.id.ll_LoginWX, "field 'll_LoginWX'", LinearLayout.class);
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Revise_password, "field 'll_Revise_password' and method 'onViewClicked'");
    target.ll_Revise_password = Utils.castView(view, R.id.ll_Revise_password, "field 'll_Revise_password'", LinearLayout.class);
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is bound without a click listener; its checked state is read from the field.
    target.cb_Policy = Utils.findRequiredViewAsType(source, R.id.cb_Policy, "field 'cb_Policy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_Agreement, "field 'tv_Agreement' and method 'onViewClicked'");
    target.tv_Agreement = Utils.castView(view, R.id.tv_Agreement, "field 'tv_Agreement'", TextView.class);
    view7f09040e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Policy, "field 'tv_Policy' and method 'onViewClicked'");
    target.tv_Policy = Utils.castView(view, R.id.tv_Policy, "field 'tv_Policy'", TextView.class);
    view7f090464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegsterd = null;
    target.btnLogin = null;
    target.etPhone = null;
    target.etPassword = null;
    target.ll_LoginQQ = null;
    target.ll_LoginWX = null;
    target.ll_Revise_password = null;
    target.cb_Policy = null;
    target.tv_Agreement = null;
    target.tv_Policy = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
    view7f09040e.setOnClickListener(null);
    view7f09040e = null;
    view7f090464.setOnClickListener(null);
    view7f090464 = null;
  }
}
