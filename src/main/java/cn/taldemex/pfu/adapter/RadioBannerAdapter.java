/*
 * Feeds a youth banner with full-size, center-cropped images, one per entry. Each image is loaded
 * from a fixed host prefix plus the entry's img path, with rounded corners.
 */
package cn.taldemex.pfu.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.taldemex.pfu.utils.ImageHolder.ImageHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.lib_framework.bean.RadiobannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class RadioBannerAdapter extends BannerAdapter<RadiobannerBean.ResultBean, ImageHolder> {
    public RadioBannerAdapter(List<RadiobannerBean.ResultBean> datas) {
        super(datas);
    }

    /**
     * Replaces the held entries in place and redraws. If data is the very list stored in mDatas,
     * clear() empties it before addAll copies it.
     */
    public void updateData(List<RadiobannerBean.ResultBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, RadiobannerBean.ResultBean data, int position, int size) {
        // Glide's RoundedCorners takes its radius in pixels, so 30 gives a fixed 30 px corner
        // whatever the screen density.
        Glide.with(holder.itemView).load("http://img-host.example"+data.getImg()).thumbnail(Glide.with(holder.itemView).load("")).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
    }
}
