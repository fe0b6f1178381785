/*
 * Binds the complaint screen's views and click handlers in the Butter Knife pattern. The
 * constructor looks up each required view under the source root, casts it and stores it in the
 * activity's fields. The back row and the submit button both forward debounced clicks to
 * onViewClicked. unbind clears the fields and removes both listeners, and it may run only once.
 */
package cn.taldemex.pfu.activity.complaint;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View llFinishView;

  private View btnSubmitView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ll_Finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_Finish, "field 'llFinish'", LinearLayout.class);
    // Kept so unbind can detach the listener.
    llFinishView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.rc_Reason = Utils.findRequiredViewAsType(source, R.id.rc_Reason, "field 'rc_Reason'", RecyclerView.class);
    target.rc_screenshot = Utils.findRequiredViewAsType(source, R.id.rc_screenshot, "field 'rc_screenshot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_Submit, "field 'btn_Submit' and method 'onViewClicked'");
    target.btn_Submit = Utils.castView(view, R.id.btn_Submit, "field 'btn_Submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_Content = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'et_Content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    // A second unbind throws, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.tvTitle = null;
    target.rc_Reason = null;
    target.rc_screenshot = null;
    target.btn_Submit = null;
    target.et_Content = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
