/*
 * Connects ConsalbumActivity's annotated fields to views found under a root view, which is the
 * window's decor view by default. It also gives the close button a debounced click listener that
 * calls onViewClicked. unbind reverses all of this and can run only once.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class ConsalbumActivity_ViewBinding implements Unbinder {
  private ConsalbumActivity target;

  private View ivFinishView;

  @UiThread
  public ConsalbumActivity_ViewBinding(ConsalbumActivity target) {
    // Binding against the decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsalbumActivity_ViewBinding(final ConsalbumActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    // Kept so unbind can remove the click listener.
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsalbumActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.viewpager2 = null;
    target.tvTitle = null;
    target.tv_size = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
