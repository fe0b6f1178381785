/*
 * Declares the contract for editing user information. The Presenter side fetches user info,
 * uploads a File with an int type, and submits the edited fields. The View side receives the
 * results.
 */
package cn.taldemex.pfu.activity.editdata;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.EditUserInfoBean;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.UserInfoBean;

import java.io.File;

import org.jetbrains.annotations.Nullable;

public class RegiEditingContract {

    interface Presenter extends IBasePresenter {
        //获取用户信息
        void UserInfo(String  access_token,String p,String limit);
        void LeafletUpLoad(int type, File img);
        //修改用户信息
        void EditUserInfo(  String access_token,
                String nickName,
                String gender,
                String birthday,
                String star,
                String height,
                String educationLevel,
                String residentialCityCode,
                 String desire,
                  String hobby,
                String background,
                           String advantage);

    }

    /**
     * Only EditUserInfo has a matching failure callback; UserInfo and LeafletUpLoad report success
     * only.
     */
    interface View extends IBaseView {
        //获取用户信息
        void onUserInfo(UserInfoBean userInfoBean);
        void onLeafletUpLoad(LeafletUploadBean bean);
        //修改用户信息
        void oneditUserInfo(EditUserInfoBean editUserInfoBean);
        void oneditUserInfoFailure(int i, @Nullable String message);
    }
}
