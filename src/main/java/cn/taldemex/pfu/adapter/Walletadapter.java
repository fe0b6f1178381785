/*
 * Binds each package's money with 元 appended. It colours the cell by comparing the cell's layout
 * position with thisPosition. Taps and long taps are reported as positions to an
 * OnItemClickListener borrowed from MemberCenterAdapter. thisPosition changes only through
 * setThisPosition, so the owner has to set it on a tap and refresh the list for the pick to show.
 */
package cn.taldemex.pfu.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.RechargeListBean;

/**
 * Recharge packages of the wallet grid: the amount of each, the one at thisPosition tinted as
 * picked; taps go to the MemberCenterAdapter listener. Nothing is picked until a tap sets it
 * (thisPosition starts at -1).
 */
public class Walletadapter extends BaseQuickAdapter<RechargeListBean.DataBean, BaseViewHolder> {
    private int thisPosition = -1;
    private MemberCenterAdapter.OnItemClickListener onRecyclerViewItemClickListener;

    public Walletadapter() {
        super(R.layout.item_wallet);
    }

    /**
     * For example, a money of 30 binds as "30元". Both branches below set the background and the
     * text colour, so recycled cells keep no old tint.
     */
    @Override
    protected void convert(@NonNull final BaseViewHolder helper, RechargeListBean.DataBean item) {
        //充值金额
        helper.setText(R.id.tv_price, item.getMoney() + "元");
        TextView tv_price = helper.getView(R.id.tv_price);
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        if (helper.getLayoutPosition() == getthisPosition()) {
            //选中, 紫色
            ll_content.setBackgroundResource(R.drawable.shape_memberitem_purple);
            tv_price.setTextColor(Color.parseColor("#FF8593FF"));
        } else {
            ll_content.setBackgroundResource(R.drawable.shape_memberitem_with);
            tv_price.setTextColor(Color.parseColor("#3F4140"));
        }
        // The whole cell takes the tap. The position is read when tapped, so it stays right after
        // items move.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onClick(helper.getLayoutPosition());
                }
            }
        });
        ll_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onLongClick(helper.getLayoutPosition());
                }
                // Returning false leaves the long press unconsumed, so a click may still follow
                // it.
                return false;
            }
        });
    }

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Call notifyDataSetChanged afterwards for the tint to move.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    /**
     * The listener may be set before or after binding, because both handlers check it for null
     * when tapped.
     */
    public void setOnRecyclerViewItemClickListener(MemberCenterAdapter.OnItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }
}
