/*
 * Wires ConsiderableActivity's close button, title and grid to their layout views and routes close
 * clicks to onViewClicked; unbind reverses every assignment.
 */
package cn.taldemex.pfu.activity.album;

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

public class ConsiderableActivity_ViewBinding implements Unbinder {
  private ConsiderableActivity target;

  private View view7f090279;

  @UiThread
  public ConsiderableActivity_ViewBinding(ConsiderableActivity target) {
    // Uses the activity's decor view as the root, so all three ids must be found inside the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsiderableActivity_ViewBinding(final ConsiderableActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    view7f090279 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsiderableActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.tvTitle = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
