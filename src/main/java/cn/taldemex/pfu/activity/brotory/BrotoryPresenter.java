/*
 * Turns each view request into a remote call through DataManager's repository and passes
 * successful results to the attached view. Each method subscribes an ApiObserver bound to this
 * presenter. Only Block overrides the failure path: it runs the default handling first and then
 * informs the view. Failures of the other two requests go only to ApiObserver's own handling.
 */
package cn.taldemex.pfu.activity.brotory;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.MyfavoriteBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrotoryPresenter extends BasePresenter<BrotoryContract.View> implements BrotoryContract.Presenter {


    @Override
    public void Myfavorite(String user_id) {
        // The result goes straight to the view with no caching, so every call fetches the full
        // list again.
        DataManager.Companion.remoteRepository().myfavorite(user_id)
                .subscribe(new ApiObserver<MyfavoriteBean>(BrotoryPresenter.this) {
                    @Override
                    protected void doOnSuccess(@NotNull MyfavoriteBean bean, @Nullable String msg) {
                   getMView().onMyfavorite(bean);

                    }
                });
    }

    @Override
    public void Attention(String  userId,String user_id) {
        // Sends cancelAttention with the signed-in user's id first and the target's second.
        DataManager.Companion.remoteRepository().cancelAttention(userId,user_id).subscribe(new ApiObserver<WithDynamBean>(BrotoryPresenter.this) {
            @Override
            protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String msg) {
                getMView().onAttention(bean);
            }
        });
    }

    @Override
    public void Block(String  userId,String user_id) {
        DataManager.Companion.remoteRepository().block(userId,user_id).subscribe(new ApiObserver<WithDynamBean>(BrotoryPresenter.this) {
            @Override
            protected void doOnSuccess(@NotNull WithDynamBean bean, @Nullable String msg) {
                getMView().onBlock(bean);
            }

            @Override
            protected void doOnFailure(int code, @Nullable String msg) {
                // The default failure handling runs before the view's callback.
                super.doOnFailure(code, msg);
                getMView().onBlockFailure(code, msg);
            }
        });
    }
}
