/*
 * Loads and acts on a user's homepage: profile info, blocking and unblocking, VIP checks and the
 * Inclian request, passing each result to the HomepageContract view. Each method issues one
 * DataManager remote request, subscribes an ApiObserver tied to this presenter, and calls the
 * matching view method on success. userinfo, VipSee, Vip and Vipinfo also forward failures to the
 * view after ApiObserver's own handling. Apart from userinfo, every method takes only a target id
 * and adds the current user's id from UserUtils.
 */
package cn.taldemex.pfu.activity.homepage;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.ConsiderableVipBean;
import com.example.lib_framework.bean.HomepageBean;
import com.example.lib_framework.bean.VipinfoBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomepagePresenter extends BasePresenter<HomepageContract.View>
        implements HomepageContract.Presenter {


    /**
     * Decides what showStatusViewPolicy returns; it starts false, and being private, only this
     * class can change it.
     */
    private boolean isFirst = false;

    /**
     * 个人信息
     */
    @Override
    public void userinfo(String username, String userId, String targetId, String type) {
        // All four arguments come from the caller, and this is the only observer here given a
        // second argument, taken from showStatusViewPolicy.
        DataManager.Companion.remoteRepository()
                .userinfo(username, userId, targetId, type)
                .subscribe(new ApiObserver<HomepageBean>(this,
                        showStatusViewPolicy()) {

                    @Override
                    protected void doOnSuccess(@NotNull HomepageBean bean,
                                               @Nullable String s) {
                        getMView().onUserinfo(bean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        // super runs first so ApiObserver's shared failure handling happens before
                        // onUserinfoFailure.
                        super.doOnFailure(code, msg);
                        getMView().onUserinfoFailure(code, msg);
                    }
                });
    }


    @Override
    public void getBlockData(String targetId) {
        // block receives the current user, then the target; success goes to getBlockDataSuccess,
        // and a failure gets only ApiObserver's default handling.
        DataManager.Companion.remoteRepository()
                .block(
                        UserUtils.INSTANCE.getUserId(),
                        targetId)
                .subscribe(new ApiObserver<WithDynamBean>(this) {

                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean t,
                                               @Nullable String message) {
                        getMView().getBlockDataSuccess(t);
                    }
                });
    }

    @Override
    public void getCancelBlockData(String targetId) {
        // Undoing a block sends the shieldlist request with the same argument order as
        // getBlockData.
        DataManager.Companion.remoteRepository()
                .shieldlist(
                        UserUtils.INSTANCE.getUserId(),
                        targetId)
                .subscribe(new ApiObserver<WithDynamBean>(this) {

                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean t,
                                               @Nullable String message) {
                        getMView().getCancelBlockDataSuccess(t);
                    }
                });
    }

    @Override
    public void VipSee(String targetId) {
        // Sends the same vipsee request as ConsiderablePresenter.VipLookSee, but reports to
        // onVipSee.
        DataManager.Companion.remoteRepository()
                .vipsee(UserUtils.INSTANCE.getUserId(), targetId)
                .subscribe(new ApiObserver<ConsiderableVipBean>(this) {

                    @Override
                    protected void doOnSuccess(@NotNull ConsiderableVipBean bean,
                                               @Nullable String s) {
                        getMView().onVipSee(bean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onVipSeeFailure(code, msg);
                    }
                });
    }

    @Override
    public void Vip(String targetId) {
        // Sends Inctalk, the same request ConsiderablePresenter.VipReduce makes, reporting to
        // onVip or onVipFailure.
        DataManager.Companion.remoteRepository()
                .Inctalk(UserUtils.INSTANCE.getUserId(), targetId)
                .subscribe(new ApiObserver<WithDynamBean>(this) {

                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean bean,
                                               @Nullable String s) {
                        getMView().onVip(bean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onVipFailure(code, msg);
                    }
                });
    }

    @Override
    public void Vipinfo(String targetId) {
        // Current user first, then the target; the VipinfoBean goes to onVipinfo.
        DataManager.Companion.remoteRepository()
                .vipinfouser(UserUtils.INSTANCE.getUserId(), targetId)
                .subscribe(new ApiObserver<VipinfoBean>(this) {

                    @Override
                    protected void doOnSuccess(@NotNull VipinfoBean bean,
                                               @Nullable String s) {
                        getMView().onVipinfo(bean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onVipinfoFailure(code, msg);
                    }
                });
    }

    @Override
    public void Inclian(String targetId) {
        // Only a success is forwarded, to the view method that shares the name Inclian.
        DataManager.Companion.remoteRepository()
                .Inclian(UserUtils.INSTANCE.getUserId(), targetId)
                .subscribe(new ApiObserver<WithDynamBean>(this) {

                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean bean,
                                               @Nullable String s) {
                        getMView().Inclian(bean);
                    }
                });
    }

    /**
     * Returns 2 when isFirst is true and 0 otherwise; with isFirst at its initial false,
     * userinfo's observer receives 0.
     */
    int showStatusViewPolicy() {
        if (isFirst) {
            return 2;
        } else {
            return 0;
        }
    }
}
