/*
 * Sends registration profile edits and file uploads to the remote repository and reports each
 * outcome to the attached view. Both methods subscribe an ApiObserver built with this presenter.
 * Success passes the parsed bean to a view callback. Failure first runs the observer's base
 * handling and then informs the view.
 */
package cn.taldemex.pfu.activity.registerData;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.RegiEditingBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RegisterDataPresenter extends BasePresenter<RegisterDataContract.View> implements RegisterDataContract.Presenter{
    @Override
    public void regiEdit(String reg_avater, String int_real_name, String head, String max_age, String min_age, String birth_province,
                         String birth_city, String int_hobby, String req_hobby, String int_height, String int_weight, String birthday, String constellation, String user_job, String academic, String cover_img, String remark, String video_integration) {
        // The eighteen strings are forwarded positionally; since all share one type, swapping two
        // still compiles but sends values under the wrong names.
        DataManager.Companion
                .remoteRepository()
                .inregister(reg_avater,int_real_name,head,max_age,min_age,birth_province,birth_city,int_hobby,req_hobby,int_height,int_weight,birthday,constellation,user_job,academic, cover_img,remark,video_integration)
                .subscribe(new ApiObserver<RegiEditingBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull RegiEditingBean regiEditingBean, @Nullable String msg) {
                    getMView().onRegiEdit(regiEditingBean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        // Base failure handling runs first, then the view receives the code and
                        // message to react itself.
                        super.doOnFailure(code, msg);
                    getMView().onRegiEditFailure(code, msg);
                    }
                });
    }
    @Override
    public void LeafletUpLoad(int leaflet,final File file){
        DataManager.Companion
                .remoteRepository()
                .upload(leaflet,file)
                .subscribe(new ApiObserver<LeafletUploadBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull LeafletUploadBean leafletUpload, @Nullable String msg) {
                       getMView().onLeafletUpLoad(leafletUpload);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                    // An upload failure has no dedicated view callback; the server message is only
                    // shown as a toast.
                    getMView().shortToast(msg);
                    }
                });
    }
}
