/*
 * Pairs the invitee-list and online-date requests with the view callbacks that receive their
 * responses for the first VIP tab page.
 */
package cn.taldemex.pfu.activity.rewards;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.DateListBean;
import com.example.lib_framework.bean.yqrListBean;

public class RewardsVipFragmentContract {
    interface View extends IBaseView {
        void onYqrList(yqrListBean bean);
        void onLineDateList(DateListBean bean);
    }

    interface Presenter extends IBasePresenter {
        void yqrList();
        void LineDateList();

    }
}
