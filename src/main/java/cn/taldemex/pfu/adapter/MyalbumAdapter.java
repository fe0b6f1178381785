/*
 * Binds album photos from AlbumBean.ResultBean items into item_album cells, loading the first
 * entry of each item's picture list through Glide after the ImageUrl prefix. Three flags choose
 * the look. getTypes() 1 or 2 picks free or paid, and paid also shows the pay icon. getBurn() 1
 * adds a bordered overlay over a blurred image, and getType() chooses a pink border or a grey
 * overlay within it. redenvelopes then applies a pink border, blur and red-envelope icon whenever
 * the packet amount is not "0.00". Cells at layout position 7 and later also show a "+N" mask
 * taken from the constructor count and forward taps to the Album callback.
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

public class MyalbumAdapter extends BaseQuickAdapter<AlbumBean.ResultBean, BaseViewHolder> {
   /**
    * Prefix joined directly to the first picture path with no separator added, so each path must
    * carry its own.
    */
   private static final String ImageUrl = "http://media.example";
   /**
    * Count shown as "+N" on cells at position 7 and later; 0 hides the mask there. Only the
    * constructor sets it.
    */
   private int one;
   /**
    * Tap callback for cells at position 7 and later; while it is null, taps do nothing.
    */
   private Album album;

    /**
     * size becomes the "+N" count, e.g. 12 shows "+12" on cells from position 7 on.
     */
    public MyalbumAdapter(int size) {
        super(R.layout.item_album);
        this.one=size;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NonNull final BaseViewHolder helper, AlbumBean.ResultBean item) {
        RadiusImageView iv_photo = helper.getView(R.id.iv_photo);
        ImageView iv_pay = helper.getView(R.id.iv_pay);
        // Hidden first because cells are recycled; only the paid branches below make it visible
        // again.
        iv_pay.setVisibility(View.GONE);
        LinearLayout ll_burn = helper.getView(R.id.ll_burn);
        ImageView iv_burn = helper.getView(R.id.iv_burn);
        TextView tvSize = helper.getView(R.id.tv_Size);
        LinearLayout ll_people = helper.getView(R.id.ll_people);
        RadiusImageView ll_Mask = helper.getView(R.id.ll_Mask);

        //人脸以及提示
        if (item.getIs_people() == 1) {
            // Only the value 1 shows the face prompt; every other value hides it, so a recycled
            // cell is reset either way.
            ll_people.setVisibility(View.VISIBLE);
        } else {
            ll_people.setVisibility(View.GONE);
        }
        // Cells at positions 0 to 6 take the else branch, which always hides the mask and count
        // and sets no click listener. From the eighth cell on, the mask depends on one and taps
        // are forwarded.
        if (helper.getLayoutPosition() >= 7) {
            // With one at 0 the mask and count are hidden; otherwise, e.g. one = 5, the count
            // reads "+5".
            if (one == 0) {
                ll_Mask.setVisibility(View.GONE);
                tvSize.setVisibility(View.GONE);
            } else {
                ll_Mask.setVisibility(View.VISIBLE);
                tvSize.setVisibility(View.VISIBLE);
                tvSize.setText("+" + one);
            }

            // Items whose getTypes() is neither 1 nor 2 skip both branches and get no image load
            // in this call.
            if (item.getTypes() == 1) {//免费
                // With burn set, the cell gets border width 5, a visible overlay and a blurred
                // image. getType() 1 picks the pink border; any other value picks the grey border
                // and grey overlay.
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
                        // This burn icon can still be replaced by the red-envelope icon in the
                        // redenvelopes call that follows.
                        iv_burn.setBackgroundResource(R.mipmap.album_burn);
                        // Called after the burn styling so that a non-zero packet replaces the
                        // burn icon with the red-envelope icon. The grey branch below does not
                        // call it, so a grey cell keeps its burn icon.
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
                    // Without burn, the overlay is hidden, the border width is zero and the image
                    // loads unblurred; redenvelopes may still switch on the blur, pink border and
                    // overlay.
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
                // The paid icon is set visible here; it is hidden at the start of this method, so
                // a recycled row does not keep it for later free items.
                iv_pay.setVisibility(View.VISIBLE);
                // The paid branches repeat the free ones step for step; only the pay icon shown
                // above differs.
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

            // Passes the tapped view and reads the layout position at tap time, so the callback
            // gets the cell's current position even after the list shifts.
            iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (album != null) {
                        album.album(v,helper.getLayoutPosition());
                    }
                }
            });
        } else {
            // Cells before position 7 always hide the mask and count, whatever the value of one.
            ll_Mask.setVisibility(View.GONE);
            tvSize.setVisibility(View.GONE);
            if (item.getTypes() == 1) {//免费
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
            } else if (item.getTypes() == 2) {//付费
                // Same styling rules as the paid branch for positions 7 and up, but no tap
                // listener is set for these cells.
                iv_pay.setVisibility(View.VISIBLE);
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
    }

    /**
     * Acts only when the packet text differs from "0.00". For example, "2.50" gives the pink
     * border, visible overlay, blurred image and red-envelope icon, while "0.00" leaves the cell
     * as the caller set it. getPacket() must not be null, and getPic() must hold at least one
     * entry, because get(0) on an empty list throws.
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
            // Glide cancels the earlier request on the same view, so this blurred load is the one
            // shown even if the caller already started an unblurred one.
            Glide.with(mContext)
                    .load(ImageUrl + item.getPic().get(0))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(35, 1)).placeholder(R.mipmap.glideerror))
                    .into(iv_photo);
            iv_burn.setBackgroundResource(R.drawable.redenvelopes);
        }
    }

    /**
     * Receives the tapped view and its layout position for taps on cells at position 7 and later.
     */
    public interface Album {
       void album(View view,int position);
    }

    /**
     * Read only when a tap happens, so it can be set or replaced after cells are already bound.
     */
    public void setAlbum(Album album) {
        this.album = album;
    }
}
