/*
 * Pairs the 我的动态 screen with its presenter. Each presenter method starts one request, and a
 * successful answer comes back through the matching View callback.
 */
package cn.taldemex.pfu.activity.Mydynamic;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.DynamicListBean;
import com.example.lib_framework.bean.DynamicpraiseBean;

/**
 * 我的动态: the signed-in user's own posts, with likes and deleting a post.
 */
public class MydynamicContract {

    interface View extends IBaseView {

        void onMydynamic(DynamicListBean dynamicListBean);

        void onPraise(DynamicpraiseBean dynamicpraiseBean);

        /**
         * Called after a successful delete. The screen reloads page 0 from here.
         */
        void onDelete(DynamicpraiseBean dynamicpraiseBean);
    }

    interface Presenter extends IBasePresenter {

        /**
         * page starts at "0"; pageCount is the page size.
         */
        void mydynamic(String page, String pageCount);

        /**
         * type "1" likes, "2" takes the like back.
         */
        void praise(String userId, String dyId, String type);

        /**
         * dyId comes from a list row. The presenter adds the signed-in user's id itself.
         */
        void deletedymanic(String dyId);
    }
}
