/*
 * Fills each item_rewards row of the invited-user list with the name, state and earnings exactly
 * as the bean gives them.
 */
package cn.taldemex.pfu.adapter;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.yqrListBean;

/**
 * Invited users on the rewards screens, under the columns 邀请人 / 状态 / 奖励 of item_rewardsvip.
 */
public class RewardsVipAdapter extends BaseQuickAdapter<yqrListBean.DataBean, BaseViewHolder> {

    public RewardsVipAdapter() {
        // Uses item_rewards, the same row layout as RewardsAdapter, and fills the same three text
        // views.
        super(R.layout.item_rewards);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, yqrListBean.DataBean item) {
        helper.setText(R.id.tv_invitation, item.getName());
        helper.setText(R.id.tv_state, item.getState());
        helper.setText(R.id.tv_reward, item.getShouyi());
    }
}
