/*
 * Issues the four rewards requests through the remote repository and hands each parsed response to
 * the attached view. Every method follows one pattern: it subscribes an ApiObserver given this
 * presenter, forwards the bean on success, and on failure runs the base handling before toasting
 * the server message. No state is kept here, so the callers decide the order. Both activities
 * chain these calls from their success callbacks.
 */
package cn.taldemex.pfu.activity.rewards;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.PromotionBean;
import com.example.lib_framework.bean.RewardRulesBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.bean.yqrListBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RewardsPresenter extends BasePresenter<RewardsContract.View> implements RewardsContract.Presenter {
    @Override
    public void Promotion() {
        // The observer receives this presenter as its constructor argument. Success goes straight
        // to onPromotion, which in both activities starts the next request.
        DataManager.Companion.remoteRepository().promotionInfo().subscribe(new ApiObserver<PromotionBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull PromotionBean bean, @Nullable String msg) {
                getMView().onPromotion(bean);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                // The base failure handling runs first; msg may be null and is toasted as given.
                super.doOnFailure(code, msg);
                getMView().shortToast(msg);
            }
        });
    }

    @Override
    public void yqrList() {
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
    public void yqrExchange() {
        // Failures toast the message here, while on success the view toasts the bean's own
        // message, so both outcomes reach the user as a toast.
        DataManager.Companion.remoteRepository().yqrExchange().subscribe(new ApiObserver<WithDynamBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String msg) {
                getMView().yqrExchange(bean);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                super.doOnFailure(code, msg);
                getMView().shortToast(msg);
            }
        });
    }

    @Override
    public void rewardRules() {
        // The view receives the bean, but the activities only use this callback as the point at
        // which they arm the rules icon.
        DataManager.Companion.remoteRepository().rewardRules().subscribe(new ApiObserver<RewardRulesBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull RewardRulesBean bean, @Nullable String msg) {
                getMView().rewardRules(bean);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                super.doOnFailure(code, msg);
                getMView().shortToast(msg);
            }
        });
    }
}
