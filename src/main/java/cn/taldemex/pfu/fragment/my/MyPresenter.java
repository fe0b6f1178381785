/*
 * Each public method sends one request through DataManager.Companion.remoteRepository() and
 * subscribes an ApiObserver built with this presenter. On success, the observer passes the typed
 * reply to the matching callback on the attached view via getMView(). Some methods also override
 * doOnFailure: they call super first, then pass the error code and message to a separate failure
 * callback on the view. The presenter keeps no state of its own, so the calls are independent and
 * can be made in any order. Several requests take the user id from UserUtils instead of from a
 * parameter.
 */
package cn.taldemex.pfu.fragment.my;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.AlbumBean;
import com.example.lib_framework.bean.CarouselBean;
import com.example.lib_framework.bean.EvaluationItemBean;
import com.example.lib_framework.bean.InvitationCodeBean;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.MyServiceBean;
import com.example.lib_framework.bean.UploadsBean;
import com.example.lib_framework.bean.UserInfoBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * fragment My界面
 */
public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter{
    /**
     * Fetches the profile for id and userId with the caller's token. Only success reaches the
     * view, through onUserInfo; this class does not forward failures.
     */
    @Override
    public void UserInfo(String id,String userId,String token) {
        DataManager.Companion.remoteRepository().myuserInfo(id,userId,token)
                .subscribe(new ApiObserver<UserInfoBean>(MyPresenter.this) {
                    @Override
                    protected void doOnSuccess(@NotNull UserInfoBean bean, @Nullable String msg) {
                        getMView().onUserInfo(bean);
                    }
                });
    }

    /**
     * Loads the evaluation list for user_id and hands the reply to onEvaluation; failures are not
     * forwarded to the view.
     */
    @Override
    public void Evaluation(String user_id) {
        DataManager.Companion.remoteRepository().evalist(user_id)
                .subscribe(new ApiObserver<EvaluationItemBean>(MyPresenter.this) {
                    @Override
                    protected void doOnSuccess(@NotNull EvaluationItemBean bean, @Nullable String msg) {
                        getMView().onEvaluation(bean);
                    }
                });
    }

    /**
     * Uploads one file under the caller's id. Success and failure each get their own view
     * callback, so the view can tell the outcomes apart.
     */
    @Override
    public void LeafletUpLoad(int id, File info) {
        DataManager.Companion.remoteRepository().upload(id,info)
                .subscribe(new ApiObserver<LeafletUploadBean>(MyPresenter.this) {
                    @Override
                    protected void doOnSuccess(@NotNull LeafletUploadBean bean, @Nullable String msg) {
                        getMView().onLeafletUpLoad(bean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        // The base failure handling runs before the view hears of the error;
                        // moving this call would change that order.
                        super.doOnFailure(code, msg);
                        getMView().onLeafletUpLoadFailure(code,msg);
                    }
                });
    }

    /**
     * Sends cover as the user's head image through the userinfo request; the reply arrives typed
     * as CarouselBean and goes to onUploadHead.
     */
    @Override
    public void UploadHead(String userId, String cover) {
        DataManager.Companion.remoteRepository().userinfo(userId, cover)
                .subscribe(new ApiObserver<CarouselBean>(MyPresenter.this) {
                    @Override
                    protected void doOnSuccess(@NotNull CarouselBean bean, @Nullable String msg) {
                        getMView().onUploadHead(bean);
                    }
                });
    }

    /**
     * Requests the album for the given cellphone and uid and passes the AlbumBean to the view's
     * Getalbum.
     */
    @Override
    public void onGetalbum(String cellphone, String uid) {
        DataManager.Companion.remoteRepository().getalbum(cellphone, uid)
                .subscribe(new ApiObserver<AlbumBean>(MyPresenter.this) {
                    @Override
                    protected void doOnSuccess(@NotNull AlbumBean bean, @Nullable String msg) {
                        getMView().Getalbum(bean);
                    }
                });
    }

    @Override
    public void Uploads(List<String> files) {
        // Sends the whole path list in one request, with a fixed first argument of 0.
        // LeafletUpLoad differs here, because its id comes from the caller.
        DataManager.Companion.remoteRepository().uploads(0,files)
                .subscribe(new ApiObserver<UploadsBean>(MyPresenter.this) {
                    @Override
                    protected void doOnSuccess(@NotNull UploadsBean bean, @Nullable String msg) {
                        getMView().onUploads(bean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onUploadsFailure(code,msg);
                    }
                });
    }

    /**
     * Saves cover and private image values with their descriptions for userId. The reply is typed
     * as InvitationCodeBean, and failures go to onUpPhotoFailure.
     */
    @Override
    public void UpPhoto(String userId, String token, String cover_img, String cover_desc, String private_img, String private_desc) {
        DataManager.Companion.remoteRepository().uploadphoto(userId, token, cover_img, cover_desc, private_img, private_desc)
                .subscribe(new ApiObserver<InvitationCodeBean>(MyPresenter.this) {
                    @Override
                    protected void doOnSuccess(@NotNull InvitationCodeBean bean, @Nullable String msg) {
                        getMView().onUpPhoto(bean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onUpPhotoFailure(code,msg);
                    }
                });
    }


    /**
     * The user id comes from UserUtils, not from a parameter. Only the name and ID card number are
     * taken from the caller.
     */
    @Override
    public void Imgauth(String name, String idCard) {
        DataManager.Companion.remoteRepository().imgauth(UserUtils.INSTANCE.getUserId(), name, idCard)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String msg) {
                            getMView().onImgauth(bean);
                    }
                });
    }

    /**
     * Sends a video file through uploadVidoe; only success is forwarded, to onLeaVedioUpLoad.
     */
    @Override
    public void LeaVedioUpLoad(int  id, File info) {
        DataManager.Companion.remoteRepository().uploadVidoe(id,info)
                .subscribe(new ApiObserver<LeafletUploadBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull LeafletUploadBean leafletUploadBean, @Nullable String s) {
                            getMView().onLeaVedioUpLoad(leafletUploadBean);
                    }
                });
    }

    /**
     * Uses the same upload request as LeafletUpLoad. The replies still go to onLeaVediocoverUpLoad
     * and onLeaVediocoverUpLoadFailure, so the view can keep cover uploads apart from leaflet
     * uploads.
     */
    @Override
    public void LeaVediocoverUpLoad(int id, File info) {
        DataManager.Companion.remoteRepository().upload(id,info)
                .subscribe(new ApiObserver<LeafletUploadBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull LeafletUploadBean leafletUploadBean, @Nullable String s) {
                        getMView().onLeaVediocoverUpLoad(leafletUploadBean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onLeaVediocoverUpLoadFailure(code,msg);
                    }
                });
    }

    /**
     * Resets burn state for the stored user id. The reply goes to onRecovery.
     */
    @Override
    public void recovery() {
        DataManager.Companion.remoteRepository().resetburn(UserUtils.INSTANCE.getUserId())
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String msg) {
                        getMView().onRecovery(bean);
                    }
                });
    }

    /**
     * The request is built from the stored user id alone. Success and failure reach onCode and
     * onCodeFailure.
     */
    @Override
    public void code(String phone_code) {
        DataManager.Companion.remoteRepository().usercode(UserUtils.INSTANCE.getUserId())
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String msg) {
                        getMView().onCode(bean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onCodeFailure(code,msg);
                    }
                });
    }

    /**
     * Sends the json string together with the stored user id. Failure goes to the two-argument
     * overload of onVideoUserDefined, so the view tells success from failure by which overload is
     * called.
     */
    @Override
    public void videoUserDefined(String json) {
        DataManager.Companion.remoteRepository().videoUserDefined(UserUtils.INSTANCE.getUserId(), json)
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String msg) {
                        getMView().onVideoUserDefined(bean);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        super.doOnFailure(code, msg);
                        getMView().onVideoUserDefined(code,msg);
                    }
                });
    }
    /**
     * 我的服务列表
     */
    @Override
    public void myService() {
        // Loads the service list and passes it to onMyServiceSuccess.
        DataManager.Companion.remoteRepository().myService()
                .subscribe(new ApiObserver<MyServiceBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull MyServiceBean bean, @Nullable String s) {
                        getMView().onMyServiceSuccess(bean);
                    }

                    // Unlike the other failure handlers here, this one does not call
                    // super.doOnFailure. The view receives only the message, without the code.
                    @Override
                    protected void doOnFailure(int code, @Nullable String msg) {
                        getMView().onMyServiceError(msg);
                    }
                });
    }
}
