/*
 * Connects InvitacodeActivity's annotated fields and click handler to views under a given root.
 * The constructor looks up each required view by id and casts it into the matching field. For the
 * four clickable views it keeps a reference and installs a debouncing listener that calls
 * onViewClicked. unbind reverses this: it nulls the fields, removes the listeners and drops the
 * references. The one-argument constructor uses the window's decor view as the root, so the
 * content view must already be set.
 */
package cn.taldemex.pfu.activity.invitation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class InvitacodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private InvitacodeActivity target;

  /**
   * Holds the ll_Finish view only so unbind can detach its click listener; the other three view
   * fields do the same for their views.
   */
  private View view7f080131;

  private View view7f080141;

  private View view7f0800c8;

  private View view7f080230;

  @UiThread
  public InvitacodeActivity_ViewBinding(InvitacodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitacodeActivity_ViewBinding(final InvitacodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_Finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_Finish, "field 'llFinish'", LinearLayout.class);
    view7f080131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so it is looked up and cast in one step and no view
    // reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_Authcode, "field 'etAuthcode' and method 'onViewClicked'");
    target.etAuthcode = Utils.castView(view, R.id.et_Authcode, "field 'etAuthcode'", EditText.class);
    view7f080141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Notarize, "field 'btnNotarize' and method 'onViewClicked'");
    target.btnNotarize = Utils.castView(view, R.id.btn_Notarize, "field 'btnNotarize'", Button.class);
    view7f0800c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Registered, "field 'tvRegistered' and method 'onViewClicked'");
    target.tvRegistered = Utils.castView(view, R.id.tv_Registered, "field 'tvRegistered'", TextView.class);
    view7f080230 = view;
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
    InvitacodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above rather
    // than touch released views.
    this.target = null;

    target.llFinish = null;
    target.tvTitle = null;
    target.etAuthcode = null;
    target.btnNotarize = null;
    target.tvRegistered = null;

    // Removing each listener stops these views from holding the anonymous listeners, which capture
    // the activity.
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
  }
}
