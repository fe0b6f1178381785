/*
 * Shows report reasons as a single-choice list. Each row prints the item's value and a filled or
 * empty round icon, depending on whether its layout position equals the stored selection, which
 * starts at -1. Taps and long presses on a row are forwarded by position to a listener whose type
 * is declared on MemberCenterAdapter.
 */
package cn.taldemex.pfu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.ReportlistBean;

public class ReportListAdapter extends BaseQuickAdapter<ReportlistBean.ResultBean, BaseViewHolder> {
    /**
     * -1 matches no row, so every icon starts empty. setThisPosition only stores the index, and
     * icons change only when rows rebind, so callers need to notify the adapter afterwards.
     */
    private int thisPosition=-1;
    private MemberCenterAdapter.OnItemClickListener onRecyclerViewItemClickListener;
    public ReportListAdapter(){
        super(R.layout.item_reportlist);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReportlistBean.ResultBean item) {
        helper.setText(R.id.tv_name,item.getValue());
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        ImageView iv_shape = helper.getView(R.id.iv_shape);

        if (helper.getLayoutPosition() == getthisPosition()) {
            iv_shape.setBackgroundResource(R.mipmap.report_roundture);

        }
        else {
            iv_shape.setBackgroundResource(R.mipmap.report_roundfalse);
        }

        // Handlers are attached only if a listener is set when the row binds; rows bound before
        // that get none.
        if (onRecyclerViewItemClickListener != null) {

            ll_content.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onClick(helper.getLayoutPosition());
                }
            });

            ll_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onRecyclerViewItemClickListener.onLongClick(helper.getLayoutPosition());
                    // Returning false leaves the long press unconsumed, so a click may also be
                    // delivered when the finger lifts.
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

    public void setOnRecyclerViewItemClickListener(MemberCenterAdapter.OnItemClickListener onItemClickListener) {
        this.onRecyclerViewItemClickListener = onItemClickListener;
    }
    /**
     * Has the same two callbacks as the type the setter accepts, but the field and setter use
     * MemberCenterAdapter's interface, not this one.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }

}
