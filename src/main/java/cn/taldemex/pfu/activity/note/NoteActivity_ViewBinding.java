/*
 * Connects NoteActivity's annotated fields and its click handler to the views in its layout, and
 * releases them later. The constructor looks up each view by id under a root view and stores it in
 * the matching activity field. Clicks on ll_finish and ll_word go through debouncing listeners to
 * the single onViewClicked method, which tells the two apart by view id. unbind reverses this: it
 * clears the fields, removes both listeners and drops the activity reference, and a second call
 * throws.
 */
package cn.taldemex.pfu.activity.note;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  private View viewLlFinish;

  private View viewLlWord;

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id; the view is also
    // kept so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    viewLlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups also check the view type and fail with the given description on a mismatch.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLlWord = Utils.findRequiredViewAsType(source, R.id.tv_ll_word, "field 'tvLlWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_word, "field 'llWord' and method 'onViewClicked'");
    target.llWord = Utils.castView(view, R.id.ll_word, "field 'llWord'", LinearLayout.class);
    viewLlWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.tvTitle = null;
    target.tvLlWord = null;
    target.llWord = null;
    target.etName = null;
    target.etContent = null;

    // Detaching the listeners ensures that later clicks no longer reach the released activity.
    viewLlFinish.setOnClickListener(null);
    viewLlFinish = null;
    viewLlWord.setOnClickListener(null);
    viewLlWord = null;
  }
}
