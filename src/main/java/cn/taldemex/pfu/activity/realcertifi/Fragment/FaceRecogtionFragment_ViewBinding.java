/*
 * Wires the fragment's recognition button: the constructor finds the view by id, stores it in
 * btn_Recognition and forwards debounced clicks to onViewClicked; unbind reverses both.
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

public class FaceRecogtionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses null to detect a second call.
   */
  private FaceRecogtionFragment target;

  private View btnRecognitionView;

  @UiThread
  public FaceRecogtionFragment_ViewBinding(final FaceRecogtionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the source view tree has no btn_Recognition, using the description text in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.btn_Recognition, "field 'btn_Recognition' and method 'onViewClicked'");
    target.btn_Recognition = Utils.castView(view, R.id.btn_Recognition, "field 'btn_Recognition'", Button.class);
    btnRecognitionView = view;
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
    FaceRecogtionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_Recognition = null;

    // Removing the listener drops its captured reference to the fragment.
    btnRecognitionView.setOnClickListener(null);
    btnRecognitionView = null;
  }
}
