/*
 * Runs the certification screen's network calls. Each method takes the remote repository from
 * DataManager, subscribes with an ApiObserver built with this presenter, and hands a successful
 * result to the matching View callback. LeafletUpLoad and UpPhoto also forward failures to the
 * view after ApiObserver's own failure handling, while UpdateUser overrides only success.
 */
package cn.taldemex.pfu.activity.certcenter;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.InvitationCodeBean;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CertCenterPresenter extends BasePresenter<CertCenterContract.View> implements CertCenterContract.Presenter {


    /**
     * The activity calls this with userid 0 and the chosen image file; on success the activity
     * goes on to call UpPhoto.
     */
    @Override
    public void LeafletUpLoad(int userid, File file) {
        DataManager.Companion.remoteRepository()
                .upload(userid, file)
                .subscribe(new ApiObserver<LeafletUploadBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull LeafletUploadBean data, @Nullable String msg) {
                        getMView().onLeafletUpLoad(data);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        // The base failure handling runs first, then the view shows the message.
                        super.doOnFailure(code, msg);
                        getMView().onLeafletUpLoadFailure(code, msg);
                    }
                });
    }

    @Override
    public void UpdateUser(String UserId, String face) {
        // Failures here are left to ApiObserver's default handling, because the view has no
        // failure callback for this call.
        DataManager.Companion.remoteRepository()
                .updateUser(UserId, face)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean data, @Nullable String msg) {
                        getMView().onUpdateUser(data);
                    }
                });

    }

    @Override
    public void UpPhoto(String UserId, String data, String type, String message, String error, String name) {
        // On success the activity stores the new authentication status and closes.
        DataManager.Companion.remoteRepository()
                .uploadphoto(UserId, data, type, message, error, name)
                .subscribe(new ApiObserver<InvitationCodeBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull InvitationCodeBean data, @Nullable String msg) {
                        getMView().onUpPhoto(data);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onUpPhotoFailure(code, msg);
                    }
                });
    }
}
