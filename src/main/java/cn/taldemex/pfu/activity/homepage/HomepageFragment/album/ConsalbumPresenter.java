/*
 * Each request method makes one remote repository call and subscribes with an ApiObserver tied to
 * this presenter. On success, it forwards the result to the view. The position is never sent to
 * the server. It is captured by the observer and handed back with the result, so the view updates
 * the right list item. Only the packet request also reports failures to the view. The other two
 * methods leave failures to ApiObserver's own handling.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment.album;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConsalbumPresenter extends BasePresenter<ConsalbumContract.View> implements ConsalbumContract.Presenter{
    @Override
    public void burn(@NotNull String user_id, @NotNull String userId, @NotNull String pic_id, int position) {
        // Failures are not overridden here, so the view gets no onBurn call when the request
        // fails.
        DataManager.Companion.remoteRepository().burn(user_id,userId,pic_id)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean msg, @Nullable String des) {
                         getMView().onBurn(msg,position);
                    }
                });
    }

    @Override
    public void Packetimg(@NotNull String user_id, @NotNull String pic_id, @NotNull String packet, int position,@NotNull String password) {
        // The current user's id is added here, which is why the view does not pass it.
        DataManager.Companion.remoteRepository().packetimg(user_id, UserUtils.INSTANCE.getUserId(),pic_id,packet,password)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean msg, @Nullable String des) {
                        getMView().onPacketimg(msg,position);
                    }

                    @Override
                    protected void doOnFailure(int code, @org.jetbrains.annotations.Nullable String msg) {
                        // ApiObserver's default failure handling runs first; the view then
                        // dismisses the keypad and reacts to the code.
                        super.doOnFailure(code, msg);
                        getMView().onPacketimgFailure(code,msg);
                    }
                });
    }

    @Override
    public void UseridInfo() {
        // Fetches the current user's info; onUseridInfo reads paypwd from the result to choose the
        // next screen.
        DataManager.Companion.remoteRepository().hxUserInfo(UserUtils.INSTANCE.getUserId())
                .subscribe(new ApiObserver<HxUserInfoBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull HxUserInfoBean msg, @org.jetbrains.annotations.Nullable String des) {
                        getMView().onUseridInfo(msg);
                    }
                });
    }
}
