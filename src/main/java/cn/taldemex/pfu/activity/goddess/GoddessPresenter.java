/*
 * Sends the three goddess-certification requests through the remote repository and passes each
 * answer to the view. Every request subscribes an ApiObserver that is tied to this presenter. A
 * success goes to the matching View callback. A failure first runs ApiObserver's own failure
 * handling and then the View failure callback. The presenter keeps no state, so the view has to
 * hold the photo and video paths from both upload answers before it calls goddessAuth.
 */
package cn.taldemex.pfu.activity.goddess;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.GoddessAuthBean;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

/**
 * Upload type 0 is a photo (imagesUpload), type 1 a video (videoUpload).
 */
public class GoddessPresenter extends BasePresenter<GoddessContract.View> implements GoddessContract.Presenter {

    @Override
    public void uploadPhoto(File photo) {
        DataManager.Companion.remoteRepository().upload(0, photo)
                .subscribe(new ApiObserver<LeafletUploadBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull LeafletUploadBean bean, @Nullable String msg) {
                        getMView().onUploadPhoto(bean);
                    }

                    @Override
                    protected void doOnFailure(int errCode, @Nullable String errMsg) {
                        // The superclass handling runs before the view hears of the failure, so
                        // whatever ApiObserver does on failure has already happened when
                        // onUploadFailure runs.
                        super.doOnFailure(errCode, errMsg);
                        getMView().onUploadFailure(errCode, errMsg);
                    }
                });
    }

    @Override
    public void uploadVideo(File video) {
        // The video goes through uploadVidoe with type 1, while the photo uses upload with type 0.
        // Both answer a LeafletUploadBean.
        DataManager.Companion.remoteRepository().uploadVidoe(1, video)
                .subscribe(new ApiObserver<LeafletUploadBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull LeafletUploadBean bean, @Nullable String msg) {
                        getMView().onUploadVideo(bean);
                    }

                    @Override
                    protected void doOnFailure(int errCode, @Nullable String errMsg) {
                        super.doOnFailure(errCode, errMsg);
                        // This is the same view callback as the photo failure, so only the view's
                        // own bookkeeping can tell the two apart.
                        getMView().onUploadFailure(errCode, errMsg);
                    }
                });
    }

    @Override
    public void goddessAuth(String imgUrl, String video) {
        DataManager.Companion.remoteRepository().goddessAuth(imgUrl, video)
                .subscribe(new ApiObserver<GoddessAuthBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull GoddessAuthBean bean, @Nullable String msg) {
                        // Only a success reaches onGoddessAuth. A failure goes to
                        // onGoddessAuthFailure, which is kept apart from the upload failure
                        // callback.
                        getMView().onGoddessAuth(bean);
                    }

                    @Override
                    protected void doOnFailure(int errCode, @Nullable String errMsg) {
                        super.doOnFailure(errCode, errMsg);
                        getMView().onGoddessAuthFailure(errCode, errMsg);
                    }
                });
    }
}
