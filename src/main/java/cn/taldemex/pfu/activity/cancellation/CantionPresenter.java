/*
 * Sends the entered password to the repository's iscancellation call and forwards the result to
 * the view.
 */
package cn.taldemex.pfu.activity.cancellation;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CantionPresenter extends BasePresenter<CantionContract.View> implements CantionContract.Presenter {


    @Override
    public void cancellation(String password) {
        // Only the password is passed; this call receives no user id.
        DataManager.Companion.remoteRepository().iscancellation( password).subscribe(new ApiObserver<WithDynamBean>(CantionPresenter.this) {
            @Override
            protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String msg) {
                getMView().onCancellation(bean);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                // super is not called, so ApiObserver's default failure handling is skipped and
                // the view alone decides what to show.
                getMView().onCancellationFailure(code,msg);
            }
        });
    }
}
