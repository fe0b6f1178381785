/*
 * Binds MemberCenterActivity's annotated fields to views in its layout and sends clicks on the
 * back area, the open button and the member info row to onViewClicked. The constructor looks up
 * each view by id, fails on missing ids and casts to the field type. It keeps the clickable views
 * so unbind can remove their listeners. unbind nulls every bound field and listener, and may run
 * only once.
 */
package cn.taldemex.pfu.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.view.RadiusImageView;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  private MemberCenterActivity target;

  private View llFinishView;

  private View btnOpenVipView;

  private View llMemberInfoView;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_Finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_Finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    // The debouncing listener from ButterKnife drops rapid repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_OpenVIP, "field 'btnOpenVIP' and method 'onViewClicked'");
    target.btnOpenVIP = Utils.castView(view, R.id.btn_OpenVIP, "field 'btnOpenVIP'", Button.class);
    btnOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_NearbyItem_Loc = Utils.findRequiredViewAsType(source, R.id.tv_NearbyItem_Loc, "field 'tv_NearbyItem_Loc'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RadiusImageView.class);
    target.iv_Vip = Utils.findRequiredViewAsType(source, R.id.iv_Vip, "field 'iv_Vip'", ImageView.class);
    // The member info row has only a click binding and no field, so it is kept just to clear its
    // listener later.
    view = Utils.findRequiredView(source, R.id.ll_MemberInfo, "method 'onViewClicked'");
    llMemberInfoView = view;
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
    MemberCenterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.btnOpenVIP = null;
    target.tv_Name = null;
    target.tv_NearbyItem_Loc = null;
    target.iv_head = null;
    target.iv_Vip = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
    btnOpenVipView.setOnClickListener(null);
    btnOpenVipView = null;
    llMemberInfoView.setOnClickListener(null);
    llMemberInfoView = null;
  }
}
