/*
 * Declares the view and presenter halves of the rewards screen, where each presenter method issues
 * one request and each view method receives that request's response, with yqrExchange named on
 * both sides.
 */
package cn.taldemex.pfu.activity.rewards;

import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.base.IBaseView;
import com.example.lib_framework.bean.PromotionBean;
import com.example.lib_framework.bean.RewardRulesBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.bean.yqrListBean;

public class RewardsContract {
    interface View extends IBaseView {
        void onPromotion(PromotionBean bean);
        void onYqrList(yqrListBean bean);
        void yqrExchange(WithDynamBean bean);
        void rewardRules(RewardRulesBean bean);
    }

    interface Presenter extends IBasePresenter {
        void Promotion();
        void yqrList();
        void yqrExchange();
        void rewardRules();
    }
}
