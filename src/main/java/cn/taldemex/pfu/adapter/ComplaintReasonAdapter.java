/*
 * Single-choice list of reasons. Each row shows an OccupationBean label and looks selected only
 * when its layout position equals thisPosition. After setThisPosition, rows show the new look only
 * once they rebind, and binding the selected row records its position as a string in arr. Clicks
 * and long clicks are forwarded with the row position to a listener of type
 * MemberCenterAdapter.OnItemClickListener.
 */
package cn.taldemex.pfu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.OccupationBean;

public class ComplaintReasonAdapter extends BaseQuickAdapter<OccupationBean, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing appears selected until setThisPosition is called.
     */
    private int thisPosition = -1;

    public ComplaintReasonAdapter() {
        super(R.layout.item_complaintreason);
    }

    private MemberCenterAdapter.OnItemClickListener onRecyclerViewItemClickListener;
    public String arr;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OccupationBean item) {
        TextView Tang = helper.getView(R.id.tv_Title);
        Tang.setText(item.occupation);
        LinearLayout ll = helper.getView(R.id.ll_Shape);
        ImageView Real = helper.getView(R.id.iv_Shape);
        // Both branches set both backgrounds so a recycled row never keeps the selected look. arr
        // is written only when the selected row binds, so it keeps its last value, or null, at
        // other times.
        if (helper.getLayoutPosition() == getthisPosition()) {
            arr = String.valueOf(helper.getLayoutPosition());
            Real.setBackgroundResource(R.mipmap.report_roundture);
            ll.setBackgroundResource(R.drawable.shape_complainbackground_ture);
        } else {
            Real.setBackgroundResource(R.mipmap.report_roundfalse);
            ll.setBackgroundResource(R.drawable.shape_complainbackground);
        }

        // Listeners are attached only if one was registered before the bind. A listener set later
        // reaches a row only after that row rebinds.
        if (onRecyclerViewItemClickListener != null) {
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onClick(helper.getLayoutPosition());
                }
            });
            ll.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onRecyclerViewItemClickListener.onLongClick(helper.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so Android may also
                    // deliver a normal click when the finger lifts.
                    return false;
                }
            });
        }

    }
    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
    public void setOnRecyclerViewItemClickListener(MemberCenterAdapter.OnItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }


    //接口定义
    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }
}
