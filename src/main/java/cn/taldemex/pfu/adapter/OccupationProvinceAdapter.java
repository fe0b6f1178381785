/*
 * Shows province names as a single-choice list and highlights the row whose layout position equals
 * thisPosition. setThisPosition only stores the value, so the highlight moves only when rows are
 * bound again. Clicks and long clicks on the name are passed by position to a listener of type
 * MemberCenterAdapter.OnItemClickListener.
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
import com.example.lib_framework.bean.OccupationBean;

public class OccupationProvinceAdapter extends BaseQuickAdapter<OccupationBean, BaseViewHolder> {
    public OccupationProvinceAdapter() {
        super(R.layout.item_residentcity);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, OccupationBean bean) {
        final TextView tv_Province = helper.getView(R.id.tv_Province);
        tv_Province.setText(bean.getName());
        LinearLayout ll_TextBackground = helper.getView(R.id.ll_TextBackground);
        //高亮当前选中项
        if (helper.getLayoutPosition() == getthisPosition()) {
            arr = String.valueOf(helper.getLayoutPosition());
            ll_TextBackground.setBackgroundResource(R.drawable.shape_residentclick_violet);
            tv_Province.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            ll_TextBackground.setBackgroundResource(R.drawable.shape_residentcityitem_background);
            tv_Province.setTextColor(Color.parseColor("#3B3B3B"));
        }
        // The listener is checked at bind time, so rows bound before it is set get no click
        // handlers until they are bound again.
        if (onRecyclerViewItemClickListener != null) {
            tv_Province.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onClick(helper.getLayoutPosition());
                }
            });
            tv_Province.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onRecyclerViewItemClickListener.onLongClick(helper.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so a normal click can
                    // still be delivered after it.
                    return false;
                }
            });
        }
    }

    public String arr;
    /**
     * Starts at 0, so the first row is highlighted until setThisPosition is called.
     */
    private int thisPosition;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        thisPosition = position;
    }

    /**
     * Its type is MemberCenterAdapter's listener interface, not the OnItemClickListener declared
     * in this class.
     */
    private MemberCenterAdapter.OnItemClickListener onRecyclerViewItemClickListener;

    public void setOnRecyclerViewItemClickListener(MemberCenterAdapter.OnItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }
}
