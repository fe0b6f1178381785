/*
 * Declares the settings screen's contract. The presenter requests user info or sends two hide
 * settings, and the view receives each response as a bean.
 */
package cn.taldemex.pfu.activity.setting;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.SettingBean;
import com.example.lib_framework.bean.WithDynamBean;

public class SettingContract{

    interface View extends IBaseView {
        void onUserinfo(SettingBean bean);

        void onIshide(WithDynamBean bean);
    }

    interface Presenter extends IBasePresenter {
        void userinfo();

        void ishide(String byMeCheck, String meWatch);
    }
}
