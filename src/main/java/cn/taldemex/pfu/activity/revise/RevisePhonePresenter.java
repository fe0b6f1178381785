/*
 * Presenter for the phone-change screen, in which both methods start a remote repository call and
 * subscribe an ApiObserver that is given this presenter. The observer forwards success beans and
 * failure codes to the attached view. It keeps no fields, and changePassword adds the stored user
 * id from UserUtils to the request.
 */
package cn.taldemex.pfu.activity.revise;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.VerificationCodeBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RevisePhonePresenter extends BasePresenter<RevisePhoneContract.View> implements RevisePhoneContract.Presenter {

    @Override
    public void reportselected(String phone) {
        // The phone is passed straight to the repository, with no checks here.
        DataManager.Companion.remoteRepository().verificationCode(phone)
                .subscribe(new ApiObserver<VerificationCodeBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull VerificationCodeBean bean, @Nullable String msg) {
                        // The view attached when the response arrives receives the bean.
                        getMView().onReportselected(bean);
                    }
                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        // The base failure handling runs before the view shows the message.
                        super.doOnFailure(code, msg);
                        getMView().onReportselectedFailure(code, msg);
                    }
                });
    }

    @Override
    public void changePassword(String account, String code) {
        // The user id is read from UserUtils at call time, and account is the new number entered
        // on the screen.
        DataManager.Companion.remoteRepository().editSmsCode(UserUtils.INSTANCE.getUserId(),account,code)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String msg) {
                        getMView().onChangePassword(bean);
                    }
                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        // The base failure handling runs first, then the view gets the same code
                        // and a message that may be null.
                        super.doOnFailure(code, msg);
                        getMView().onChangePasswordFailure(code, msg);
                    }
                });
    }
}
