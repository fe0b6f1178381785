/*
 * Binds the title bar and step indicator views of RealCertifiActivity to its fields and sends
 * debounced clicks on ll_finish to onViewClicked; unbind clears them all.
 */
package cn.taldemex.pfu.activity.realcertifi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class RealCertifiActivity_ViewBinding implements Unbinder {
  private RealCertifiActivity target;

  private View llFinishView;

  /**
   * Searches from the window's decor view, so any view in the activity's layout can be found.
   */
  @UiThread
  public RealCertifiActivity_ViewBinding(RealCertifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealCertifiActivity_ViewBinding(final RealCertifiActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing and names the field in the message;
    // ll_finish is looked up apart from the others because it also gets a click listener.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_Auth, "field 'tvAuth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealCertifiActivity target = this.target;
    // A second call finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.tvTitle = null;
    target.tvFace = null;
    target.tvAuth = null;

    // Dropping the listener releases the activity it captured.
    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
