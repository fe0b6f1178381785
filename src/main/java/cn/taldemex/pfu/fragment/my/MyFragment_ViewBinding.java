/*
 * Binds MyFragment's view fields to views looked up by id in an inflated layout, and sends clicks
 * on many of those views to the fragment's single onViewClicked handler. The constructor finds
 * each id under source, casts it to the field's type and assigns it into the fragment. For each
 * clickable id it also keeps the raw View in a private field and attaches a debouncing click
 * listener. unbind reverses all of this and may run only once per instance: it drops the target,
 * nulls every bound fragment field, then detaches and forgets each kept view's listener.
 */
package cn.taldemex.pfu.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment being bound, plus one reference per clickable view. Those references exist so
 * unbind can remove the listeners later.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as the marker that bindings were
   * already cleared.
   */
  private MyFragment target;

  /**
   * Like every view7f… field below, it holds one clickable view found in the constructor. Only
   * unbind reads it, to call setOnClickListener(null) and then drop the reference.
   */
  private View view7f09024d;

  private View view7f090228;

  private View view7f0901e4;

  private View view7f090256;

  private View view7f0904eb;

  private View view7f09022d;

  private View view7f090253;

  private View view7f090263;

  private View view7f09022c;

  private View view7f09024b;

  private View view7f090477;

  private View view7f090242;

  private View view7f090237;

  private View view7f09023e;

  private View view7f09028b;

  private View view7f09036e;

  private View view7f090276;

  private View view7f09024a;

  /**
   * Runs on the UI thread because it reads and mutates views. The description strings passed to
   * the Utils calls name the field or method, so a missing id or a wrong view type fails with a
   * message that points at the binding.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused local, reassigned for each clickable id before its reference is copied into the
    // matching field.
    View view;
    // Every clickable binding follows four steps: look up the id, cast to the field type, keep the
    // raw view for unbind, then attach the listener. Here ll_MyWallet must be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_MyWallet, "field 'll_MyWallet' and method 'onViewClicked'");
    target.ll_MyWallet = Utils.castView(view, R.id.ll_MyWallet, "field 'll_MyWallet'", LinearLayout.class);
    view7f09024d = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted after the
    // previous handled click has run. Rapid taps therefore reach onViewClicked only once until the
    // main thread catches up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners call the same onViewClicked with the clicked view. The fragment must
        // branch on v's id to tell the buttons apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_AuthCenter, "field 'll_AuthCenter' and method 'onViewClicked'");
    target.ll_AuthCenter = Utils.castView(view, R.id.ll_AuthCenter, "field 'll_AuthCenter'", LinearLayout.class);
    view7f090228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Privacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, R.id.ll_Privacy, "field 'llPrivacy'", LinearLayout.class);
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tv_photo' and method 'onViewClicked'");
    target.tv_photo = Utils.castView(view, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Browse, "field 'llBrowse' and method 'onViewClicked'");
    target.llBrowse = Utils.castView(view, R.id.ll_Browse, "field 'llBrowse'", LinearLayout.class);
    view7f09022d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which looks up and casts in one step. No
    // extra reference is kept because there is no listener to remove.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_Age, "field 'tvAge'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_Constellation, "field 'tvConstellation'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_Occupation, "field 'tvOccupation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Personaldata, "field 'llPersonaldata' and method 'onViewClicked'");
    target.llPersonaldata = Utils.castView(view, R.id.ll_Personaldata, "field 'llPersonaldata'", LinearLayout.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_Member, "field 'llMember'", LinearLayout.class);
    target.tvMemberTime = Utils.findRequiredViewAsType(source, R.id.tv_MemberTime, "field 'tvMemberTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_Setting, "field 'llSetting'", LinearLayout.class);
    view7f090263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Blacklist, "field 'llBlacklist' and method 'onViewClicked'");
    target.llBlacklist = Utils.castView(view, R.id.ll_Blacklist, "field 'llBlacklist'", LinearLayout.class);
    view7f09022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must hold a RecyclerView at this id and, further down, a SmartRefreshLayout at
    // refreshLayout. Otherwise the cast fails while binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_MyShare, "field 'llMyShare' and method 'onViewClicked'");
    target.llMyShare = Utils.castView(view, R.id.ll_MyShare, "field 'llMyShare'", LinearLayout.class);
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_Privacy = Utils.findRequiredViewAsType(source, R.id.tv_Privacy, "field 'tv_Privacy'", TextView.class);
    target.tv_Authentication = Utils.findRequiredViewAsType(source, R.id.tv_Authentication, "field 'tv_Authentication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Goddess, "field 'll_Goddess' and method 'onViewClicked'");
    target.ll_Goddess = Utils.castView(view, R.id.ll_Goddess, "field 'll_Goddess'", LinearLayout.class);
    view7f09023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_Burn = Utils.findRequiredViewAsType(source, R.id.ll_Burn, "field 'll_Burn'", LinearLayout.class);
    target.tv_Brunpeople = Utils.findRequiredViewAsType(source, R.id.tv_Brunpeople, "field 'tv_Brunpeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Recovery, "field 'tv_Recovery' and method 'onViewClicked'");
    target.tv_Recovery = Utils.castView(view, R.id.tv_Recovery, "field 'tv_Recovery'", TextView.class);
    view7f090477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both ll_Real_people and ll_Goods are cast to TextView. The layout views at these ids must be
    // TextViews or subclasses for binding to succeed.
    target.ll_Real_people = Utils.findRequiredViewAsType(source, R.id.ll_Real_people, "field 'll_Real_people'", TextView.class);
    target.ll_Goods = Utils.findRequiredViewAsType(source, R.id.ll_Goods, "field 'll_Goods'", TextView.class);
    target.tv_Goddess = Utils.findRequiredViewAsType(source, R.id.tv_Goddess, "field 'tv_Goddess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Invite, "field 'll_Invite' and method 'onViewClicked'");
    target.ll_Invite = Utils.castView(view, R.id.ll_Invite, "field 'll_Invite'", LinearLayout.class);
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Complaint, "field 'll_Complaint' and method 'onViewClicked'");
    target.ll_Complaint = Utils.castView(view, R.id.ll_Complaint, "field 'll_Complaint'", LinearLayout.class);
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_Vip = Utils.findRequiredViewAsType(source, R.id.iv_Vip, "field 'iv_Vip'", ImageView.class);
    target.tv_edition = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'tv_edition'", TextView.class);
    target.iv_NearbyItem_Sex = Utils.findRequiredViewAsType(source, R.id.iv_NearbyItem_Sex, "field 'iv_NearbyItem_Sex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rules, "field 'll_rules' and method 'onViewClicked'");
    target.ll_rules = Utils.castView(view, R.id.ll_rules, "field 'll_rules'", LinearLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_vip, "field 'rl_layout_vip' and method 'onViewClicked'");
    target.rl_layout_vip = Utils.castView(view, R.id.rl_layout_vip, "field 'rl_layout_vip'", RelativeLayout.class);
    view7f09036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_layout_goddss = Utils.findRequiredViewAsType(source, R.id.rl_layout_goddss, "field 'rl_layout_goddss'", RelativeLayout.class);
    target.tv_Vip = Utils.findRequiredViewAsType(source, R.id.tv_Vip, "field 'tv_Vip'", TextView.class);
    target.tv_Opening = Utils.findRequiredViewAsType(source, R.id.tv_Opening, "field 'tv_Opening'", TextView.class);
    // ll_dynamic and ll_MyService below bind only a click handler, with no fragment field. Their
    // views stay reachable only through view7f090276 and view7f09024a until unbind.
    view = Utils.findRequiredView(source, R.id.ll_dynamic, "method 'onViewClicked'");
    view7f090276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_MyService, "method 'onViewClicked'");
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or fields and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above even though the local copy is still
    // used below.
    this.target = null;

    // Nulling the fragment's fields releases its hold on the destroyed view hierarchy. Fragment
    // code that touches these fields afterwards gets null.
    target.ll_MyWallet = null;
    target.ll_AuthCenter = null;
    target.ivHead = null;
    target.llPrivacy = null;
    target.tv_photo = null;
    target.llBrowse = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvConstellation = null;
    target.tvOccupation = null;
    target.llPersonaldata = null;
    target.llMember = null;
    target.tvMemberTime = null;
    target.llSetting = null;
    target.llBlacklist = null;
    target.mRecyclerView = null;
    target.llMyShare = null;
    target.refreshLayout = null;
    target.tv_Privacy = null;
    target.tv_Authentication = null;
    target.ll_Goddess = null;
    target.ll_Burn = null;
    target.tv_Brunpeople = null;
    target.tv_Recovery = null;
    target.ll_Real_people = null;
    target.ll_Goods = null;
    target.tv_Goddess = null;
    target.ll_Invite = null;
    target.ll_Complaint = null;
    target.iv_Vip = null;
    target.tv_edition = null;
    target.iv_NearbyItem_Sex = null;
    target.ll_rules = null;
    target.rl_layout_vip = null;
    target.rl_layout_goddss = null;
    target.tv_Vip = null;
    target.tv_Opening = null;

    // Each anonymous listener captures the fragment through the final target parameter. Removing
    // the listener breaks the view→listener→fragment chain, and clearing the kept field then drops
    // this object's own hold on the view.
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
    view7f09022d.setOnClickListener(null);
    view7f09022d = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f09022c.setOnClickListener(null);
    view7f09022c = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f09023e.setOnClickListener(null);
    view7f09023e = null;
    view7f090477.setOnClickListener(null);
    view7f090477 = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f09036e.setOnClickListener(null);
    view7f09036e = null;
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
