/*
 * Declares the contract between the "my" screen's view and its presenter as two nested interfaces.
 * Presenter methods take ids, strings, paths or files and all return void, so any outcome has to
 * come back through the View callbacks. View has success callbacks that take response beans, and
 * for some operations a failure callback that takes an int error code and a nullable message.
 */
package cn.taldemex.pfu.fragment.my;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.AlbumBean;
import com.example.lib_framework.bean.CarouselBean;
import com.example.lib_framework.bean.EvaluationItemBean;
import com.example.lib_framework.bean.InvitationCodeBean;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.MyServiceBean;
import com.example.lib_framework.bean.UploadsBean;
import com.example.lib_framework.bean.UserInfoBean;
import com.example.lib_framework.bean.WithDynamBean;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Only a holder for the two interfaces. Both have no access modifier, so they can be implemented
 * and referenced only from classes in cn.taldemex.pfu.fragment.my.
 */
public class MyContract {

    interface View extends IBaseView {
        void Getalbum(AlbumBean albumBean);

        void onImgauth(WithDynamBean withDynamBean);

        void onEvaluation(EvaluationItemBean evaluationItemBean);

        /**
         * Overloaded with the bean form below. Java picks the failure form for (int, String)
         * arguments and the success form for a WithDynamBean argument.
         */
        void onVideoUserDefined(int errorCode, @Nullable String message);

        void onVideoUserDefined(WithDynamBean withDynamBean);

        void onRecovery(WithDynamBean withDynamBean);

        void onCode(WithDynamBean withDynamBean);

        void onCodeFailure(int errorCode, @Nullable String message);

        void onUserInfo(UserInfoBean userInfoBean);

        void onUploadHead(CarouselBean carouselBean);

        void onUpPhoto(InvitationCodeBean invitationCodeBean);

        void onUpPhotoFailure(int errorCode, @Nullable String message);

        void onMyServiceSuccess(MyServiceBean userBean);

        /**
         * Unlike the other failure callbacks, this one takes only a message, with no error code
         * and no nullability annotation.
         */
        void onMyServiceError(String message);

        void onUploads(UploadsBean uploadsBean);

        void onUploadsFailure(int errorCode, @Nullable String message);

        void onLeafletUpLoad(LeafletUploadBean leafletUploadBean);

        void onLeafletUpLoadFailure(int errorCode, @Nullable String message);

        void onLeaVedioUpLoad(LeafletUploadBean leafletUploadBean);

        void onLeaVediocoverUpLoad(LeafletUploadBean leafletUploadBean);

        void onLeaVediocoverUpLoadFailure(int errorCode, @Nullable String message);
    }

    /**
     * Each method returns void, so callers learn results only through View.
     */
    interface Presenter extends IBasePresenter {

        void onGetalbum(String u_id, String headerImgUrl);

        void Imgauth(String u_id, String imgPath);

        void Evaluation(String u_id);

        void videoUserDefined(String mFilePath);

        void recovery();

        void code(String inviteCode);

        void UserInfo(String ageS, String nickname, String sex);

        void UploadHead(String u_id, String imgPath);

        /**
         * Takes exactly six picture URLs as separate parameters, so the count is fixed by the
         * signature.
         */
        void UpPhoto(String picUrl1, String picUrl2, String picUrl3, String picUrl4, String picUrl5, String picUrl6);

        void myService();

        void Uploads(List<String> mAllPaths);

        /**
         * This method and the two below each take an int named errorCode together with the File.
         */
        void LeafletUpLoad(int errorCode, File file);

        void LeaVedioUpLoad(int errorCode, File file2);

        void LeaVediocoverUpLoad(int errorCode, File file3);

    }
}
