/*
 * Wires a RegisterDataActivity to its inflated layout. The constructor looks up every view by
 * resource id and stores it in the activity's fields. For the eleven clickable containers, it also
 * keeps the raw View and installs a debouncing click listener that forwards to the activity's
 * single onViewClicked handler. unbind undoes all of this in reverse: it marks the binding
 * cleared, nulls the activity's view fields, then detaches the listeners. It may run only once per
 * binding.
 */
package cn.taldemex.pfu.activity.registerData;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.view.RadiusImageView;

public class RegisterDataActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind; null here marks the binding as already cleared.
   */
  private RegisterDataActivity target;

  /**
   * This field and the ten like it keep one clickable view each, so unbind can detach its listener
   * after the activity's own field has been nulled.
   */
  private View llFinishView;

  private View llWordView;

  private View rlCityView;

  private View rlBirthdayView;

  private View rlStudentView;

  private View rlHobbyView;

  private View rlExpectView;

  private View rlStatureView;

  private View rlWeightView;

  private View llPhotoView;

  private View rlConstellationView;

  @UiThread
  public RegisterDataActivity_ViewBinding(RegisterDataActivity target) {
    // Resolves ids against the window's decor view, so the activity's content view must already be
    // set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterDataActivity_ViewBinding(final RegisterDataActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the same View can be stored typed on the activity and
    // kept untyped here for the listener; the description string only appears in the error raised
    // when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    // The debouncing listener suppresses rapid repeat clicks before anything reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same handler, so the activity has to tell them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the combined find-and-cast call, and no raw reference is
    // kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLlWord = Utils.findRequiredViewAsType(source, R.id.tv_ll_word, "field 'tvLlWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_word, "field 'llWord' and method 'onViewClicked'");
    target.llWord = Utils.castView(view, R.id.ll_word, "field 'llWord'", LinearLayout.class);
    llWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_City, "field 'rlCity' and method 'onViewClicked'");
    target.rlCity = Utils.castView(view, R.id.rl_City, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_Birthday, "field 'rlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Student, "field 'rlStudent' and method 'onViewClicked'");
    target.rlStudent = Utils.castView(view, R.id.rl_Student, "field 'rlStudent'", RelativeLayout.class);
    rlStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Hobby, "field 'rlHobby' and method 'onViewClicked'");
    target.rlHobby = Utils.castView(view, R.id.rl_Hobby, "field 'rlHobby'", RelativeLayout.class);
    rlHobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Expect, "field 'rlExpect' and method 'onViewClicked'");
    target.rlExpect = Utils.castView(view, R.id.rl_Expect, "field 'rlExpect'", RelativeLayout.class);
    rlExpectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Stature, "field 'rlStature' and method 'onViewClicked'");
    target.rlStature = Utils.castView(view, R.id.rl_Stature, "field 'rlStature'", RelativeLayout.class);
    rlStatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Weight, "field 'rlWeight' and method 'onViewClicked'");
    target.rlWeight = Utils.castView(view, R.id.rl_Weight, "field 'rlWeight'", RelativeLayout.class);
    rlWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout element must be declared as RadiusImageView, or the cast throws during binding.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RadiusImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tvDate'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_City, "field 'tvCity'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_Hobby, "field 'tvHobby'", TextView.class);
    target.tvExpected = Utils.findRequiredViewAsType(source, R.id.tv_Expected, "field 'tvExpected'", TextView.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_Introduction, "field 'etIntroduction'", EditText.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_Height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_Weight, "field 'tvWeight'", TextView.class);
    target.tv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tv_student'", TextView.class);
    // The last clickable view bound; like the others, its listener is removed in unbind.
    view = Utils.findRequiredView(source, R.id.rl_Constellation, "field 'rl_Constellation' and method 'onViewClicked'");
    target.rl_Constellation = Utils.castView(view, R.id.rl_Constellation, "field 'rl_Constellation'", RelativeLayout.class);
    rlConstellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are display-only and need nothing from unbind beyond nulling the
    // activity field.
    target.tv_Constellation = Utils.findRequiredViewAsType(source, R.id.tv_Constellation, "field 'tv_Constellation'", TextView.class);
    target.ll_Name_fre = Utils.findRequiredViewAsType(source, R.id.ll_Name_fre, "field 'll_Name_fre'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so it can be cleared on the instance before the fields are
    // nulled.
    RegisterDataActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the layout's views.
    target.llFinish = null;
    target.tvTitle = null;
    target.tvLlWord = null;
    target.llWord = null;
    target.etName = null;
    target.rlCity = null;
    target.rlBirthday = null;
    target.rlStudent = null;
    target.rlHobby = null;
    target.rlExpect = null;
    target.rlStature = null;
    target.rlWeight = null;
    target.llPhoto = null;
    target.ivHead = null;
    target.tvDate = null;
    target.tvCity = null;
    target.tvHobby = null;
    target.tvExpected = null;
    target.etIntroduction = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tv_student = null;
    target.rl_Constellation = null;
    target.tv_Constellation = null;
    target.ll_Name_fre = null;
    target.ll_content = null;
    target.tv_head = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped;
    // this leaves no path from the views back to the activity.
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llWordView.setOnClickListener(null);
    llWordView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlStudentView.setOnClickListener(null);
    rlStudentView = null;
    rlHobbyView.setOnClickListener(null);
    rlHobbyView = null;
    rlExpectView.setOnClickListener(null);
    rlExpectView = null;
    rlStatureView.setOnClickListener(null);
    rlStatureView = null;
    rlWeightView.setOnClickListener(null);
    rlWeightView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    rlConstellationView.setOnClickListener(null);
    rlConstellationView = null;
  }
}
