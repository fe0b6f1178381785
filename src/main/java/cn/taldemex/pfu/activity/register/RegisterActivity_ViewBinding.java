/*
 * Wires RegisterActivity's annotated fields and click handler to views found under a root view,
 * and undoes that wiring on unbind. The constructor looks up each required view by id and casts it
 * to the field's type. For the four clickable ids it installs a debouncing listener that forwards
 * to onViewClicked, and keeps those views so unbind can detach their listeners. Unbind may run
 * only once: it drops the target reference, nulls every bound field and removes each listener.
 */
package cn.taldemex.pfu.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listener from the btn_SendVerCode view.
   */
  private View view7f090095;

  private View view7f090091;

  private View view7f090279;

  private View view7f0904c0;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the whole window, so every id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type stops binding with an
    // error naming the field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordTow = Utils.findRequiredViewAsType(source, R.id.et_password_tow, "field 'etPasswordTow'", EditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_VerCode, "field 'etVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_SendVerCode, "field 'btnSendVerCode' and method 'onViewClicked'");
    target.btnSendVerCode = Utils.castView(view, R.id.btn_SendVerCode, "field 'btnSendVerCode'", TextView.class);
    view7f090095 = view;
    // Debouncing drops a second click that arrives within the same frame, so a fast double tap
    // does not run the click handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_Register, "field 'btnRegister'", Button.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view7f0904c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_repeatpassword = Utils.findRequiredViewAsType(source, R.id.et_repeatpassword, "field 'et_repeatpassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.etPasswordTow = null;
    target.etVerCode = null;
    target.btnSendVerCode = null;
    target.btnRegister = null;
    target.llFinish = null;
    target.tvFinish = null;
    target.et_repeatpassword = null;

    // Listeners are removed so these views no longer call into the released activity.
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f0904c0.setOnClickListener(null);
    view7f0904c0 = null;
  }
}
