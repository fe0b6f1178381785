/*
 * Defines the contract between a details screen and its presenter. The Presenter side issues
 * requests for a dynamic's details, for posting a comment, for deleting, and for vipcomment and
 * Incomment. The View side receives each result or failure.
 */
package cn.taldemex.pfu.activity.dynamicdetails;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.DynamicdetailsBean;
import com.example.lib_framework.bean.PostcommentBean;
import com.example.lib_framework.bean.WithDynamBean;

import org.jetbrains.annotations.Nullable;

public class DynamicdetailsContract {

    /**
     * Package-private, so only types in this package can implement it. The request methods return
     * nothing, and their results come back through the matching View callbacks.
     */
    interface Presenter extends IBasePresenter {
        //获取用户动态详情
        void dynamicdetails(String  access_token,
                                String operateId);

        void postcomment(String  access_token,
                         String operateId,
                         String tipId,
                         String vipState,
                         String content);

        void delete(String  access_token,
                    String operateId);

        void vipcomment();
        void Incomment();
    }

    interface View extends IBaseView {
        //获取用户动态详情
        void onDynamicdetails(DynamicdetailsBean dynamicdetailsBean);
        void onPostComment(PostcommentBean postcommentBean);
        void onPostCommentFailure(int i, @Nullable String message);
        /**
         * Delete results arrive as a PostcommentBean, the same type that posted comments use.
         */
        void onDelete(PostcommentBean postcommentBean);
        void onVipcomment(WithDynamBean withDynamBean);
        void onVipcommentFailure(int i, @Nullable String message);
        void onIncomment(WithDynamBean withDynamBean);
        void onIncommentFailure(int i, @Nullable String message);
    }
}
