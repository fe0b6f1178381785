/*
 * Implements the settings contract by calling the remote repository with the current user's id.
 * Each successful response is handed to the attached view. Both requests are asynchronous, and
 * their results arrive later through an ApiObserver built with this presenter. Only the success
 * callback is overridden here, so failure handling is left to ApiObserver.
 */
package cn.taldemex.pfu.activity.setting;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.SettingBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    @Override
    public void userinfo() {
        DataManager.Companion.remoteRepository()
                .userinfo(UserUtils.INSTANCE.getUserId())
                .subscribe(new ApiObserver<SettingBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull SettingBean bean, @Nullable String s) {
                        // The view is fetched when the response arrives, not when the request is
                        // sent.
                        getMView().onUserinfo(bean);
                    }
                });
    }

    @Override
    public void ishide(String byMeCheck,String meWatch ) {
        // The user id is sent first, followed by the two caller-supplied values unchanged.
        DataManager.Companion.remoteRepository()
                .ishide(UserUtils.INSTANCE.getUserId(),byMeCheck,meWatch)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String s) {
                        getMView().onIshide( bean);
                    }
                });
    }
}
