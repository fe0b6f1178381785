/*
 * Binds each ResidentCityBean to a row showing its name. It colours the row by comparing the row's
 * layout position with thisPosition. Taps and long taps are forwarded as positions to an
 * OnItemClickListener borrowed from MemberCenterAdapter. thisPosition changes only through
 * setThisPosition, so a tap alone moves no highlight.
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
import com.example.lib_framework.bean.ResidentCityBean;

/**
 * Province column of the resident-city picker: one province name a row, the row at thisPosition
 * highlighted; taps go to the MemberCenterAdapter listener.
 */
public class ResidentProvinceAdapter extends BaseQuickAdapter<ResidentCityBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first province is highlighted before any tap.
     */
    private int thisPosition;
    private MemberCenterAdapter.OnItemClickListener onRecyclerViewItemClickListener;

    public ResidentProvinceAdapter() {
        super(R.layout.item_residentcity);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, ResidentCityBean bean) {
        TextView tv_Province = helper.getView(R.id.tv_Province);
        tv_Province.setText(bean.getName());
        LinearLayout ll_TextBackground = helper.getView(R.id.ll_TextBackground);
        //高亮当前选中的省份
        if (helper.getLayoutPosition() == getthisPosition()) {
            ll_TextBackground.setBackgroundResource(R.drawable.shape_residentclick_violet);
            tv_Province.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            ll_TextBackground.setBackgroundResource(R.drawable.shape_residentcityitem_background);
            tv_Province.setTextColor(Color.parseColor("#3B3B3B"));
        }
        // The listener is read at tap time, so one set after binding still gets the taps.
        tv_Province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // right after rows move.
                    onRecyclerViewItemClickListener.onClick(helper.getLayoutPosition());
                }
            }
        });
        tv_Province.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onLongClick(helper.getLayoutPosition());
                }
                // Returning false leaves the long press unconsumed, so a normal click can still
                // follow it.
                return false;
            }
        });
    }

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Call notifyDataSetChanged afterwards for the highlight to move.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public void setOnRecyclerViewItemClickListener(MemberCenterAdapter.OnItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }
}
