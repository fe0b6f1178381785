/*
 * Fills each item_rewards row from a DateListBean.ResultBean with the date, the count as given,
 * and the reach flag turned into text.
 */
package cn.taldemex.pfu.adapter;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.DateListBean;

/**
 * Online record by date, under the columns 日期 / 在线次数 / 是否达标 that RewardsVipTowFragment
 * sets on item_rewardsvip.
 */
public class RewardsAdapter extends BaseQuickAdapter<DateListBean.ResultBean, BaseViewHolder> {

    public RewardsAdapter() {
        super(R.layout.item_rewards);
    }

    /**
     * Every view is set on each bind, so recycled rows carry nothing over. Any is_reach other than
     * "1", null included, shows 未达标.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, DateListBean.ResultBean item) {
        helper.setText(R.id.tv_invitation, item.getDate());
        helper.setText(R.id.tv_state, item.getNum());
        // is_reach "1" 达标
        helper.setText(R.id.tv_reward, "1".equals(item.getIs_reach()) ? "已达标" : "未达标");
    }
}
