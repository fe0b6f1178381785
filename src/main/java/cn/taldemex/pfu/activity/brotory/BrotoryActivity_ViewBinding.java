/*
 * Connects BrotoryActivity's annotated fields to views found under a root view, forwards clicks on
 * ll_finish to onViewClicked, and undoes both in unbind. The single-argument constructor uses the
 * window's decor view as the root, so the activity's layout must already be set when binding
 * happens. Each lookup is required, so a missing id or a view of the wrong type throws at bind
 * time, with the field name in the message.
 */
package cn.taldemex.pfu.activity.brotory;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrotoryActivity_ViewBinding implements Unbinder {
  private BrotoryActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's llFinish field has
   * been cleared.
   */
  private View llFinishView;

  @UiThread
  public BrotoryActivity_ViewBinding(BrotoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrotoryActivity_ViewBinding(final BrotoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    // Debouncing listener; each click that passes goes through doClick to onViewClicked with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrotoryActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the null check catch later calls.
    this.target = null;

    target.tvTitle = null;
    target.llFinish = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
