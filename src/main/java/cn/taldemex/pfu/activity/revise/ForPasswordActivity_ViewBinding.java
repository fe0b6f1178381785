/*
 * Binds the views of the password screen layout into ForPasswordActivity's fields. Clicks on
 * tv_code, ll_finish and btn_Revise go to its onViewClicked(View) method, which switches on the
 * view id. The three clicked views are also held here so unbind() can remove their listeners.
 * unbind() leaves every bound field of the activity null and may run only once.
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

public class ForPasswordActivity_ViewBinding implements Unbinder {
  private ForPasswordActivity target;

  /**
   * This field and the two view fields below it exist only so unbind() can detach the listeners
   * set on them.
   */
  private View tvCodeView;

  private View llFinishView;

  private View btnReviseView;

  @UiThread
  public ForPasswordActivity_ViewBinding(ForPasswordActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForPasswordActivity_ViewBinding(final ForPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast to the field's type
    // and then given a listener. A missing id or a wrong type throws, with the description text in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_phone_for = Utils.findRequiredViewAsType(source, R.id.et_phone_for, "field 'et_phone_for'", EditText.class);
    target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'et_Code'", EditText.class);
    target.et_Password = Utils.findRequiredViewAsType(source, R.id.et_Password, "field 'et_Password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Revise, "field 'btn_Revise' and method 'onViewClicked'");
    target.btn_Revise = Utils.castView(view, R.id.btn_Revise, "field 'btn_Revise'", Button.class);
    btnReviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_revisepassword = Utils.findRequiredViewAsType(source, R.id.ll_revisepassword, "field 'll_revisepassword'", LinearLayout.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForPasswordActivity target = this.target;
    // Clearing target first turns a second unbind() into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.llFinish = null;
    target.et_phone_for = null;
    target.et_Code = null;
    target.et_Password = null;
    target.btn_Revise = null;
    target.ll_revisepassword = null;
    target.et_password = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    btnReviseView.setOnClickListener(null);
    btnReviseView = null;
  }
}
