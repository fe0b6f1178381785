/*
 * Fetches the data shown by the ConsiderableContract view and forwards each answer to it. Every
 * method issues one request on DataManager's remote repository, subscribes an ApiObserver built
 * with this presenter, and in doOnSuccess hands the result to the attached view returned by
 * getMView. Where the contract has a failure callback, doOnFailure first runs ApiObserver's own
 * handling via super and then passes the code and message on; the other methods override no
 * failure path. Several requests add the signed-in user's id from UserUtils, so the caller
 * supplies only the target.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.AlbumBean;
import com.example.lib_framework.bean.AuthBean;
import com.example.lib_framework.bean.ConsiderableVipBean;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.Vipimg;
import com.example.lib_framework.bean.WalletBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConsiderablePresenter extends BasePresenter<ConsiderableContract.View>
        implements ConsiderableContract.Presenter {


    /**
     * 相册
     */
    @Override
    public void onGetalbum(String state, String UserID) {
        // Passes state and user id through unchanged; the result goes to Getalbum, and a failure
        // gets only ApiObserver's default handling.
        DataManager.Companion.remoteRepository()
                .getalbum(state, UserID).subscribe(new ApiObserver<AlbumBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull AlbumBean albumBean, @Nullable String message) {
                getMView().Getalbum(albumBean);
            }
        });

    }


    /**
     * 钱包
     */
    @Override
    public void WalletInfo(String userId) {
        DataManager.Companion.remoteRepository()
                .wallet(userId).subscribe(new ApiObserver<WalletBean>(this) {

            @Override
            protected void doOnSuccess(@NotNull WalletBean walletBean, @Nullable String msg) {
                getMView().onWalletSuccess(walletBean);
            }
        });
    }

    /**
     * 鉴权
     */
    @Override
    public void Auth(String state, String UserId) {
        // Argument order differs from the parameters: the request gets state, then the current
        // user's id, then this method's UserId, so Auth("a", "b") sends ("a", current id, "b").
        DataManager.Companion.remoteRepository()
                .auth(state, UserUtils.INSTANCE.getUserId(), UserId).subscribe(new ApiObserver<AuthBean>(this) {

            @Override
            protected void doOnSuccess(@NotNull AuthBean authBean, @Nullable String message) {
                getMView().onAuth(authBean);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                // super runs first so ApiObserver's shared failure handling happens before the
                // view's onAuthFailure.
                super.doOnFailure(code, msg);
                getMView().onAuthFailure(code, msg);
            }
        });
    }


    @Override
    public void Vip(String targetId) {
        // Requests images for targetId on behalf of the current user; the answer arrives at onVip
        // as a Vipimg.
        DataManager.Companion.remoteRepository()
                .vipimg(
                        UserUtils.INSTANCE.getUserId(),
                        targetId)
                .subscribe(new ApiObserver<Vipimg>(this) {

                    @Override
                    protected void doOnSuccess(@NotNull Vipimg t, @Nullable String msg) {
                        getMView().onVip(t);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onVipFailure(code, msg);
                    }
                });
    }

    @Override
    public void VipSee(String targetId) {
        // Uses the Incxiang request, not vipsee, which VipLookSee sends for the same pair of ids;
        // both answer with a ConsiderableVipBean but reach different view callbacks.
        DataManager.Companion.remoteRepository()
                .Incxiang(UserUtils.INSTANCE.getUserId(), targetId)

                .subscribe(new ApiObserver<ConsiderableVipBean>(this) {

                    @Override
                    protected void doOnSuccess(@NotNull ConsiderableVipBean t,
                                               @Nullable String message) {
                        getMView().onVipSee(t);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onVipSeeFailure(code, msg);
                    }
                });
    }

    /**
     * 阅后即焚
     */
    @Override
    public void burn(String toUserId, String isdate, String seetoken) {
        // The three parameters go to the request in the order given, matching the contract's
        // targetId, count and type.
        DataManager.Companion.remoteRepository()
                .burn(toUserId, isdate, seetoken)
                .subscribe(new ApiObserver<WithDynamBean>(this) {

                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean withDynamBean,
                                               @Nullable String msg) {
                        getMView().onBurn(withDynamBean);
                    }

                });
    }

    /**
     * 获取用户信息
     */
    @Override
    public void UseridInfo() {
        // Takes no argument and always asks for the signed-in user's own info, calling
        // DataManager.remoteRepository directly instead of through Companion.
        DataManager.remoteRepository()
                .hxUserInfo(UserUtils.INSTANCE.getUserId())

                .subscribe(new ApiObserver<HxUserInfoBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull HxUserInfoBean hxUserInfoBean, @Nullable String msg) {
                        getMView().onUserInfo(hxUserInfoBean);
                    }
                });
    }


    /**
     * 关注用户
     */
    @Override
    public void Attentionuser(String UserId, String TargetId) {
        // Unlike most methods here, both ids come from the caller, not from UserUtils.
        DataManager.Companion.remoteRepository()
                .attention(UserId, TargetId).subscribe(new ApiObserver<WithDynamBean>(this) {

            @Override
            protected void doOnSuccess(@NotNull WithDynamBean mainBusiness,
                                       @Nullable String msg) {
                getMView().onAttentionuser(mainBusiness);
            }
        });
    }

    /**
     * 取消关注用户
     */
    @Override
    public void Cancelattention(String userId, String targetId) {
        // Mirrors Attentionuser with the cancelAttention request; success reaches
        // onCancelattention.
        DataManager.Companion.remoteRepository()
                .cancelAttention(userId, targetId).subscribe(new ApiObserver<WithDynamBean>(this) {

            @Override
            protected void doOnSuccess(@NotNull WithDynamBean mainBusiness,
                                       @Nullable String msg) {
                getMView().onCancelattention(mainBusiness);
            }
        });
    }

    /**
     * 图片点击判断
     */
    @Override
    public void VipLookSee(String targetId) {
        // Sends vipsee with the current user and the target; success goes to onVipLook, failure to
        // onVipLookFailure after the base handling.
        DataManager.Companion.remoteRepository()
                .vipsee(UserUtils.INSTANCE.getUserId(), targetId)
                .subscribe(new ApiObserver<ConsiderableVipBean>(this) {

                    @Override
                    protected void doOnSuccess(@NotNull ConsiderableVipBean t, @Nullable String msg) {
                        getMView().onVipLook(t);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onVipLookFailure(code, msg);
                    }
                });
    }

    /**
     * 减钻石
     */
    @Override
    public void VipReduce(String targetId) {
        // Sends the Inctalk request, which HomepagePresenter.Vip also sends; here success goes to
        // onVipReduce and failure to onVipReduceFailure after the base handling.
        DataManager.Companion.remoteRepository()
                .Inctalk(UserUtils.INSTANCE.getUserId(), targetId)
                .subscribe(new ApiObserver<WithDynamBean>(this) {

                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String msg) {
                        getMView().onVipReduce( bean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onVipReduceFailure(code, msg);
                    }
                });
    }
}
