/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it and assigns it to the fragment's field, and it routes clicks on the four
 * clickable views to onViewClicked. unbind reverses this once, clearing the fields and click
 * listeners; a second call throws.
 */
package cn.taldemex.pfu.fragment.homepack;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  private View llSearchView;

  private View cbSexView;

  private View llLocationView;

  private View cbOnlineView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a mismatched layout fails at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.ll_Search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_Search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Sex, "field 'cbSex' and method 'onViewClicked'");
    target.cbSex = Utils.castView(view, R.id.cb_Sex, "field 'cbSex'", CheckBox.class);
    cbSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the ones assigned after the clickable views get no listener, because
    // onViewClicked handles only four ids.
    target.cb_LocationTip = Utils.findRequiredViewAsType(source, R.id.cb_LocationTip, "field 'cb_LocationTip'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_Location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_Location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Online, "field 'cbOnline' and method 'onViewClicked'");
    target.cbOnline = Utils.castView(view, R.id.cb_Online, "field 'cbOnline'", CheckBox.class);
    cbOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", TabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_Home, "field 'vpHome'", ViewPager.class);
    target.rlHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_HomeTitleBar, "field 'rlHomeTitleBar'", RelativeLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_Location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Setting target to null marks the binding as cleared, so any later call hits the exception
    // check.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.cbSex = null;
    target.cb_LocationTip = null;
    target.llLocation = null;
    target.cbOnline = null;
    target.tabLayout = null;
    target.vpHome = null;
    target.rlHomeTitleBar = null;
    target.tvLocation = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // into it.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    cbSexView.setOnClickListener(null);
    cbSexView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    cbOnlineView.setOnClickListener(null);
    cbOnlineView = null;
  }
}
