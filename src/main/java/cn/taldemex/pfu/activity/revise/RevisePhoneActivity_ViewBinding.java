/*
 * Binds RevisePhoneActivity's layout views into its fields through ButterKnife's required lookups,
 * which fail fast when an id is absent or a view has the wrong type. It attaches debounced
 * listeners on the code, back and revise views, and all of them call onViewClicked. unbind may run
 * only once and clears both the fields and the listeners.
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

public class RevisePhoneActivity_ViewBinding implements Unbinder {
  private RevisePhoneActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View tvCodeView;

  private View finishView;

  private View btnReviseView;

  @UiThread
  public RevisePhoneActivity_ViewBinding(RevisePhoneActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevisePhoneActivity_ViewBinding(final RevisePhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The field et_Code is bound to the lowercase id et_code in this layout.
    target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_Code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_revise, "field 'btn_Revise' and method 'onViewClicked'");
    target.btn_Revise = Utils.castView(view, R.id.btn_revise, "field 'btn_Revise'", Button.class);
    btnReviseView = view;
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
    RevisePhoneActivity target = this.target;
    // Guards against a second unbind, and after this the binding holds no reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.llFinish = null;
    target.tvTitle = null;
    target.et_phone = null;
    target.et_Code = null;
    target.btn_Revise = null;

    // Removing the listeners matters because each anonymous listener holds the final target
    // parameter.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    btnReviseView.setOnClickListener(null);
    btnReviseView = null;
  }
}
