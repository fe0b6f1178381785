/*
 * Binds RealCationActivity's annotated fields to views found by id and routes clicks on the back
 * and certification rows to onViewClicked. The constructor fills the fields and attaches
 * listeners; unbind clears the fields and detaches the listeners, and it may run only once.
 */
package cn.taldemex.pfu.activity.realcation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class RealCationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RealCationActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View llFinishView;

  private View llAuthenticationView;

  @UiThread
  public RealCationActivity_ViewBinding(RealCationActivity target) {
    // The window's decor view is used as the root, so the ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealCationActivity_ViewBinding(final RealCationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_back, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Authentication, "field 'll_Authentication' and method 'onViewClicked'");
    target.ll_Authentication = Utils.castView(view, R.id.ll_Authentication, "field 'll_Authentication'", LinearLayout.class);
    llAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvDetermine = Utils.findRequiredViewAsType(source, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
    target.tvTail = Utils.findRequiredViewAsType(source, R.id.tv_tail, "field 'tvTail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealCationActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.tvTitle = null;
    target.ll_Authentication = null;
    target.ivHead = null;
    target.tvDetermine = null;
    target.tvTail = null;

    // Removing the listeners drops the views' references to the activity.
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llAuthenticationView.setOnClickListener(null);
    llAuthenticationView = null;
  }
}
