/*
 * Handles the network side of the registration screen: each method calls one remote repository
 * endpoint and forwards the outcome to the view. Registration success goes to onRegiEdit, and
 * registration failure goes first through the base ApiObserver handling and then to
 * onRegiEditFailure. Upload and login failures only show a toast. After a login succeeds, it also
 * logs into the Hyphenate chat client with the user's id and e_password. When that succeeds, it
 * stores the nickname, avatar URL and user name in DemoHelper.
 */
package cn.taldemex.pfu.activity.sexselect;

import android.util.Log;

import cn.taldemex.pfu.utils.huanxin.DemoHelper;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.LoginBean;
import com.example.lib_framework.bean.RegiEditingBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SexSelectPresenter extends BasePresenter<SexSelectContract.View> implements SexSelectContract.Presenter {
    @Override
    public void regiEdit(String phonea, String captcha, String password, String nicknamea, String headimg, String sex, String group_id, String address, String address1, String lg, String lt, String occupation, String annual_income, String leaflet_home_city, String web_source, String token, String home_city, String is_proxy_login) {
        // Passes all eighteen arguments unchanged and in order; ApiObserver receives this
        // presenter.
        DataManager.Companion.remoteRepository().inregister(phonea, captcha, password, nicknamea, headimg, sex, group_id, address, address1, lg, lt, occupation, annual_income, leaflet_home_city, web_source, token, home_city, is_proxy_login).subscribe(new ApiObserver<RegiEditingBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull RegiEditingBean data, @Nullable String message) {
                getMView().onRegiEdit(data);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                // Runs the base failure handling before the view callback.
                super.doOnFailure(code, msg);
                getMView().onRegiEditFailure(code, msg);
            }
        });

    }

    @Override
    public void LeafletUpLoad(int id, File imagUrl) {
        // The id is passed straight through; the activity always sends 0.
        DataManager.Companion.remoteRepository().upload(id, imagUrl).subscribe(new ApiObserver<LeafletUploadBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull LeafletUploadBean data, @Nullable String message) {
                getMView().onLeafletUpLoad(data);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                super.doOnFailure(code, msg);
                getMView().shortToast(msg);
            }
        });
    }

    @Override
    public void loginCode(String phone, String password, String platform) {
        DataManager.Companion.remoteRepository().inlogin(phone, password, platform).subscribe(new ApiObserver<LoginBean>(this) {
            @Override
            protected void doOnSuccess(LoginBean data, String message) {
                // The view callback runs before the chat login starts, so the activity opens
                // MainActivity without waiting for chat login; the chat callbacks never touch the
                // view.
                getMView().onLoginCode(data);
                //登录环信
                EMClient.getInstance().login(data.getResult().getId(), data.getResult().getE_password(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        //保存相关信息
                        DemoHelper.getInstance().getUserProfileManager().setCurrentUserNick(data.getResult().getName());
                        // Builds the avatar URL from the same fixed image host the activity uses,
                        // followed by head_300.
                        DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar("http://images.example" + data.getResult().getHead_300());
                        DemoHelper.getInstance().setCurrentUserName(data.getResult().getId());
                    }

                    @Override
                    public void onError(int code, String message) {
                        // A chat login failure is only logged; the app login has already
                        // completed.
                        Log.e("---error----", message);
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                super.doOnFailure(code, msg);
                getMView().shortToast(msg);
            }
        });
    }
}
