/*
 * Shows evaluation labels, with each row displaying an item's content and its count.
 */
package cn.taldemex.pfu.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.EvaluationItemBean;

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationItemBean.DataBean, BaseViewHolder> {
    public EvaluationAdapter() {
        super(R.layout.item_evaluation);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EvaluationItemBean.DataBean item) {
        TextView lable = helper.getView(R.id.tv_label);
        TextView tv_Num = helper.getView(R.id.tv_num);
        lable.setText(item.getContent());
        // String.valueOf is needed because setText with a plain int would be taken as a string
        // resource id.
        tv_Num.setText(String.valueOf(item.getNum()));
    }
}
