/*
 * Binds the photo viewer's views for Butter Knife. The constructor looks up each required view
 * under a root view, stores it in the activity's field, and gives three views debouncing click
 * listeners. All three listeners call onViewClicked. unbind clears the fields and detaches the
 * listeners; calling it a second time throws IllegalStateException.
 */
package cn.taldemex.pfu.fragment.my.PhotoSee;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class PhotoSeeActivity_ViewBinding implements Unbinder {
  private PhotoSeeActivity target;

  /**
   * The clickable views are kept here as well, so that unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View llFinishView;

  private View llWordView;

  private View ivCommentsView;

  @UiThread
  public PhotoSeeActivity_ViewBinding(PhotoSeeActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSeeActivity_ViewBinding(final PhotoSeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The messages name the field so the failure can be traced.
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    // The debouncing listener ignores a rapid second tap, so one press leads to one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvLlWord = Utils.findRequiredViewAsType(source, R.id.tv_ll_word, "field 'tvLlWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_word, "field 'llWord' and method 'onViewClicked'");
    target.llWord = Utils.castView(view, R.id.ll_word, "field 'llWord'", LinearLayout.class);
    llWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Comments, "field 'iv_Comments' and method 'onViewClicked'");
    target.iv_Comments = Utils.castView(view, R.id.iv_Comments, "field 'iv_Comments'", ImageView.class);
    ivCommentsView = view;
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
    PhotoSeeActivity target = this.target;
    // Clearing target first turns any later call into the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager2 = null;
    target.llFinish = null;
    target.tvTitle = null;
    target.tvLlWord = null;
    target.llWord = null;
    target.iv_Comments = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llWordView.setOnClickListener(null);
    llWordView = null;
    ivCommentsView.setOnClickListener(null);
    ivCommentsView = null;
  }
}
