/*
 * Carries out the fragment's network calls: each method calls the remote repository and passes a
 * successful response to the matching view callback. Upload and image request also show the
 * failure message after ApiObserver's own handling, while follow and unfollow leave failures to
 * ApiObserver alone.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.LeafletUploadBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class JurisdictionPresenter extends BasePresenter<JurisdictionContract.View> implements JurisdictionContract.Presenter {
    @Override
    public void LeafletUpLoad(int key, File file) {
        // The key is passed through unchanged, and the fragment passes 0.
        DataManager.Companion.remoteRepository().upload(key, file)
                .subscribe(new ApiObserver<LeafletUploadBean>(JurisdictionPresenter.this) {
                    @Override
                    protected void doOnSuccess(@NotNull LeafletUploadBean response, @Nullable String message) {
                        getMView().onLeafletUpLoad(response);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String message) {
                        // Base failure handling runs first, then the message is shown as a toast,
                        // and the message may be null.
                        super.doOnFailure(code, message);
                        getMView().shortToast(message);
                    }
                });
    }

    @Override
    public void requestimg(String otheruserId, String img) {
        // Argument order: viewed user, then the current user from UserUtils, then the uploaded
        // image name.
        DataManager.Companion.remoteRepository().otherlist(otheruserId, UserUtils.INSTANCE.getUserId(), img)
                .subscribe(new ApiObserver<WithDynamBean>(JurisdictionPresenter.this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean response, @Nullable String message) {
                        getMView().onRequestimg(response);
                    }

                    @Override
                    protected void doOnFailure(int code, @Nullable String message) {
                        super.doOnFailure(code, message);
                        getMView().shortToast(message);
                    }
                });

    }

    @Override
    public void Attentionuser(String userID, String otherUserId) {

        // No doOnFailure override, so errors get only ApiObserver's default handling and the
        // fragment receives no callback.
        DataManager.Companion.remoteRepository().attention(userID, otherUserId)
                .subscribe(new ApiObserver<WithDynamBean>(JurisdictionPresenter.this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean response, @Nullable String message) {
                        getMView().onAttentionuser(response);
                    }
                });
    }

    @Override
    public void Cancelattention(String userId, String otherUserId) {
        // Same shape as Attentionuser. Only success reaches the view, through onCancelattention.
        DataManager.Companion.remoteRepository().cancelAttention(userId, otherUserId)
                .subscribe(new ApiObserver<WithDynamBean>(JurisdictionPresenter.this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean response, @Nullable String message) {
                        getMView().onCancelattention(response);
                    }
                });
    }
}
