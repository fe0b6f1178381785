/*
 * Pairs the account-closing request with its two outcomes: cancellation leads to onCancellation on
 * success or to onCancellationFailure otherwise.
 */
package cn.taldemex.pfu.activity.cancellation;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.WithDynamBean;

import org.jetbrains.annotations.Nullable;

public class CantionContract {

    interface Presenter extends IBasePresenter {
        void cancellation(String password);
    }

    interface View extends IBaseView {
        void onCancellation(WithDynamBean reportBean);

        void onCancellationFailure(int code, @Nullable String msg);
    }
}
