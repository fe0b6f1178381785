/*
 * Declares both sides of the certification screen: the View callbacks that report the results of
 * the upload calls, and the Presenter calls that start those uploads; the activity implements View
 * and the presenter implements Presenter.
 */
package cn.taldemex.pfu.activity.certcenter;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.InvitationCodeBean;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.WithDynamBean;

import java.io.File;

import org.jetbrains.annotations.Nullable;

public class CertCenterContract {
    interface View extends IBaseView {

        void onLeafletUpLoad(LeafletUploadBean bean);

        void onLeafletUpLoadFailure(int code, @Nullable String msg);

        void onUpdateUser(WithDynamBean bean);

        void onUpPhoto(InvitationCodeBean bean);

        void onUpPhotoFailure(int code, @Nullable String msg);

    }

    interface Presenter extends IBasePresenter {
        void LeafletUpLoad(int userid, File file);

        void UpdateUser(String UserId, String face);

        /**
         * The activity passes "1", "0" and two empty strings for type, message, error and name.
         */
        void UpPhoto(String UserId, String data, String type, String message, String error, String name);
    }
}
