/*
 * Binds SearchActivity's three @BindView fields to views found under a root view. It also routes
 * clicks on the return row to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the fields and the listener
 * and may run only once.
 */
package cn.taldemex.pfu.activity.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.utils.ClearEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can detach the click listener from the return row.
   */
  private View view7f09025f;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.ll_SearchReturn, "field 'llSearchReturn' and method 'onViewClicked'");
    target.llSearchReturn = Utils.castView(view, R.id.ll_SearchReturn, "field 'llSearchReturn'", LinearLayout.class);
    view7f09025f = view;
    // The debouncing listener suppresses rapid repeat clicks, so finish is not triggered several
    // times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_Search, "field 'flSearch'", FrameLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchReturn = null;
    target.flSearch = null;
    target.etSearch = null;

    view7f09025f.setOnClickListener(null);
    view7f09025f = null;
  }
}
