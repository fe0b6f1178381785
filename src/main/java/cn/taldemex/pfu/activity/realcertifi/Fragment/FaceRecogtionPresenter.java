/*
 * Turns the fragment's three requests into remote calls on the shared repository and relays each
 * result to the view. Both uploads call upload with the same first argument, 0, and differ only in
 * which view callback receives the result; the verification call adds the current user id from
 * UserUtils. Each subscription goes through an ApiObserver built with this presenter.
 */
package cn.taldemex.pfu.activity.realcertifi.Fragment;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FaceRecogtionPresenter extends BasePresenter<FaceRecogtionContract.View> implements FaceRecogtionContract.Presenter {
    @Override
    public void Uploadimage(File path) {
        DataManager.Companion.remoteRepository().upload(0, path).subscribe(new ApiObserver<LeafletUploadBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull LeafletUploadBean data, @Nullable String msg) {
              getMView().onUploadimage(data);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                // After the base failure handling, the view gets onAuthFailure rather than
                // onUploadimageFailurt, so a code 300 here also opens the frozen-account dialog.
                super.doOnFailure(code, msg);
                getMView().onAuthFailure(code, msg);
            }
        });
    }

    @Override
    public void UploadFaceimage(File path) {
        DataManager.Companion.remoteRepository().upload(0, path).subscribe(new ApiObserver<LeafletUploadBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull LeafletUploadBean data, @Nullable String msg) {
               getMView().onUploadFaceimage(data);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                // No view callback runs on failure, so the fragment gets no notice beyond the base
                // handling and the upload chain stops.
                super.doOnFailure(code, msg);
            }
        });
    }

    @Override
    public void onAuth(String image, String faceImage, String faceManner) {
        DataManager.Companion.remoteRepository().realpeople(UserUtils.INSTANCE.getUserId(), image, faceImage, faceManner).subscribe(new ApiObserver<WithDynamBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull WithDynamBean data, @Nullable String msg) {
                getMView().onAuth(data);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                super.doOnFailure(code, msg);
                getMView().onAuthFailure(code, msg);
            }
        });
    }
}
