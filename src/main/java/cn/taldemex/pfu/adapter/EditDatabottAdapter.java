/*
 * Plain string list in which each row's name text is the string itself, with no click handling.
 */
package cn.taldemex.pfu.adapter;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EditDatabottAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EditDatabottAdapter() {
        super(R.layout.item_residentrgodic);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_Name,item);
    }
}
