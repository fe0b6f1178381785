/*
 * Presenter sends either the profile or one picture. View receives the saved profile, the profile
 * failure, or the upload answer.
 */
package cn.taldemex.pfu.activity.registerData;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.RegiEditingBean;

import java.io.File;

import org.jetbrains.annotations.Nullable;

/**
 * Pairs the presenter and view of the registration profile screen: sending the profile and
 * uploading its pictures.
 */
public class RegisterDataContract {

    /**
     * regiEdit takes every field as a String in the order the request expects. Swapping two
     * arguments therefore compiles without complaint.
     */
    interface Presenter extends IBasePresenter {
        //提交注册资料, 十八项按接口顺序
        void regiEdit(String reg_avater, String int_real_name, String head, String max_age, String min_age,
                      String birth_province, String birth_city, String int_hobby, String req_hobby,
                      String int_height, String int_weight, String birthday, String constellation,
                      String user_job, String academic, String cover_img, String remark,
                      String video_integration);

        //上传图片
        void LeafletUpLoad(int leaflet, File file);
    }

    interface View extends IBaseView {
        void onRegiEdit(RegiEditingBean bean);

        /**
         * code and msg come from the failed request; msg may be null.
         */
        void onRegiEditFailure(int code, @Nullable String msg);

        /**
         * Upload failures come only as a toast; there is no failure callback.
         */
        void onLeafletUpLoad(LeafletUploadBean bean);
    }
}
