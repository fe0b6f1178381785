/*
 * Binds ConsiderableFragment's view fields to the views in its inflated layout and detaches them
 * later. The constructor looks up every field by resource id through ButterKnife's Utils, casting
 * each view to the field's declared type, and wires the two clickable containers, ll_Dynamic and
 * tv_like, to the fragment's onViewClicked. unbind may run only once after construction: it clears
 * the fragment's fields and both click listeners, and a second call throws. The binding keeps the
 * two clickable views in its own fields so that unbind can reach them after the fragment's
 * references are gone.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment;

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

public class ConsiderableFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ConsiderableFragment target;

  /**
   * Kept only so unbind can remove the click listener from ll_Dynamic.
   */
  private View llDynamicView;

  /**
   * Kept only so unbind can remove the click listener from tv_like.
   */
  private View tvLikeView;

  /**
   * Must run on the main thread; source is the root view holding every id below. A missing id, or
   * a view of another class than the field expects, makes the lookup throw, and the description
   * string names the field involved.
   */
  @UiThread
  public ConsiderableFragment_ViewBinding(final ConsiderableFragment target, View source) {
    this.target = target;

    target.tvStature = Utils.findRequiredViewAsType(source, R.id.tv_Stature, "field 'tvStature'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_Weight, "field 'tvWeight'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_City, "field 'tvCity'", TextView.class);
    target.tvDyProgram = Utils.findRequiredViewAsType(source, R.id.tv_Dy_program, "field 'tvDyProgram'", TextView.class);
    target.tvDyConditions = Utils.findRequiredViewAsType(source, R.id.tv_Dy_conditions, "field 'tvDyConditions'", TextView.class);
    target.tvSelfSlogan = Utils.findRequiredViewAsType(source, R.id.tv_Self_slogan, "field 'tvSelfSlogan'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // One local reused for the two views that need both a field and a click listener.
    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.ll_Dynamic, "field 'llDynamic' and method 'onViewClicked'");
    target.llDynamic = Utils.castView(view, R.id.ll_Dynamic, "field 'llDynamic'", LinearLayout.class);
    llDynamicView = view;
    // Rapid repeat clicks are filtered before onViewClicked runs; both listeners call the same
    // method, so the passed view is the only sign of which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_unlock = Utils.findRequiredViewAsType(source, R.id.ll_unlock, "field 'll_unlock'", LinearLayout.class);
    target.tv_Picture = Utils.findRequiredViewAsType(source, R.id.tv_Picture, "field 'tv_Picture'", TextView.class);
    target.btn_Price = Utils.findRequiredViewAsType(source, R.id.btn_Price, "field 'btn_Price'", Button.class);
    target.ll_Content = Utils.findRequiredViewAsType(source, R.id.ll_Content, "field 'll_Content'", LinearLayout.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RadiusImageView.class);
    target.tv_Cityer = Utils.findRequiredViewAsType(source, R.id.tv_Cityer, "field 'tv_Cityer'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_Age, "field 'tvAge'", TextView.class);
    target.TvOccupation = Utils.findRequiredViewAsType(source, R.id.Tv_occupation, "field 'TvOccupation'", TextView.class);
    target.tvKilometre = Utils.findRequiredViewAsType(source, R.id.tv_Kilometre, "field 'tvKilometre'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_Line, "field 'tvLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'onViewClicked'");
    // The element behind R.id.tv_like must be a LinearLayout, whatever its prefix suggests, or the
    // cast throws.
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", LinearLayout.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_Real_people is bound as a TextView, so its layout element must be a TextView.
    target.ll_Real_people = Utils.findRequiredViewAsType(source, R.id.ll_Real_people, "field 'll_Real_people'", TextView.class);
    target.tv_Goods = Utils.findRequiredViewAsType(source, R.id.tv_Goods, "field 'tv_Goods'", TextView.class);
    target.ll_Self_slogan = Utils.findRequiredViewAsType(source, R.id.ll_Self_slogan, "field 'll_Self_slogan'", LinearLayout.class);
    target.ll_City = Utils.findRequiredViewAsType(source, R.id.ll_City, "field 'll_City'", LinearLayout.class);
    target.ll_expect = Utils.findRequiredViewAsType(source, R.id.ll_expect, "field 'll_expect'", LinearLayout.class);
    target.ll_hobby = Utils.findRequiredViewAsType(source, R.id.ll_hobby, "field 'll_hobby'", LinearLayout.class);
    target.tv_NearbyItem_Name = Utils.findRequiredViewAsType(source, R.id.tv_NearbyItem_Name, "field 'tv_NearbyItem_Name'", TextView.class);
    target.iv_Vip = Utils.findRequiredViewAsType(source, R.id.iv_Vip, "field 'iv_Vip'", ImageView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.tv_like_hhh = Utils.findRequiredViewAsType(source, R.id.tv_like_hhh, "field 'tv_like_hhh'", TextView.class);
    target.ll_Chat = Utils.findRequiredViewAsType(source, R.id.ll_Chat, "field 'll_Chat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before anything else means a second unbind finds
    // null and throws instead of clearing twice.
    ConsiderableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field keeps the fragment from holding on to the views after unbind.
    target.tvStature = null;
    target.tvWeight = null;
    target.tvCity = null;
    target.tvDyProgram = null;
    target.tvDyConditions = null;
    target.tvSelfSlogan = null;
    target.mRecyclerView = null;
    target.llDynamic = null;
    target.ll_unlock = null;
    target.tv_Picture = null;
    target.btn_Price = null;
    target.ll_Content = null;
    target.tvDynamic = null;
    target.tvPhoto = null;
    target.ivHead = null;
    target.tv_Cityer = null;
    target.tvAge = null;
    target.TvOccupation = null;
    target.tvKilometre = null;
    target.tvLine = null;
    target.tv_like = null;
    target.ll_Real_people = null;
    target.tv_Goods = null;
    target.ll_Self_slogan = null;
    target.ll_City = null;
    target.ll_expect = null;
    target.ll_hobby = null;
    target.tv_NearbyItem_Name = null;
    target.iv_Vip = null;
    target.iv_like = null;
    target.tv_like_hhh = null;
    target.ll_Chat = null;

    // The anonymous listeners capture target, so leaving them set would keep the fragment
    // reachable from these views; removing them and then dropping the view references ends that
    // link.
    llDynamicView.setOnClickListener(null);
    llDynamicView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
  }
}
