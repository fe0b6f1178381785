/*
 * Turns the two contract requests into remote repository calls. Each call subscribes with an
 * ApiObserver tied to this presenter and forwards the result to the view. On failure the base
 * observer's handling runs first, then the view receives the error code and message.
 */
package cn.taldemex.pfu.activity.realcation;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RealCationPresenter extends BasePresenter<RealCationContract.View> implements RealCationContract.Presenter {
    @Override
    public void LeafletUpLoad(int counts, File image) {
        // The response arrives in doOnSuccess and is passed whole to the view, which reads the
        // image path from it.
        DataManager.Companion.remoteRepository().upload(counts, image)
                .subscribe(new ApiObserver<LeafletUploadBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull LeafletUploadBean bean, @Nullable String msg) {
                        getMView().onLeafletUpLoad(bean);
                    }

                    @Override
                    protected void doOnFailure(int errorCode, @Nullable String msg) {
                        // The base failure handling runs before the view callback, so the view
                        // sees the error after any shared handling has finished.
                        super.doOnFailure(errorCode, msg);
                        getMView().onLeafletUpLoadFailure(errorCode, msg);
                    }
                });
    }

    @Override
    public void UpdateUser(String image, String gender) {
        // The request carries the stored user id together with the uploaded image path.
        DataManager.Companion.remoteRepository().updateUser(UserUtils.INSTANCE.getUserId(), image)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String msg) {
                        // On success the view deletes the local image, shows the message and
                        // finishes.
                        getMView().onUpdateUser(bean);
                    }

                    @Override
                    protected void doOnFailure(int errorCode, @Nullable String msg) {
                        super.doOnFailure(errorCode, msg);
                        // The error code is forwarded as it is; the view treats 300 as a frozen
                        // account.
                        getMView().onUpdateUserFailure(errorCode, msg);
                    }
                });
    }
}
