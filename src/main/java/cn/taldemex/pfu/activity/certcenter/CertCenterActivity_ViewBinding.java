/*
 * Connects the activity's annotated fields and click handlers to the inflated layout in
 * ButterKnife style. The constructor finds each required view by id, casts it to the field's type
 * and stores it on the target. The two clickable views get debouncing listeners that route to the
 * matching onViewClicked overload. unbind reverses this by clearing the target's fields and
 * removing both listeners.
 */
package cn.taldemex.pfu.activity.certcenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class CertCenterActivity_ViewBinding implements Unbinder {
  private CertCenterActivity target;

  private View llFinishView;

  private View btnAuthImageView;

  @UiThread
  public CertCenterActivity_ViewBinding(CertCenterActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertCenterActivity_ViewBinding(final CertCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_AuthImage, "field 'btn_AuthImage' and method 'onViewClicked'");
    target.btn_AuthImage = Utils.castView(view, R.id.btn_AuthImage, "field 'btn_AuthImage'", Button.class);
    btnAuthImageView = view;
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
    CertCenterActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.tvTitle = null;
    target.btn_AuthImage = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
    btnAuthImageView.setOnClickListener(null);
    btnAuthImageView = null;
  }
}
