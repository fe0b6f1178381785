/*
 * Binds membership plan rows from MemberCenterBean.DataBean items into item_membercenter views and
 * keeps track of one highlighted row. convert fills in the texts and shows a discount icon when
 * discount mode is on and the item has a price other than "0.00". It also shows a hot icon, and
 * paints the row purple when the row's layout position equals thisPosition. Callers set the
 * discount flag, the highlighted index and the click listener through setters. convert reads all
 * three at bind time, so a change shows only on rows bound after it.
 */
package cn.taldemex.pfu.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.MemberCenterBean;

public class MemberCenterAdapter extends BaseQuickAdapter<MemberCenterBean.DataBean, BaseViewHolder> {

    /**
     * Read at bind time, so rows bound while it is still null get no click or long-click handlers.
     */
    private OnItemClickListener onRecyclerViewItemClickListener;

    /**
     * Only the value 1 turns the discount check on; any other value hides the discount icon on
     * every row.
     */
    private int discount = 0;//是否有折扣
    /**
     * Index of the highlighted row; the default 0 highlights the first row until a caller sets
     * another.
     */
    private int thisPosition;
    /**
     * Set to the highlighted row's position as text when that row binds, e.g. "3" when row 3 binds
     * while thisPosition is 3; rows that are not highlighted leave it unchanged.
     */
    public String arr;

    public MemberCenterAdapter() {
        super(R.layout.item_membercenter);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, MemberCenterBean.DataBean item) {
        //会员标题
        helper.setText(R.id.tv_vip_name, item.getVip_name());
        //多久
        helper.setText(R.id.tv_chang, item.getChang());

        // The price gets a "元" suffix, so "30" shows as "30元"; vip_price is shown exactly as
        // returned.
        helper.setText(R.id.tv_vip_price, item.getPrice() + "元");
        helper.setText(R.id.tv_Currency, item.getVip_price());

        TextView tv_Currency = helper.getView(R.id.tv_Currency);
        TextView tv_CurrencyTip = helper.getView(R.id.tv_CurrencyTip);

        LinearLayout ll_content = helper.getView(R.id.ll_content);
        TextView tv_vip_name = helper.getView(R.id.tv_vip_name);
        ImageView iv_VipRec = helper.getView(R.id.iv_VipRec);
        TextView tv_chang = helper.getView(R.id.tv_chang);
        TextView tv_vip_price = helper.getView(R.id.tv_vip_price);
        ImageView iv_VipDiscount = helper.getView(R.id.iv_VipDiscount);

        if (discount == 1) {
            // The test compares text, so only the exact string "0.00" counts as no discount; e.g.
            // vip_discount_price "5.00" with discount_price "0.00" shows the icon. Neither price
            // may be null here.
            if (!item.getVip_discount_price().equals("0.00") || !item.getDiscount_price().equals("0.00")) {
                //显示折扣图片icon
                iv_VipDiscount.setVisibility(View.VISIBLE);
            } else {
                //隐藏
                iv_VipDiscount.setVisibility(View.INVISIBLE);
            }
        } else {
            //隐藏
            iv_VipDiscount.setVisibility(View.INVISIBLE);
        }

        // Only the string "1" marks the row as hot; getHot() must not be null.
        if (item.getHot().equals("1")) {
            //热门
            iv_VipRec.setVisibility(View.VISIBLE);
        } else {
            //隐藏
            iv_VipRec.setVisibility(View.INVISIBLE);
        }

        // Both branches set the background and all five text colours, so a recycled row never
        // keeps the colours of the row it showed before.
        if (helper.getLayoutPosition() == getthisPosition()) {
            arr = helper.getLayoutPosition() + "";
            //设置紫色
            ll_content.setBackgroundResource(R.drawable.shape_memberitem_purple);
            tv_vip_name.setTextColor(Color.parseColor("#FF8593FF"));
            tv_chang.setTextColor(Color.parseColor("#FF8593FF"));
            tv_vip_price.setTextColor(Color.parseColor("#FF8593FF"));
            tv_Currency.setTextColor(Color.parseColor("#FF8593FF"));
            tv_CurrencyTip.setTextColor(Color.parseColor("#FF8593FF"));
        } else {
            ll_content.setBackgroundResource(R.drawable.shape_memberitem_with);
            tv_vip_name.setTextColor(Color.parseColor("#3F4140"));
            tv_chang.setTextColor(Color.parseColor("#3F4140"));
            tv_vip_price.setTextColor(Color.parseColor("#293535"));
            tv_Currency.setTextColor(Color.parseColor("#838989"));
            tv_CurrencyTip.setTextColor(Color.parseColor("#838989"));
        }

        // The handlers read helper.getLayoutPosition() at click time instead of capturing the bind
        // position, so they report the row's current place after items move.
        if (onRecyclerViewItemClickListener != null) {
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onClick(helper.getLayoutPosition());
                }
            });
            ll_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onRecyclerViewItemClickListener.onLongClick(helper.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so the view can still go
                    // on to its normal handling.
                    return false;
                }
            });
        }
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Only stores the index; rows repaint with the new highlight when they are next bound.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }

    public void setOnRecyclerViewItemClickListener(OnItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }
}
