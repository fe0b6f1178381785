/*
 * Binds the activity's view fields to their views by id and routes clicks on ll_Finish,
 * btn_Release, iv_Comments and iv_Hidden to onViewClicked through DebouncingOnClickListener. The
 * four clickable views are kept in the view2131296889, view2131296402, view2131296686 and
 * view2131296689 fields so that unbind can detach their listeners. unbind also nulls every bound
 * field and may run only once.
 */
package cn.taldemex.pfu.activity.withdynam;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.taldemex.pfu.R;

public class WithDynamActivity_ViewBinding implements Unbinder {
  private WithDynamActivity target;

  private View view2131296889;

  private View view2131296402;

  private View view2131296686;

  private View view2131296689;

  @UiThread
  public WithDynamActivity_ViewBinding(WithDynamActivity target) {
    // The window's decor view is the search root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDynamActivity_ViewBinding(final WithDynamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the given description in its message. A
    // layout missing any bound view therefore fails here at construction instead of later.
    view = Utils.findRequiredView(source, R.id.ll_Finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_Finish, "field 'llFinish'", LinearLayout.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call, and no reference to them is
    // stored here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_Release, "field 'btnRelease'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Comments, "field 'ivComments' and method 'onViewClicked'");
    target.ivComments = Utils.castView(view, R.id.iv_Comments, "field 'ivComments'", ImageView.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Hidden, "field 'ivHidden' and method 'onViewClicked'");
    target.ivHidden = Utils.castView(view, R.id.iv_Hidden, "field 'ivHidden'", ImageView.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'etContent'", EditText.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_Release, "field 'tvRelease'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDynamActivity target = this.target;
    // target also works as the bound flag: a second unbind finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFinish = null;
    target.tvTitle = null;
    target.btnRelease = null;
    target.ivComments = null;
    target.ivHidden = null;
    target.etContent = null;
    target.tvRelease = null;
    target.recycler = null;

    // Clearing each listener removes the anonymous classes that hold target from the views.
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
