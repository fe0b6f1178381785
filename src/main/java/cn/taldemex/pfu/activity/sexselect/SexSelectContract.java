/*
 * Presenter covers the three sign-up calls in the order they are used: upload the head picture,
 * send the profile, then log in. View has one callback for each answer and a failure callback only
 * for the profile.
 */
package cn.taldemex.pfu.activity.sexselect;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.LoginBean;
import com.example.lib_framework.bean.RegiEditingBean;

import java.io.File;

import org.jetbrains.annotations.Nullable;

/**
 * Pairs the presenter and view of the sex and birthday step of sign-up: sending the profile,
 * uploading the head picture and then logging in.
 */
public class SexSelectContract {

    /**
     * All eighteen profile values are Strings, so the compiler cannot catch two swapped arguments.
     */
    interface Presenter extends IBasePresenter {
        //提交注册资料, 十八项按接口顺序
        void regiEdit(String phonea, String captcha, String password, String nicknamea, String headimg,
                      String sex, String group_id, String address, String address1, String lg, String lt,
                      String occupation, String annual_income, String leaflet_home_city, String web_source,
                      String token, String home_city, String is_proxy_login);

        //上传头像
        void LeafletUpLoad(int id, File imagUrl);

        //注册后登录
        void loginCode(String phone, String password, String platform);
    }

    interface View extends IBaseView {
        void onRegiEdit(RegiEditingBean data);

        void onRegiEditFailure(int code, @Nullable String msg);

        void onLeafletUpLoad(LeafletUploadBean data);

        /**
         * Receives the answer of loginCode, the login made after registering.
         */
        void onLoginCode(LoginBean data);
    }
}
