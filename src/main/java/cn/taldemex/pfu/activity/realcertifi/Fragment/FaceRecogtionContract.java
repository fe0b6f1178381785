/*
 * Pairs the face-verification screen with its presenter: the presenter runs the face upload, the
 * photo upload and the verification request, and reports each outcome back through the View
 * callbacks.
 */
package cn.taldemex.pfu.activity.realcertifi.Fragment;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.WithDynamBean;

import java.io.File;

import org.jetbrains.annotations.Nullable;

public class FaceRecogtionContract {
    interface View extends IBaseView {
        void onUploadimage(LeafletUploadBean bean);

        void onUploadimageFailurt(int code, @Nullable String message);

        void onUploadFaceimage(LeafletUploadBean bean);

        void onAuth(WithDynamBean bean);

        void onAuthFailure(int code, @Nullable String message);
    }

    interface Presenter extends IBasePresenter {
        void Uploadimage(File path);

        void UploadFaceimage(File path);

        /**
         * faceManner carries the gender string, "male" or "female", chosen by the fragment from
         * the stored user sex.
         */
        void onAuth(String image, String faceImage, String faceManner);
    }
}
