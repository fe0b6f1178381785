/*
 * Connects HomepageActivity's annotated fields and its onViewClicked method to views in a view
 * tree, and undoes both in unbind. The constructor looks up each required view and attaches
 * debouncing click listeners on ll_finish, ll_more and ll_word. It keeps its own references to
 * those three views so unbind can clear their listeners after the activity's fields are nulled.
 */
package cn.taldemex.pfu.activity.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class HomepageActivity_ViewBinding implements Unbinder {
  private HomepageActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same view is also stored in
   * target.llFinish.
   */
  private View llFinishView;

  private View llMoreView;

  /**
   * ll_word has no field in the activity; this reference is the only one that lets unbind reach
   * it.
   */
  private View llWordView;

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    // Uses the decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message names the field and method
    // given here.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // onUserinfo later replaces this listener with its own dialog listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'flFragmentContainer'", FrameLayout.class);
    target.tv_Remarks = Utils.findRequiredViewAsType(source, R.id.tv_Remarks, "field 'tv_Remarks'", TextView.class);
    target.ll_Chat = Utils.findRequiredViewAsType(source, R.id.ll_Chat, "field 'll_Chat'", LinearLayout.class);
    target.tv_chat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    target.iv_Vip = Utils.findRequiredViewAsType(source, R.id.iv_Vip, "field 'iv_Vip'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.ll_word, "method 'onViewClicked'");
    llWordView = view;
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
    HomepageActivity target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.llMore = null;
    target.flFragmentContainer = null;
    target.tv_Remarks = null;
    target.ll_Chat = null;
    target.tv_chat = null;
    target.iv_Vip = null;
    target.view = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
    // This clears whichever listener ll_more holds at that moment, including the one onUserinfo
    // set.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llWordView.setOnClickListener(null);
    llWordView = null;
  }
}
