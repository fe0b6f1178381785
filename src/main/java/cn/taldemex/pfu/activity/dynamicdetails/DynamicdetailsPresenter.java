/*
 * Carries out the details-screen requests by calling the matching method on DataManager's remote
 * repository and subscribing an ApiObserver bound to this presenter. Each observer hands a
 * successful result to the view that getMView() returns at the moment the response arrives.
 * postcomment, vipcomment and Incomment also override doOnFailure to pass the error code and
 * message on to the view after the base handling. dynamicdetails and delete leave failures to the
 * ApiObserver base class alone. No state is kept here between calls.
 */
package cn.taldemex.pfu.activity.dynamicdetails;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.DynamicdetailsBean;
import com.example.lib_framework.bean.PostcommentBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DynamicdetailsPresenter extends BasePresenter<DynamicdetailsContract.View>
        implements DynamicdetailsContract.Presenter {

    @Override
    public void dynamicdetails(String  access_token,
                               String operateId) {
        DataManager.Companion.remoteRepository().dynamicdetails(
                access_token,
                operateId)
                .subscribe(new ApiObserver<DynamicdetailsBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull DynamicdetailsBean dynamicdetailsBean, @Nullable String msg) {
                        // Only successful responses reach onDynamicdetails; on failure, this
                        // method gives the view no callback.
                        getMView().onDynamicdetails(dynamicdetailsBean);
                    }
                });
    }

    @Override
    public void postcomment(String access_token, String operateId, String tipId, String vipState, String content) {
        // The five arguments are passed through in the order the contract declares them, with no
        // checks here for null or empty values.
        DataManager.Companion.remoteRepository().postcomment(
                access_token,
                operateId,
                tipId,
                vipState,
                content)
                .subscribe(new ApiObserver<PostcommentBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull PostcommentBean postcommentBean, @Nullable String msg) {
                        getMView().onPostComment(postcommentBean);
                    }

                    @Override
                    protected void doOnFailure(int errCode, @Nullable String errMsg) {
                        // The base handling runs first and the view is told afterwards, so any
                        // generic error handling in ApiObserver happens before the screen reacts.
                        super.doOnFailure(errCode, errMsg);
                        getMView().onPostCommentFailure(errCode, errMsg);
                    }
                });
    }

    @Override
    public void delete(String  access_token,
                       String operateId) {
        // Both arguments go straight to the repository. The success payload is a PostcommentBean,
        // and, as with dynamicdetails, a failure produces no view callback.
        DataManager.Companion.remoteRepository().delete(
                access_token,
                operateId)
                .subscribe(new ApiObserver<PostcommentBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull PostcommentBean postcommentBean, @Nullable String msg) {
                        getMView().onDelete(postcommentBean);
                    }
                });
    }

    @Override
    public void vipcomment() {
        // Takes no arguments from the caller. vipcomment and Incomment differ only in the
        // repository method they call and the view callbacks they use.
        DataManager.Companion.remoteRepository().vipcomment()
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean withDynamBean, @Nullable String msg) {
                        getMView().onVipcomment(withDynamBean);
                    }


                    @Override
                    protected void doOnFailure(int errCode, @Nullable String errMsg) {
                        super.doOnFailure(errCode, errMsg);
                        getMView().onVipcommentFailure(errCode, errMsg);
                    }
                });
    }

    @Override
    public void Incomment() {
        DataManager.Companion.remoteRepository().Incomment()
                .subscribe(new ApiObserver<WithDynamBean>(this) {
                    @Override
                    protected void doOnSuccess(@NotNull WithDynamBean withDynamBean, @Nullable String msg) {
                        getMView().onIncomment(withDynamBean);
                    }

                    @Override
                    protected void doOnFailure(int errCode, @Nullable String errMsg) {
                        super.doOnFailure(errCode, errMsg);
                        getMView().onIncommentFailure(errCode, errMsg);
                    }
                });
    }

}
