/*
 * Runs the complaint screen's two network calls through the remote repository. Each call
 * subscribes with an ApiObserver tied to this presenter and forwards a successful result to the
 * matching view callback. Only the complaint call overrides failure handling: it keeps the base
 * behavior and also toasts the server message. A failed upload is left to ApiObserver's default
 * handling, so the view's onUploads is not called and no complaint follows.
 */
package cn.taldemex.pfu.activity.complaint;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.UploadsBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ComplaintPresenter  extends BasePresenter<ComplaintContract.View> implements ComplaintContract.Presenter {
    @Override
    public void Uploads(List<String> map) {
        // On success the view goes on to call onComplain with the returned image string.
        DataManager.Companion.remoteRepository().uploads(0,map).subscribe( new ApiObserver<UploadsBean>(this) {

            @Override
            protected void doOnSuccess(@NotNull UploadsBean uploadsBean, @Nullable String s) {

                getMView().onUploads(uploadsBean);

            }
        });
    }

    @Override
    public void onComplain(String cate_id,String images,String content) {
        DataManager.Companion.remoteRepository().complain(cate_id, images, content).subscribe(new ApiObserver<WithDynamBean>(this) {

            @Override
            protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String s) {

                getMView().onComplain(bean);

            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                super.doOnFailure(code, msg);
                // Runs after the base failure handling and shows the message as given, which may
                // be null.
                getMView().shortToast(msg);
            }
        });



    }
}
