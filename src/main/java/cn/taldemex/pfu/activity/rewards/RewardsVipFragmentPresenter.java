/*
 * Fetches the invitee list and the online date list from the remote repository for the VIP tab
 * page. Each success is forwarded to the matching view callback, and each failure runs the base
 * handling and then toasts the message. It holds no state of its own.
 */
package cn.taldemex.pfu.activity.rewards;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.DateListBean;
import com.example.lib_framework.bean.yqrListBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RewardsVipFragmentPresenter extends BasePresenter<RewardsVipFragmentContract.View> implements RewardsVipFragmentContract.Presenter {

    @Override
    public void yqrList() {
        // Same request as RewardsPresenter.yqrList, issued separately so the tab page can load its
        // list without the activity.
        DataManager.Companion.remoteRepository().yqrList().subscribe(new ApiObserver<yqrListBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull yqrListBean bean, @Nullable String msg) {
                getMView().onYqrList(bean);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                super.doOnFailure(code, msg);
                getMView().shortToast(msg);
            }
        });
    }

    @Override
    public void LineDateList() {
        // Success is handed to onLineDateList, and failure toasts the message after the base
        // handling.
        DataManager.Companion.remoteRepository().onlineDateList().subscribe(new ApiObserver<DateListBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull DateListBean bean, @Nullable String msg) {
                getMView().onLineDateList(bean);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                super.doOnFailure(code, msg);
                getMView().shortToast(msg);
            }
        });
    }
}
