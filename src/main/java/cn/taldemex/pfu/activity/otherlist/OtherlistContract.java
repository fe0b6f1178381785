/*
 * Declares the two sides of the other-user post list. The activity receives the post list and like
 * results, and the presenter issues those two requests.
 */
package cn.taldemex.pfu.activity.otherlist;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.DynamicpraiseBean;
import com.example.lib_framework.bean.OtherlistBean;

public class OtherlistContract {

    interface View extends IBaseView {

        void onOtherlist(OtherlistBean otherlistBean);

        void onPraise(DynamicpraiseBean dynamicpraiseBean);
    }

    interface Presenter extends IBasePresenter {

        /**
         * page and pageSize are passed as strings; the activity sends "10" for pageSize.
         */
        void otherlist(String toUser, String page,String pageSize);

        void praise(String userId, String dyId, String type);
    }

}
