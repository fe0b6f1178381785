/*
 * Connects SexSelectActivity's views to its fields and click handler, and later removes those
 * connections. The constructor looks up each view by id under the given root and assigns it to the
 * matching activity field. It routes the five clickable views to onViewClicked through debouncing
 * listeners and keeps references to them so unbind can detach the listeners. unbind clears every
 * field, and a second call throws.
 */
package cn.taldemex.pfu.activity.sexselect;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class SexSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-cleared marker.
   */
  private SexSelectActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View selectMaleView;

  private View selectWomanView;

  private View confirmSexView;

  private View finishView;

  private View headImagView;

  @UiThread
  public SexSelectActivity_ViewBinding(SexSelectActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexSelectActivity_ViewBinding(final SexSelectActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is absent, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.ll_SelectMale, "field 'llSelectMale' and method 'onViewClicked'");
    target.llSelectMale = Utils.castView(view, R.id.ll_SelectMale, "field 'llSelectMale'", LinearLayout.class);
    selectMaleView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, which stops double taps from building two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_SelectWoman, "field 'llSelectWoman' and method 'onViewClicked'");
    target.llSelectWoman = Utils.castView(view, R.id.ll_SelectWoman, "field 'llSelectWoman'", LinearLayout.class);
    selectWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are only looked up and cast.
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_Male, "field 'ivMale'", ImageView.class);
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_Woman, "field 'ivWoman'", ImageView.class);
    target.dpBirthday = Utils.findRequiredViewAsType(source, R.id.dp_Birthday, "field 'dpBirthday'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.btn_ConfirmSex, "field 'btnConfirmSex' and method 'onViewClicked'");
    target.btnConfirmSex = Utils.castView(view, R.id.btn_ConfirmSex, "field 'btnConfirmSex'", Button.class);
    confirmSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'll_finish' and method 'onViewClicked'");
    target.ll_finish = Utils.castView(view, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_headImag, "field 'iv_headImag' and method 'onViewClicked'");
    target.iv_headImag = Utils.castView(view, R.id.iv_headImag, "field 'iv_headImag'", ImageView.class);
    headImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'et_Name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexSelectActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectMale = null;
    target.llSelectWoman = null;
    target.ivMale = null;
    target.ivWoman = null;
    target.dpBirthday = null;
    target.btnConfirmSex = null;
    target.ll_finish = null;
    target.iv_headImag = null;
    target.et_Name = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    selectMaleView.setOnClickListener(null);
    selectMaleView = null;
    selectWomanView.setOnClickListener(null);
    selectWomanView = null;
    confirmSexView.setOnClickListener(null);
    confirmSexView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    headImagView.setOnClickListener(null);
    headImagView = null;
  }
}
