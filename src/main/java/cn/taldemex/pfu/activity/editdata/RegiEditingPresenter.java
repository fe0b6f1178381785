/*
 * Implements the editing contract by forwarding each call to a method of DataManager's remote
 * repository and subscribing an ApiObserver bound to this presenter. UserInfo calls myuserInfo,
 * LeafletUpLoad calls upload, and EditUserInfo calls etuserinfo. Each successful result is handed
 * to the view that getMView() returns. Only EditUserInfo overrides doOnFailure, passing the error
 * on after the base handling.
 */
package cn.taldemex.pfu.activity.editdata;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.EditUserInfoBean;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.UserInfoBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RegiEditingPresenter extends BasePresenter<RegiEditingContract.View>
        implements RegiEditingContract.Presenter {

    @Override
    public void UserInfo(String  access_token,String p,String limit) {
        // p and limit are passed through untouched alongside the token; nothing here validates or
        // converts them.
        DataManager.Companion.remoteRepository().myuserInfo(
                access_token,p,limit)
                .subscribe(new ApiObserver<UserInfoBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull UserInfoBean userInfoBean, @Nullable String msg) {
                        getMView().onUserInfo(userInfoBean);
                    }
                });
    }

    @Override
    public void LeafletUpLoad(int type, File file) {
        // The contract names this parameter img, while it is named file here. The File goes to
        // upload unchanged, together with its type.
        DataManager.Companion.remoteRepository().upload(type,file)
                .subscribe(new ApiObserver<LeafletUploadBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull LeafletUploadBean leafletUploadBean, @Nullable String msg) {
                        getMView().onLeafletUpLoad(leafletUploadBean);
                    }
                });
    }

    @Override
    public void EditUserInfo(String  access_token, String nickName, String gender, String birthday, String star, String height, String educationLevel, String residentialCityCode, String desire, String hobby, String background, String advantage) {

        // The twelve strings must keep the order the contract declares. They all share one type,
        // so a swapped pair would still compile.
        DataManager.Companion.remoteRepository().etuserinfo(
                access_token,
                nickName,
                gender,
                birthday,
                star,
                height,
                educationLevel,
                residentialCityCode,
                desire,
                hobby,
                background,
                advantage)
                .subscribe(new ApiObserver<EditUserInfoBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull EditUserInfoBean editUserInfoBean, @Nullable String msg) {
                        getMView().oneditUserInfo(editUserInfoBean);
                    }


                    @Override
                    protected void doOnFailure(int errCode, @Nullable String errMsg) {
                        // super.doOnFailure runs before the view is notified, so the base class's
                        // handling comes before oneditUserInfoFailure.
                        super.doOnFailure(errCode, errMsg);
                        getMView().oneditUserInfoFailure(errCode, errMsg);
                    }
                });
    }

}
