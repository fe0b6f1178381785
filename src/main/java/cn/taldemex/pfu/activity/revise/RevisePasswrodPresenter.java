/*
 * Presenter for the password screen, in which each method starts a remote repository call and
 * subscribes an ApiObserver that is given this presenter. The observer forwards a successful bean,
 * or a failure code and message, to the attached view. No fields are kept, so repeated calls start
 * independent requests.
 */
package cn.taldemex.pfu.activity.revise;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.VerificationCodeBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RevisePasswrodPresenter extends BasePresenter<RevisePasswordContract.View> implements RevisePasswordContract.Presenter {

    @Override
    public void reportselected(String phone) {
        // The phone number goes to the repository unchanged; this presenter does no validation of
        // its own.
        DataManager.Companion.remoteRepository().verificationCode(phone)
                .subscribe(new ApiObserver<VerificationCodeBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull VerificationCodeBean bean, @Nullable String msg) {
                        // getMView() is read when the response arrives, so the result goes to
                        // whatever view is attached at that moment.
                        getMView().onReportselected(bean);
                    }
                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        // The base failure handling runs first, then the view gets the same code
                        // and a message that may be null.
                        super.doOnFailure(code, msg);
                        getMView().onReportselectedFailure(code, msg);
                    }
                });
    }

    @Override
    public void changePassword(String phone, String code, String password) {
        // Phone, code and new password are passed through as given; any checking of them happens
        // before this call.
        DataManager.Companion.remoteRepository().changePassword(phone,code,password)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String msg) {
                        getMView().onChangePassword(bean);
                    }
                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onChangePasswordFailure(code, msg);
                    }
                });
    }
}
