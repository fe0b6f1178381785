/*
 * Wires WalletActivity's views and clicks for ButterKnife. The constructor looks up each annotated
 * view by id, assigns it to the activity's field, and for the four clickable views attaches a
 * listener that forwards to onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package cn.taldemex.pfu.activity.wallet;

import android.view.View;
import android.widget.Button;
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

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Kept only so unbind can detach the listeners after the activity's fields are cleared.
   */
  private View llFinishView;
  private View btnWalletRechargeView;
  private View llWordView;
  private View ivWalletTipView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView calls throw when an id is missing or has another type, and the quoted text
    // names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Finish, "field 'llFinish' and method 'onViewClicked'");
    target.llFinish = Utils.castView(view, R.id.ll_Finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParice = Utils.findRequiredViewAsType(source, R.id.tv_parice, "field 'tvParice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_WalletRecharge, "field 'btnWalletRecharge' and method 'onViewClicked'");
    target.btnWalletRecharge = Utils.castView(view, R.id.btn_WalletRecharge, "field 'btnWalletRecharge'", Button.class);
    btnWalletRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_Wallet, "field 'llWallet'", LinearLayout.class);
    target.tv_ll_word = Utils.findRequiredViewAsType(source, R.id.tv_ll_word, "field 'tv_ll_word'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_word, "field 'll_word' and method 'onViewClicked'");
    target.ll_word = Utils.castView(view, R.id.ll_word, "field 'll_word'", LinearLayout.class);
    llWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_WalletTip, "field 'ivWalletTip' and method 'onViewClicked'");
    target.ivWalletTip = Utils.castView(view, R.id.iv_WalletTip, "field 'ivWalletTip'", ImageView.class);
    ivWalletTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llFinish = null;
    target.tvParice = null;
    target.btnWalletRecharge = null;
    target.llWallet = null;
    target.tv_ll_word = null;
    target.ll_word = null;
    target.ivWalletTip = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    btnWalletRechargeView.setOnClickListener(null);
    btnWalletRechargeView = null;
    llWordView.setOnClickListener(null);
    llWordView = null;
    ivWalletTipView.setOnClickListener(null);
    ivWalletTipView = null;
  }
}
