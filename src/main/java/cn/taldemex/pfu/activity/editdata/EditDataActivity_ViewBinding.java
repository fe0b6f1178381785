/*
 * Binds the edit-data activity's views to its fields with ButterKnife's runtime helpers. The
 * constructor looks up each view by resource id under a root view, casts it to the field's type,
 * assigns it on the target activity, and registers a debounced click listener on the eleven
 * clickable rows. Every listener forwards to the single target.onViewClicked, so the activity must
 * tell the rows apart by the clicked view. unbind reverses all of this and may be called only
 * once.
 */
package cn.taldemex.pfu.activity.editdata;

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

/**
 * Implements ButterKnife's Unbinder. The owner keeps this object and calls unbind to release every
 * reference it set up.
 */
public class EditDataActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks bindings that have already
     * been released.
     */
    private EditDataActivity target;

    /**
     * Each of these holds a clickable view separately from the target's typed field, so that
     * unbind can still remove the view's listener after the target fields have been nulled.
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

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's layout
     * is in its window; otherwise the required lookups fail.
     */
    @UiThread
    public EditDataActivity_ViewBinding(EditDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id is searched under the source root. Any view the root does not contain makes
     * findRequiredView throw, with the description string naming the field in the error.
     */
    @UiThread
    public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
        this.target = target;

        View view;
        // The description mentions both the field and onViewClicked because this one id feeds
        // both; the text only appears in the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
        // castView checks the view against LinearLayout, so a layout that puts a different widget
        // type under this id fails here rather than later, when the field is used.
        target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        llFinishView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until a runnable
        // posted to the main thread re-enables it. A rapid double tap therefore reaches the
        // activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so onViewClicked can switch on its
                // id to tell the eleven rows apart.
                target.onViewClicked(p0);
            }
        });
        // Views without listeners are found and cast in one step. No separate reference is kept
        // for them, because unbind only needs to null the field.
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
        // ivHead must be the app's RadiusImageView in the layout for this cast to succeed.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RadiusImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tvDate'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_City, "field 'tvCity'", TextView.class);
        target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_Hobby, "field 'tvHobby'", TextView.class);
        target.tvExpected = Utils.findRequiredViewAsType(source, R.id.tv_Expected, "field 'tvExpected'", TextView.class);
        target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_Introduction, "field 'etIntroduction'", EditText.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_Height, "field 'tvHeight'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_Weight, "field 'tvWeight'", TextView.class);
        target.tv_introduceNum = Utils.findRequiredViewAsType(source, R.id.tv_introduceNum, "field 'tv_introduceNum'", TextView.class);
        target.tv_nameNum = Utils.findRequiredViewAsType(source, R.id.tv_nameNum, "field 'tv_nameNum'", TextView.class);
        target.tv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tv_student'", TextView.class);
        // rl_Constellation follows the same pattern as the other clickable rows but keeps its
        // underscore field name; its listener reference is stored as rlConstellationView.
        view = Utils.findRequiredView(source, R.id.rl_Constellation, "field 'rl_Constellation' and method 'onViewClicked'");
        target.rl_Constellation = Utils.castView(view, R.id.rl_Constellation, "field 'rl_Constellation'", RelativeLayout.class);
        rlConstellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_Constellation = Utils.findRequiredViewAsType(source, R.id.tv_Constellation, "field 'tv_Constellation'", TextView.class);
        target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
        // ll_age is the last lookup. If any earlier required view is missing, the constructor
        // throws and the fields after it stay unassigned.
        target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditDataActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // This reference is cleared first, so the null check above rejects any later call.
            this.target = null;
            // All 28 fields the constructor assigned are nulled here, the clickable ones included,
            // so the activity holds no view references after unbinding.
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
            target.tv_introduceNum = null;
            target.tv_nameNum = null;
            target.tv_student = null;
            target.rl_Constellation = null;
            target.tv_Constellation = null;
            target.tv_head = null;
            target.ll_age = null;

            // Listeners are removed through the stored View references, because the target fields
            // are already null at this point. Each reference is then dropped as well.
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
}
