/*
 * Binds the tab layout and pager fields of RewardsVipActivity to views found by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind can be called
 * only once, because a second call finds the target already null and throws.
 */
package cn.taldemex.pfu.activity.rewards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

import com.google.android.material.tabs.TabLayout;

public class RewardsVipActivity_ViewBinding implements Unbinder {
  private RewardsVipActivity target;

  @UiThread
  public RewardsVipActivity_ViewBinding(RewardsVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsVipActivity_ViewBinding(RewardsVipActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", TabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_Home, "field 'vpHome'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpHome = null;
  }
}
