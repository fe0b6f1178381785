/*
 * Connects the fragment's annotated fields to views in the given layout and routes clicks on
 * btn_See and tv_like into onViewClicked. unbind undoes both steps: it nulls every field and
 * detaches the two click listeners.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.view.RadiusImageView;

public class JurisdictionFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null value marks the binding as already released.
   */
  private JurisdictionFragment target;

  /**
   * Kept only so unbind can detach the click listener; tvLikeView below serves the same purpose.
   */
  private View btnSeeView;

  private View tvLikeView;

  @UiThread
  public JurisdictionFragment_ViewBinding(final JurisdictionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and method that need the view.
    view = Utils.findRequiredView(source, R.id.btn_See, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = Utils.castView(view, R.id.btn_See, "field 'btnSee'", Button.class);
    btnSeeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the view is missing or is not of the stated class.
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_See, "field 'tvSee'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RadiusImageView.class);
    target.tv_Cityer = Utils.findRequiredViewAsType(source, R.id.tv_Cityer, "field 'tv_Cityer'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_Age, "field 'tvAge'", TextView.class);
    target.TvOccupation = Utils.findRequiredViewAsType(source, R.id.Tv_occupation, "field 'TvOccupation'", TextView.class);
    target.tvKilometre = Utils.findRequiredViewAsType(source, R.id.tv_Kilometre, "field 'tvKilometre'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_Line, "field 'tvLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'onViewClicked'");
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", LinearLayout.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_Real_people = Utils.findRequiredViewAsType(source, R.id.ll_Real_people, "field 'll_Real_people'", TextView.class);
    target.tv_Goods = Utils.findRequiredViewAsType(source, R.id.tv_Goods, "field 'tv_Goods'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.tv_like_hhh = Utils.findRequiredViewAsType(source, R.id.tv_like_hhh, "field 'tv_like_hhh'", TextView.class);
    target.ll_Chat = Utils.findRequiredViewAsType(source, R.id.ll_Chat, "field 'll_Chat'", LinearLayout.class);
    target.tv_NearbyItem_Name = Utils.findRequiredViewAsType(source, R.id.tv_NearbyItem_Name, "field 'tv_NearbyItem_Name'", TextView.class);
    target.iv_Vip = Utils.findRequiredViewAsType(source, R.id.iv_Vip, "field 'iv_Vip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JurisdictionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSee = null;
    target.tvSee = null;
    target.ivHead = null;
    target.tv_Cityer = null;
    target.tvAge = null;
    target.TvOccupation = null;
    target.tvKilometre = null;
    target.tvLine = null;
    target.tv_like = null;
    target.ll_Real_people = null;
    target.tv_Goods = null;
    target.iv_like = null;
    target.tv_like_hhh = null;
    target.ll_Chat = null;
    target.tv_NearbyItem_Name = null;
    target.iv_Vip = null;

    // Removing the listeners stops the views from keeping a path back to the fragment after
    // unbinding.
    btnSeeView.setOnClickListener(null);
    btnSeeView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
  }
}
