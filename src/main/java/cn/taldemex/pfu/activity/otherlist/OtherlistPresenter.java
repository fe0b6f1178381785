/*
 * Sends the post-list and like requests to the remote repository. Each successful response is
 * handed to the bound view. Failures go to ApiObserver, which receives this presenter, and no view
 * method is called for them here.
 */
package cn.taldemex.pfu.activity.otherlist;

import com.example.lib_framework.base.BasePresenter;
import com.example.lib_framework.bean.DynamicpraiseBean;
import com.example.lib_framework.bean.OtherlistBean;
import com.example.lib_framework.net.ApiObserver;
import com.example.lib_framework.net.DataManager;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OtherlistPresenter extends BasePresenter<OtherlistContract.View> implements OtherlistContract.Presenter {

    @Override
    public void otherlist(String toUser, String page, String pageSize) {

        // The current user's id from UserUtils goes in front of toUser, so the list request
        // carries both the viewer and the user being viewed.
        DataManager.Companion.remoteRepository().otherlist(UserUtils.INSTANCE.getUserId(), toUser, page, pageSize).subscribe(new ApiObserver<OtherlistBean>(this) {
            @Override
            protected void doOnSuccess(OtherlistBean otherlistBean, String msg) {
                getMView().onOtherlist(otherlistBean);
            }
        });

    }

    @Override
    public void praise(String userId, String dyId, String type) {

        // type is sent as given. The activity uses "1" to like and "2" to remove a like, and the
        // response message is shown by onPraise.
        DataManager.Companion.remoteRepository().praise(userId, dyId, type).subscribe(new ApiObserver<DynamicpraiseBean>(this) {
            @Override
            protected void doOnSuccess(@NotNull DynamicpraiseBean dynamicpraiseBean, @Nullable String msg) {
                getMView().onPraise(dynamicpraiseBean);
            }
        });

    }
}
