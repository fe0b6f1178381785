/*
 * Binds HairShowActivity's title TextView from a view tree and clears that binding again in
 * unbind.
 */
package cn.taldemex.pfu.activity.hairshow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class HairShowActivity_ViewBinding implements Unbinder {
  private HairShowActivity target;

  @UiThread
  public HairShowActivity_ViewBinding(HairShowActivity target) {
    // Uses the window's decor view as the root, so the view is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HairShowActivity_ViewBinding(HairShowActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HairShowActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
