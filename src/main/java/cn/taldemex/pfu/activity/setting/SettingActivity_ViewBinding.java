/*
 * Connects the settings screen's layout to its activity. The constructor finds each view by
 * resource id inside the source view, casts it to the expected widget type and stores it in the
 * matching activity field. It attaches a click listener to every clickable row that forwards the
 * tap to the activity's single onViewClicked handler. Clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners. unbind clears everything and may
 * run only once.
 */
package cn.taldemex.pfu.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

/**
 * Implements Unbinder so whoever created the binding can release it. It holds the activity from
 * construction until unbind runs.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and that null is what marks
   * the binding as already released.
   */
  private SettingActivity target;

  /**
   * View found for R.id.ll_finish, kept only so unbind can remove its click listener. Each view
   * field below plays the same role for the id assigned to it in the constructor.
   */
  private View view2131296889;

  private View view2131297122;

  private View view2131296690;

  private View view2131296691;

  private View view2131296693;

  private View view2131296692;

  private View view2131297138;

  private View view2131297117;

  private View view2131296852;

  private View view2131297139;

  private View view2131297127;

  private View view2131297137;

  private View view2131297125;

  private View view2131296879;

  private View view2131297129;

  /**
   * Holds the R.id.rl_PayPassword view, which has a listener but no activity field.
   */
  private View view2131297118;

  /**
   * Holds the R.id.rl_BindZfb view, which likewise has a listener but no activity field.
   */
  private View view2131297100;

  /**
   * Searches the window's decor view, so the activity's whole view hierarchy is covered. The
   * content view must already be set, or the required lookups fail.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for every lookup. The descriptive string passed with each id only shows up in the
    // error raised when a view is missing or has the wrong type.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    view2131296889 = view;
    // The debouncing listener ignores clicks that follow too closely after one already handled, so
    // a rapid double tap reaches onViewClicked only once. Every row passes the clicked view, so
    // the activity tells rows apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and
    // registers no listener. That is why no view field is saved for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_Signout, "field 'rlSignout' and method 'onViewClicked'");
    target.rlSignout = Utils.castView(view, R.id.rl_Signout, "field 'rlSignout'", RelativeLayout.class);
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    // This and the next three image toggles all share the same handler, so onViewClicked must
    // branch on the view id to know which one was tapped.
    view = Utils.findRequiredView(source, R.id.iv_Is_hide, "field 'iv_Is_hide' and method 'onViewClicked'");
    target.iv_Is_hide = Utils.castView(view, R.id.iv_Is_hide, "field 'iv_Is_hide'", ImageView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Is_hide_distance, "field 'iv_Is_hide_distance' and method 'onViewClicked'");
    target.iv_Is_hide_distance = Utils.castView(view, R.id.iv_Is_hide_distance, "field 'iv_Is_hide_distance'", ImageView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Is_hide_time, "field 'iv_Is_hide_time' and method 'onViewClicked'");
    target.iv_Is_hide_time = Utils.castView(view, R.id.iv_Is_hide_time, "field 'iv_Is_hide_time'", ImageView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Is_hide_liammai, "field 'iv_Is_hide_liammai' and method 'onViewClicked'");
    target.iv_Is_hide_liammai = Utils.castView(view, R.id.iv_Is_hide_liammai, "field 'iv_Is_hide_liammai'", ImageView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pushSet, "field 'rl_pushSet' and method 'onViewClicked'");
    target.rl_pushSet = Utils.castView(view, R.id.rl_pushSet, "field 'rl_pushSet'", RelativeLayout.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only text view, bound the same way as tvTitle and tv_cache.
    target.tv_Phone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tv_Phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_Password, "field 'rl_Password' and method 'onViewClicked'");
    target.rl_Password = Utils.castView(view, R.id.rl_Password, "field 'rl_Password'", RelativeLayout.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Phone, "field 'll_Phone' and method 'onViewClicked'");
    target.ll_Phone = Utils.castView(view, R.id.ll_Phone, "field 'll_Phone'", LinearLayout.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_standard, "field 'rl_standard' and method 'onViewClicked'");
    target.rl_standard = Utils.castView(view, R.id.rl_standard, "field 'rl_standard'", RelativeLayout.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'rl_agreement' and method 'onViewClicked'");
    target.rl_agreement = Utils.castView(view, R.id.rl_agreement, "field 'rl_agreement'", RelativeLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rl_privacy' and method 'onViewClicked'");
    target.rl_privacy = Utils.castView(view, R.id.rl_privacy, "field 'rl_privacy'", RelativeLayout.class);
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Unlock, "field 'rl_Unlock' and method 'onViewClicked'");
    target.rl_Unlock = Utils.castView(view, R.id.rl_Unlock, "field 'rl_Unlock'", RelativeLayout.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'll_cache' and method 'onViewClicked'");
    target.ll_cache = Utils.castView(view, R.id.ll_cache, "field 'll_cache'", LinearLayout.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancellation, "field 'rl_cancellation' and method 'onViewClicked'");
    target.rl_cancellation = Utils.castView(view, R.id.rl_cancellation, "field 'rl_cancellation'", RelativeLayout.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click method is bound for this id. The activity gets no field for it, and unbind
    // only has a listener to clear.
    view = Utils.findRequiredView(source, R.id.rl_PayPassword, "method 'onViewClicked'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Listener-only binding, the same as the pay-password row above.
    view = Utils.findRequiredView(source, R.id.rl_BindZfb, "method 'onViewClicked'");
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws rather than doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call is rejected by the check above.
    this.target = null;

    // Nulls every activity field set in the constructor, including the display-only text views.
    // The two listener-only rows have no field to clear.
    target.llFinish = null;
    target.tvTitle = null;
    target.rlSignout = null;
    target.tv_cache = null;
    target.iv_Is_hide = null;
    target.iv_Is_hide_distance = null;
    target.iv_Is_hide_time = null;
    target.iv_Is_hide_liammai = null;
    target.rl_pushSet = null;
    target.tv_Phone = null;
    target.rl_Password = null;
    target.ll_Phone = null;
    target.rl_standard = null;
    target.rl_agreement = null;
    target.rl_privacy = null;
    target.rl_Unlock = null;
    target.ll_cache = null;
    target.rl_cancellation = null;

    // Removing each listener frees the anonymous object that holds the activity, then the stored
    // view reference is dropped. The views appear in the same order as in the constructor.
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
  }
}
