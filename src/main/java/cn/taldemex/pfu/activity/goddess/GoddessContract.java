/*
 * Pairs the goddess-certification presenter with its view. Each Presenter call has a matching
 * success callback on View. The two uploads share one failure callback, and the application has a
 * failure callback of its own.
 */
package cn.taldemex.pfu.activity.goddess;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.GoddessAuthBean;
import com.example.lib_framework.bean.LeafletUploadBean;

import org.jetbrains.annotations.Nullable;

import java.io.File;

/**
 * 女神认证: a photo and a video are uploaded one at a time, then the application sends both
 * uploaded paths.
 */
public class GoddessContract {

    interface View extends IBaseView {

        void onUploadPhoto(LeafletUploadBean bean);

        void onUploadVideo(LeafletUploadBean bean);

        /**
         * Serves both uploadPhoto and uploadVideo, so the view cannot tell from this callback
         * which upload failed.
         */
        void onUploadFailure(int code, @Nullable String msg);

        void onGoddessAuth(GoddessAuthBean bean);

        void onGoddessAuthFailure(int code, @Nullable String msg);
    }

    interface Presenter extends IBasePresenter {

        void uploadPhoto(File photo);

        void uploadVideo(File video);

        /**
         * imgUrl and video are the paths the uploads answered.
         */
        void goddessAuth(String imgUrl, String video);
    }
}
