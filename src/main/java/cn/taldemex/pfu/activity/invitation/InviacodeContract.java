/*
 * Contract for checking an invitation code. The presenter takes a phone number and a code. The
 * view receives either the result bean or a failure code with an optional message.
 */
package cn.taldemex.pfu.activity.invitation;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.InspectVerCodeBean;

import org.jetbrains.annotations.Nullable;

public class InviacodeContract {

    interface View extends IBaseView {
        void onInvitationCode(InspectVerCodeBean inspectVerCodeBean);

        void onInvitationCodeFailure(int code, @Nullable String msg);

    }

    interface Presenter extends IBasePresenter {

        void InvitationCode(String Phone,String InvitationCode);

    }
}
