/*
 * Turns each contract call into one remote-repository request and subscribes to it with an
 * ApiObserver built on this presenter. Only doOnSuccess is overridden, so the View hears back only
 * when a request succeeds. Failures stay with ApiObserver's own handling, and no View callback
 * fires for them. The presenter keeps no state of its own.
 */
package cn.taldemex.pfu.activity.Mydynamic;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.DynamicListBean;
import com.example.lib_framework.bean.DynamicpraiseBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The list and delete requests are made for the signed-in user.
 */
public class MydynamicPresenter extends BasePresenter<MydynamicContract.View> implements MydynamicContract.Presenter {

    @Override
    public void mydynamic(String page, String pageCount) {
        // The user id is read from UserUtils at call time rather than passed in. Page and size go
        // through unchanged.
        DataManager.Companion.remoteRepository().mydynamic(UserUtils.INSTANCE.getUserId(), page, pageCount)
                .subscribe(new ApiObserver<DynamicListBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull DynamicListBean dynamicListBean, @Nullable String msg) {
                        getMView().onMydynamic(dynamicListBean);
                    }
                });
    }

    @Override
    public void praise(String userId, String dyId, String type) {
        // Unlike the other two requests, the user id here is whatever the caller passes in.
        DataManager.Companion.remoteRepository().praise(userId, dyId, type)
                .subscribe(new ApiObserver<DynamicpraiseBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull DynamicpraiseBean dynamicpraiseBean, @Nullable String msg) {
                        getMView().onPraise(dynamicpraiseBean);
                    }
                });
    }

    @Override
    public void deletedymanic(String dyId) {
        // The post id comes first and the user id second, which is the reverse of praise's order.
        DataManager.Companion.remoteRepository().deletedymanic(dyId, UserUtils.INSTANCE.getUserId())
                .subscribe(new ApiObserver<DynamicpraiseBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull DynamicpraiseBean dynamicpraiseBean, @Nullable String msg) {
                        getMView().onDelete(dynamicpraiseBean);
                    }
                });
    }
}
