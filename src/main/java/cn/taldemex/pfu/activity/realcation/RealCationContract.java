/*
 * Defines the two sides of the certification screen. Each Presenter request ends in either a
 * success or a failure callback on the View, and the upload result feeds the user update.
 */
package cn.taldemex.pfu.activity.realcation;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.WithDynamBean;

import java.io.File;

import org.jetbrains.annotations.Nullable;

public class RealCationContract {
    interface View extends IBaseView {
        void onLeafletUpLoad(LeafletUploadBean bean);

        void onLeafletUpLoadFailure(int code, @Nullable String msg);

        void onUpdateUser(WithDynamBean bean);

        void onUpdateUserFailure(int code, @Nullable String msg);
    }

    interface Presenter extends IBasePresenter {
        /**
         * counts and image are handed to the remote upload call unchanged.
         */
        void LeafletUpLoad(int counts, File image);

        /**
         * image is the path taken from a successful upload response.
         */
        void UpdateUser(String image, String gender);
    }
}
