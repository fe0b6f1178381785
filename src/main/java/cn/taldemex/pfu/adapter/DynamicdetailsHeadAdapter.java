/*
 * Shows the avatars of users who liked a post as circular images, each head path loaded under a
 * fixed host through Glide. Rows carry no text or listeners.
 */
package cn.taldemex.pfu.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.DynamicdetailsBean;

public class DynamicdetailsHeadAdapter extends BaseQuickAdapter<DynamicdetailsBean.ResultBean.ZanBean, BaseViewHolder> {

    public DynamicdetailsHeadAdapter() {
        super(R.layout.item_dynamicdetailshead);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicdetailsBean.ResultBean.ZanBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        Glide.with(mContext)
                .load("http://images.example" + item.getHead_100())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_head);
    }
}
