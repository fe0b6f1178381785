/*
 * Butter Knife binding for TreatyActivity. The constructor finds the WebView, the closing row and
 * the title view under the given root, stores them in the activity's fields and wires the row's
 * click to onViewClicked; unbind clears those fields and the listener. The one-argument
 * constructor binds against the window's decor view.
 */
package cn.taldemex.pfu.activity.treaty;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class TreatyActivity_ViewBinding implements Unbinder {
  private TreatyActivity target;

  private View llFinishView;

  @UiThread
  public TreatyActivity_ViewBinding(TreatyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TreatyActivity_ViewBinding(final TreatyActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.blog_detail_webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    // The row is kept in its own field so unbind can still detach its listener after the
    // activity's fields are nulled.
    llFinishView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreatyActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.llFinish = null;
    target.tvTitle = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
