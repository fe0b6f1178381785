/*
 * Binds album photos from AlbumBean.ResultBean items into item_album cells with the same styling
 * rules as MyalbumAdapter, but with no "+N" count and no tap callback. Each cell loads the first
 * picture path after the ImageUrl prefix through Glide. getTypes() picks free or paid, getBurn() 1
 * adds a border, overlay and blur, and getType() picks pink or grey. redenvelopes then applies the
 * red-envelope look whenever the packet is not "0.00".
 */
package cn.taldemex.pfu.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.view.RadiusImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.AlbumBean;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MyalbumstartAdapter extends BaseQuickAdapter<AlbumBean.ResultBean, BaseViewHolder> {
    /**
     * Prefix joined directly to the first picture path with no separator added.
     */
    private static final String ImageUrl = "http://media.example";

    /**
     * Takes no count or callback, so every cell is handled the same way regardless of its
     * position.
     */
    public MyalbumstartAdapter() {
        super(R.layout.item_album);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AlbumBean.ResultBean item) {
        RadiusImageView iv_photo = helper.getView(R.id.iv_photo);
        ImageView iv_pay = helper.getView(R.id.iv_pay);
        LinearLayout ll_burn = helper.getView(R.id.ll_burn);
        ImageView iv_burn = helper.getView(R.id.iv_burn);
        TextView tvSize = helper.getView(R.id.tv_Size);
        LinearLayout ll_people = helper.getView(R.id.ll_people);
        RadiusImageView ll_Mask = helper.getView(R.id.ll_Mask);

        // The mask and count are always hidden here, so no cell ever shows a "+N" count.
        ll_Mask.setVisibility(View.GONE);
        tvSize.setVisibility(View.GONE);
        // Items whose getTypes() is neither 1 nor 2 get no styling and no image load in this call.
        if (item.getTypes() == 1) {//免费
            iv_pay.setVisibility(View.GONE);
            // With burn on, the cell gets border width 5, a visible overlay and a blurred image.
            // getType() 1 gives pink and a red-envelope check; any other value gives grey with the
            // grey overlay and no check.
            if (item.getBurn() == 1) {
                if (item.getType() == 1) {//打乱的
                    //1. 设置边框大小
                    iv_photo.setBorderWidth(5);
                    //2. 设置边框颜色
                    iv_photo.setBorderColor(Color.parseColor("#E57E8F"));
                    ll_burn.setVisibility(View.VISIBLE);
                    //模糊化
                    Glide.with(mContext)
                            .load(ImageUrl + item.getPic().get(0))
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(35, 1)).placeholder(R.mipmap.glideerror))
                            .into(iv_photo);
                    iv_burn.setBackgroundResource(R.mipmap.album_burn);
                    // Runs after the burn styling so that a non-zero packet replaces the burn icon
                    // with the red-envelope icon.
                    redenvelopes(item, iv_photo, ll_burn, iv_burn);

                } else {
                    //1. 设置边框大小
                    iv_photo.setBorderWidth(5);
                    //2. 设置边框颜色
                    iv_photo.setBorderColor(Color.parseColor("#565656"));
                    ll_burn.setVisibility(View.VISIBLE);
                    ll_burn.setBackgroundResource(R.drawable.shape_album_grey);
                    //模糊化
                    Glide.with(mContext)
                            .load(ImageUrl + item.getPic().get(0))
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(35, 1)).placeholder(R.mipmap.glideerror))
                            .into(iv_photo);
                    iv_burn.setBackgroundResource(R.mipmap.album_burn);
                }

            } else {
                // With burn off, the overlay is hidden and the plain image loads; the red-envelope
                // check can still blur it and show the overlay.
                ll_burn.setVisibility(View.GONE);
                //1. 设置边框大小
                iv_photo.setBorderWidth(0);
                //2. 设置边框颜色
                iv_photo.setBorderColor(Color.parseColor("#ffffff"));
                Glide.with(mContext)
                        .load(ImageUrl + item.getPic().get(0))
                        .apply(new RequestOptions().placeholder(R.mipmap.glideerror))
                        .into(iv_photo);
                redenvelopes(item, iv_photo, ll_burn, iv_burn);
            }
        } else if (item.getTypes() == 2) {//付费
            // Made visible here; the free branch hides it again for recycled rows.
            iv_pay.setVisibility(View.VISIBLE);
            // Paid items follow the same burn and getType() rules as free ones; only the pay icon
            // differs.
            if (item.getBurn() == 1) {
                if (item.getType() == 1) {
                    //1. 设置边框大小
                    iv_photo.setBorderWidth(5);
                    //2. 设置边框颜色
                    iv_photo.setBorderColor(Color.parseColor("#E57E8F"));
                    ll_burn.setVisibility(View.VISIBLE);
                    //模糊化
                    Glide.with(mContext)
                            .load(ImageUrl + item.getPic().get(0))
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(35, 1)).placeholder(R.mipmap.glideerror))
                            .into(iv_photo);
                    iv_burn.setBackgroundResource(R.mipmap.album_burn);
                    redenvelopes(item, iv_photo, ll_burn, iv_burn);

                } else {
                    //1. 设置边框大小
                    iv_photo.setBorderWidth(5);
                    //2. 设置边框颜色
                    iv_photo.setBorderColor(Color.parseColor("#565656"));
                    ll_burn.setVisibility(View.VISIBLE);
                    ll_burn.setBackgroundResource(R.drawable.shape_album_grey);
                    //模糊化
                    Glide.with(mContext)
                            .load(ImageUrl + item.getPic().get(0))
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(35, 1)).placeholder(R.mipmap.glideerror))
                            .into(iv_photo);
                    iv_burn.setBackgroundResource(R.mipmap.album_burn);
                }

            } else {
                ll_burn.setVisibility(View.GONE);
                //1. 设置边框大小
                iv_photo.setBorderWidth(0);
                //2. 设置边框颜色
                iv_photo.setBorderColor(Color.parseColor("#ffffff"));
                Glide.with(mContext)
                        .load(ImageUrl + item.getPic().get(0))
                        .apply(new RequestOptions().placeholder(R.mipmap.glideerror))
                        .into(iv_photo);
                redenvelopes(item, iv_photo, ll_burn, iv_burn);
            }
        }
    }

    /**
     * Acts only when the packet text is not "0.00". For example, "1.00" gives the pink border,
     * overlay, blurred image and red-envelope icon, while "0.00" changes nothing. getPacket() must
     * not be null, and getPic() needs at least one entry.
     */
    private void redenvelopes(AlbumBean.ResultBean item, RadiusImageView iv_photo, LinearLayout ll_burn, ImageView iv_burn) {
        //红包
        if (!item.getPacket().equals("0.00")) {
            //1. 设置边框大小
            iv_photo.setBorderWidth(5);
            //2. 设置边框颜色
            iv_photo.setBorderColor(Color.parseColor("#E57E8F"));
            //显示遮罩层
            ll_burn.setVisibility(View.VISIBLE);
            // Glide cancels any earlier request on the same view, so this blurred load is the one
            // that ends up shown.
            Glide.with(mContext)
                    .load(ImageUrl + item.getPic().get(0))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(35, 1)).placeholder(R.mipmap.glideerror))
                    .into(iv_photo);
            iv_burn.setBackgroundResource(R.drawable.redenvelopes);
        }
    }
}
