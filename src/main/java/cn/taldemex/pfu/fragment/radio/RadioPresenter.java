/*
 * Starts the radio feed screen's requests and sends each successful result to the matching View
 * callback. Every method gets an observable from the remote repository and subscribes an
 * ApiObserver that holds this presenter, overriding only doOnSuccess. Several requests add the
 * current user id from UserUtils, which is read when the method is called.
 */
package cn.taldemex.pfu.fragment.radio;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.DynamicListBean;
import com.example.lib_framework.bean.DynamicpraiseBean;
import com.example.lib_framework.bean.RadiobannerBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RadioPresenter extends BasePresenter<RadioContract.View> implements RadioContract.Presenter {


    /**
     * Loads the banner with the carousel request, which takes no arguments, and hands the result
     * to onRadioBanner.
     */
    @Override
    public void radioBanner() {
        DataManager.Companion.remoteRepository()
                .carousel()
                .subscribe(new ApiObserver<RadiobannerBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull RadiobannerBean data, @Nullable String msg) {
                        getMView().onRadioBanner(data);
                    }
                });
    }

    /**
     * Passes all nine filter values to radiodynamiclist in the same order and makes no checks or
     * changes to any of them.
     */
    @Override
    public void dynamiclist(String type, String area, String mate, String startTime, String endTime, String lat, String lng, String dayTime, String userId) {
        DataManager.Companion.remoteRepository()
                .radiodynamiclist(type, area, mate, startTime, endTime, lat, lng, dayTime, userId)
                .subscribe(new ApiObserver<DynamicListBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull DynamicListBean data, @Nullable String msg) {
                        getMView().onDynamiclist(data);
                    }
                });
    }

    /**
     * The userId given by the caller is sent as is; this method does not read UserUtils.
     */
    @Override
    public void praise(String userId, String dyId, String msg) {
        DataManager.Companion.remoteRepository()
                .praise(userId, dyId, msg)
                .subscribe(new ApiObserver<DynamicpraiseBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull DynamicpraiseBean data, @Nullable String msg) {
                        getMView().onPraise(data);
                    }
                });
    }

    /**
     * dPosition is captured by the observer and returned unchanged with the result, so the view
     * can update the row whose block request finished.
     */
    @Override
    public void  getBlockData(String msg,int dPosition) {
        DataManager.Companion.remoteRepository()
                .block(UserUtils.INSTANCE.getUserId(), msg)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean withDynamBean, @Nullable String s) {
                        getMView().getBlockDataSuccess(withDynamBean,dPosition);
                    }
                });
    }
    /**
     * Sends the attention request with the current user id and the given id, and reports the
     * result through getLikeDataSuccess.
     */
    @Override
    public void getLikeData(String msg) {
        DataManager.Companion.remoteRepository()
                .attention(UserUtils.INSTANCE.getUserId(), msg)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean withDynamBean, @Nullable String s) {
                        getMView().getLikeDataSuccess(withDynamBean);
                    }
                });
    }

    /**
     * Sends the cancelAttention request with the current user id and formId, and reports the
     * result through onAttention.
     */
    @Override
    public void Attention(String formId) {
        DataManager.Companion.remoteRepository()
                .cancelAttention(UserUtils.INSTANCE.getUserId(), formId)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean data, @Nullable String msg) {
                        getMView().onAttention(data);
                    }
                });
    }

    /**
     * The dynamic's id comes first and the current user id second in the deletedymanic request;
     * the result goes to onDelete.
     */
    @Override
    public void deletedymanic(String id) {
        DataManager.Companion.remoteRepository()
                .deletedymanic(id, UserUtils.INSTANCE.getUserId())
                .subscribe(new ApiObserver<DynamicpraiseBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull DynamicpraiseBean data, @Nullable String msg) {
                        getMView().onDelete(data);
                    }
                });
    }
}
