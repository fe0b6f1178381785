/*
 * Looks up CantionActivity's title, phone and password views under a root view and routes clicks
 * on ll_finish and confirm to the same onViewClicked method, which tells them apart by id. Lookups
 * are required, so a missing id or a view of the wrong type throws at bind time. unbind clears the
 * fields and both listeners, and it may run only once.
 */
package cn.taldemex.pfu.activity.cancellation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class CantionActivity_ViewBinding implements Unbinder {
  private CantionActivity target;

  /**
   * Only the clickable views are kept; they have no matching fields in the activity but still need
   * their listeners removed.
   */
  private View llFinishView;

  private View confirmView;

  @UiThread
  public CantionActivity_ViewBinding(CantionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CantionActivity_ViewBinding(final CantionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_Phone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'et_Phone'", TextView.class);
    target.et_Password = Utils.findRequiredViewAsType(source, R.id.et_Password, "field 'et_Password'", EditText.class);
    // ll_finish has no field, so the view is fetched only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onViewClicked'");
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CantionActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.et_Phone = null;
    target.et_Password = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
