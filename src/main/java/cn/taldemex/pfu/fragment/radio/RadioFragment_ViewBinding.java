/*
 * Connects RadioFragment's annotated fields to views in an inflated layout and clears them again.
 * The constructor looks up each required view by id, assigns it to the fragment, and attaches a
 * debounced click listener to the location row. unbind must run only once: it drops the fragment
 * reference, nulls every field and removes the click listener.
 */
package cn.taldemex.pfu.fragment.radio;

import android.view.View;
import android.widget.CheckBox;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RadioFragment_ViewBinding implements Unbinder {
  private RadioFragment target;

  /**
   * Keeps the clicked view so that unbind can remove its listener after the fragment's field has
   * already been cleared.
   */
  private View view7f0801b8;

  @UiThread
  public RadioFragment_ViewBinding(final RadioFragment target, View source) {
    this.target = target;

    View view;
    // The location row is found, cast to LinearLayout, and kept in the local variable view in one
    // step, so the same object gets the listener on the next lines.
    target.llLocation = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_Location, "field 'llLocation' and method 'onViewClicked'"), R.id.ll_Location, "field 'llLocation'", LinearLayout.class);
    view7f0801b8 = view;
    // DebouncingOnClickListener sends the click on to the fragment's onViewClicked only through
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType throws when an id is missing from the layout, so each of these ids
    // must exist in the source view.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_Location, "field 'tvLocation'", TextView.class);
    target.cb_LocationTip = Utils.findRequiredViewAsType(source, R.id.cb_LocationTip, "field 'cb_LocationTip'", CheckBox.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_Sex, "field 'tvSex'", TextView.class);
    target.cbSex = Utils.findRequiredViewAsType(source, R.id.cb_Sex, "field 'cbSex'", CheckBox.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_Sex, "field 'llSex'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioFragment target = this.target;
    // A second call finds target already null and throws, which makes unbinding a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call is refused
    // at the check above.
    this.target = null;

    target.llLocation = null;
    target.tvLocation = null;
    target.cb_LocationTip = null;
    target.tvSex = null;
    target.cbSex = null;
    target.llSex = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.toolbarLayout = null;
    target.layout = null;
    target.appBar = null;
    target.tv_release = null;

    // Removing the listener ensures the view no longer calls back into the fragment after
    // unbinding.
    view7f0801b8.setOnClickListener(null);
    view7f0801b8 = null;
  }
}
