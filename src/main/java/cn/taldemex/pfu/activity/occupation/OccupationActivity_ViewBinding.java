/*
 * Binds OccupationActivity's four view fields by id under a root view and sends debounced clicks
 * on ll_finish to onViewClicked. unbind clears those fields and the listener, and it throws if
 * called a second time.
 */
package cn.taldemex.pfu.activity.occupation;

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

public class OccupationActivity_ViewBinding implements Unbinder {
  private OccupationActivity target;

  private View viewLlFinish;

  @UiThread
  public OccupationActivity_ViewBinding(OccupationActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OccupationActivity_ViewBinding(final OccupationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    // This reference is kept only so that unbind can detach the listener.
    viewLlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup fails with its description if the id is missing or the view has a different
    // type.
    target.rcProvince = Utils.findRequiredViewAsType(source, R.id.rc_province, "field 'rcProvince'", RecyclerView.class);
    target.rcCity = Utils.findRequiredViewAsType(source, R.id.rc_city, "field 'rcCity'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OccupationActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.rcProvince = null;
    target.rcCity = null;
    target.tvTitle = null;

    viewLlFinish.setOnClickListener(null);
    viewLlFinish = null;
  }
}
