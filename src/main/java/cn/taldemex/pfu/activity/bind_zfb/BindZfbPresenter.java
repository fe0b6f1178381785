/*
 * Sends the two fields through the remote repository. A success goes to onBindZfb, and a failure
 * goes to onBindZfbFailure after ApiObserver's own failure handling.
 */
package cn.taldemex.pfu.activity.bind_zfb;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.BindZfbBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The repository adds the signed-in user's id to the request.
 */
public class BindZfbPresenter extends BasePresenter<BindZfbContract.View> implements BindZfbContract.Presenter {

    @Override
    public void bindZfb(String zfbName, String zfbCount) {
        DataManager.Companion.remoteRepository().bindZfb(zfbName, zfbCount)
                .subscribe(new ApiObserver<BindZfbBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull BindZfbBean bindZfbBean, @Nullable String msg) {
                        getMView().onBindZfb(bindZfbBean);
                    }

                    @Override
                    protected void doOnFailure(int errCode, @Nullable String errMsg) {
                        // The base handling runs first, then the view is told, so the screen can
                        // show the message and stay open.
                        super.doOnFailure(errCode, errMsg);
                        getMView().onBindZfbFailure(errCode, errMsg);
                    }
                });
    }
}
