/*
 * Wires the views of RevisePasswordActivity's layout into the activity's fields and routes clicks
 * on the code, revise and finish views to its onViewClicked method. It uses ButterKnife's required
 * lookups, which throw when an id is absent from the layout. The constructor needs the activity's
 * content view to be set already. unbind reverses the work exactly once, clearing the fields and
 * detaching the listeners so the views no longer reach the activity.
 */
package cn.taldemex.pfu.activity.revise;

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

public class RevisePasswordActivity_ViewBinding implements Unbinder {
  private RevisePasswordActivity target;

  /**
   * Views that got a click listener are kept so unbind can detach exactly those listeners.
   */
  private View tvCodeView;

  private View btnReviseView;

  /**
   * ll_finish has no activity field, so this is the only reference the binding keeps to it.
   */
  private View finishView;

  @UiThread
  public RevisePasswordActivity_ViewBinding(RevisePasswordActivity target) {
    // Searches from the window's decor view, so every lookup sees the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevisePasswordActivity_ViewBinding(final RevisePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener; the description string is what
    // the exception names when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_phone_revise = Utils.findRequiredViewAsType(source, R.id.tv_phone_revise, "field 'tv_phone_revise'", TextView.class);
    target.et_phone_for = Utils.findRequiredViewAsType(source, R.id.et_phone_for, "field 'et_phone_for'", EditText.class);
    target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'et_Code'", EditText.class);
    target.et_Password = Utils.findRequiredViewAsType(source, R.id.et_Password, "field 'et_Password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Revise, "field 'btn_Revise' and method 'onViewClicked'");
    target.btn_Revise = Utils.castView(view, R.id.btn_Revise, "field 'btn_Revise'", Button.class);
    btnReviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_revisepassword = Utils.findRequiredViewAsType(source, R.id.ll_revisepassword, "field 'll_revisepassword'", LinearLayout.class);
    target.ll_forpassword = Utils.findRequiredViewAsType(source, R.id.ll_forpassword, "field 'll_forpassword'", LinearLayout.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // This view is looked up only for its click, not stored in a field.
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RevisePasswordActivity target = this.target;
    // A second unbind throws instead of passing silently, and the target is cleared first so the
    // binding stops pointing at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tv_phone_revise = null;
    target.et_phone_for = null;
    target.et_Code = null;
    target.et_Password = null;
    target.btn_Revise = null;
    target.ll_revisepassword = null;
    target.ll_forpassword = null;
    target.et_password = null;

    // Listeners are removed as well as the references nulled, because each anonymous listener
    // captures the target and would keep it reachable through the views.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnReviseView.setOnClickListener(null);
    btnReviseView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
