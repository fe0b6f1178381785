/*
 * Turns each of the four register requests into one call on the remote repository and relays the
 * outcome to the view. Every subscription uses an ApiObserver built with this presenter. On
 * success, doOnSuccess passes the bean to the matching view callback; on failure, doOnFailure
 * first runs the base handling and then reports code and message to the matching failure callback.
 * The presenter keeps no state of its own, and the order of calls, such as checking registration
 * before requesting a code, is set by the view.
 */
package cn.taldemex.pfu.activity.register;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.InspectVerCodeBean;
import com.example.lib_framework.bean.IsRegisterBean;
import com.example.lib_framework.bean.VerificationCodeBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RegisterPresenter extends BasePresenter<RegisterContract.View>
        implements RegisterContract.Presenter {
    @Override
    public void registerCode(String phone) {

        DataManager.Companion.remoteRepository().verificationCode(phone).subscribe(new
                ApiObserver<VerificationCodeBean>(this){

            @Override
            protected void doOnSuccess(VerificationCodeBean bean, String msg) {
                getMView().onRegisterCode(bean);
            }

            // Only defers to the base observer and adds no view callback, so the view hears of
            // failures only through doOnFailure below.
            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);

            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                // Base handling runs before the view is told, so any shared failure treatment
                // happens first.
                super.doOnFailure(code, msg);
                getMView().onRegisterFailure(code, msg);


            }
        });

    }

    @Override
    public void inspectVerCode(String phone, String vercode) {

        DataManager.Companion.remoteRepository().inspectVerCode(phone, vercode).subscribe(new
                ApiObserver<InspectVerCodeBean>(this) {
                    @Override
                    protected void doOnSuccess(InspectVerCodeBean bean, String msg) {
                        getMView().onInspectVerCode(bean);
                    }


                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onInspectVerCodeFailure(code,msg);


                    }
                });

    }

    @Override
    public void isRegister(String phone) {

        DataManager.Companion.remoteRepository().isRegister(phone).subscribe(new
                ApiObserver<IsRegisterBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull IsRegisterBean bean, @Nullable
                            String msg) {
                        getMView().onIsRegister(bean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onIsRegisterFailure(code, msg);
                    }


                });
    }


    @Override
    public void InvitationCode(String phone, String sharecode) {
        // Success reports through onInvitationCode, which the activity uses to continue into
        // inspectVerCode with the same phone.
        DataManager.Companion.remoteRepository().invitationcode(phone, sharecode).subscribe(new
                ApiObserver<InspectVerCodeBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull InspectVerCodeBean bean, @Nullable
                            String msg) {
                        getMView().onInvitationCode(bean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onInvitationCodeFailure(code, msg);


                    }


                });
    }


}
