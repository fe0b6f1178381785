/*
 * Binds the go button to btn_go and routes its debounced clicks to onViewClicked, which takes no
 * view argument; unbind clears the field and the listener.
 */
package cn.taldemex.pfu.activity.realcertifi.Fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class PassFragment_ViewBinding implements Unbinder {
  private PassFragment target;

  private View btnGoView;

  @UiThread
  public PassFragment_ViewBinding(final PassFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the source view tree has no btn_go.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'onViewClicked'");
    target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", Button.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_go = null;

    // The listener captures the fragment, so clearing it releases that reference.
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
