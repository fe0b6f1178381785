/*
 * Sends the phone number and invitation code to the remote repository and passes the outcome to
 * the attached view. The ApiObserver is built with this presenter. On success it forwards the
 * InspectVerCodeBean to onInvitationCode. On failure it runs the base handling first, then hands
 * code and message to onInvitationCodeFailure.
 */
package cn.taldemex.pfu.activity.invitation;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.InspectVerCodeBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InviacodePresenter extends BasePresenter<InviacodeContract.View> implements InviacodeContract.Presenter {


    @Override
    public void InvitationCode(String Phone, String InvitationCode) {
        DataManager.Companion.remoteRepository()
                .invitationcode(Phone,InvitationCode)
                .subscribe(new ApiObserver<InspectVerCodeBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull InspectVerCodeBean InspectVerCodeBean, @Nullable String msg) {
                        getMView().onInvitationCode(InspectVerCodeBean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String error) {
                        // The base failure handling runs before the view is told, so whatever it
                        // does happens ahead of the activity's toast.
                        super.doOnFailure(code, error);
                        getMView().onInvitationCodeFailure(code, error);
                    }
                });
    }
}
