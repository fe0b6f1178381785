/*
 * Connects ResidentCityActivity's annotated fields to views found under a root view and sends
 * clicks on the finish and confirm views to its onViewClicked. The one-argument constructor uses
 * the window's decor view as that root. unbind nulls the fields and detaches both listeners, and a
 * second call throws.
 */
package cn.taldemex.pfu.activity.editdata.ResidentCity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class ResidentCityActivity_ViewBinding implements Unbinder {
  private ResidentCityActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View llFinishView;

  private View tvConfirmView;

  @UiThread
  public ResidentCityActivity_ViewBinding(ResidentCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentCityActivity_ViewBinding(final ResidentCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookup fails if the view is missing or is not a RecyclerView.
    target.rcProvince = Utils.findRequiredViewAsType(source, R.id.rc_province, "field 'rcProvince'", RecyclerView.class);
    target.rcCity = Utils.findRequiredViewAsType(source, R.id.rc_city, "field 'rcCity'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ergodicRecycler = Utils.findRequiredViewAsType(source, R.id.ergodicRecycler, "field 'ergodicRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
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
    ResidentCityActivity target = this.target;
    // target is nulled first, so a repeated unbind hits this check instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.rcProvince = null;
    target.rcCity = null;
    target.tvTitle = null;
    target.ergodicRecycler = null;
    target.tvConfirm = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
