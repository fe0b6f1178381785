/*
 * Connects GestureClearActivity's annotated fields to views found under a root view and sends
 * clicks on the finish view to its onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. unbind nulls every bound field and detaches the one listener, and a
 * second call throws.
 */
package cn.taldemex.pfu.activity.gesture;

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

import com.andrognito.patternlockview.PatternLockView;

public class GestureClearActivity_ViewBinding implements Unbinder {
  private GestureClearActivity target;

  /**
   * The only clickable bound view, kept so unbind can remove its listener after the target's field
   * is nulled.
   */
  private View llFinishView;

  @UiThread
  public GestureClearActivity_ViewBinding(GestureClearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureClearActivity_ViewBinding(final GestureClearActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup fails if the view is missing or has the wrong class, naming the field in
    // the message.
    target.patternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'patternLockView'", PatternLockView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'll_finish' and method 'onViewClicked'");
    target.ll_finish = Utils.castView(view, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    llFinishView = view;
    // The debouncing listener drops rapid repeat taps, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureClearActivity target = this.target;
    // target is nulled first, so a repeated unbind reaches this check instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patternLockView = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_prompt = null;
    target.ll_finish = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
