/*
 * Binds MyAlbumActivity's close button, title and grid from the layout and sends close clicks to
 * onViewClicked; unbind undoes each binding once.
 */
package cn.taldemex.pfu.activity.album;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class MyAlbumActivity_ViewBinding implements Unbinder {
  private MyAlbumActivity target;

  private View view7f090279;

  @UiThread
  public MyAlbumActivity_ViewBinding(MyAlbumActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAlbumActivity_ViewBinding(final MyAlbumActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.ll_finish is absent, using the quoted text to say which field and method
    // failed.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    // Kept so unbind can detach the listener after the target's fields are nulled.
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAlbumActivity target = this.target;
    // Guards against a double unbind; target is copied to a local first so its fields can still be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.tvTitle = null;
    target.mRecyclerView = null;

    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
