/*
 * Binds album photo items into item_album cells, the same layout PhotoAdapter uses, but renders
 * every position the same way: no mask, no count label and no click callback. ll_people is never
 * touched, so it keeps whatever the layout or an earlier bind left. convert hides the mask, label
 * and pay badge first, then applies the types/burn/type tree, and in two of its cases defers to
 * redenvelopes for the packet check.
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

public class PhotoalbumstartAdapter extends BaseQuickAdapter<AlbumBean.ResultBean,BaseViewHolder> {
    public PhotoalbumstartAdapter() {
        super(R.layout.item_album);
    }
    /**
     * Runs on every bind of a possibly recycled holder, so the hides below reset state that a
     * previous item may have left.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AlbumBean.ResultBean item) {
        RadiusImageView photo=helper.getView(R.id.iv_photo);
        ImageView iv_pay=helper.getView(R.id.iv_pay);
        LinearLayout ll_burn=helper.getView(R.id.ll_burn);
        ImageView iv_burn=helper.getView(R.id.iv_burn);
        TextView tv_size=helper.getView(R.id.tv_Size);

        LinearLayout ll_people=helper.getView(R.id.ll_people);

        RadiusImageView ll_Mask=helper.getView(R.id.ll_Mask);
        // Mask and count label always stay hidden here; only the pay badge can be turned back on,
        // and only in the types 2 branch.
        ll_Mask.setVisibility(View.GONE);
        tv_size.setVisibility(View.GONE);
        iv_pay.setVisibility(View.GONE);
        // An item whose types is neither 1 nor 2 gets no image load and no border or badge change
        // in this bind.
        if(item.getTypes()==1){
            if(item.getBurn()==1){
                // burn 1 with type 1: border, burn badge with the album_burn icon, then
                // redenvelopes may swap in the red-envelope icon.
                if(item.getType()==1){
                    photo.setBorderWidth(5);
                    photo.setBorderColor(Color.parseColor("#E57E8F"));
                    ll_burn.setVisibility(View.VISIBLE);
                    // getPic() must hold at least one entry, since only get(0) is loaded, appended
                    // to a fixed host prefix.
                    Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                            .placeholder(R.mipmap.glideerror))
                            .into(photo);
                    iv_burn.setBackgroundResource(R.mipmap.album_burn);
                    PhotoalbumstartAdapter.this.redenvelopes(item,photo,ll_burn,iv_burn);
                }else{
                    // burn 1 with any other type: the same border and badge plus the
                    // shape_album_red background, and no packet check, so album_burn stays.
                    photo.setBorderWidth(5);
                    photo.setBorderColor(Color.parseColor("#E57E8F"));
                    ll_burn.setVisibility(View.VISIBLE);
                    ll_burn.setBackgroundResource(R.drawable.shape_album_red);
                    Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                            .placeholder(R.mipmap.glideerror))
                            .into(photo);
                    iv_burn.setBackgroundResource(R.mipmap.album_burn);
                }
            }else {
                // burn other than 1 clears the border and badge, and redenvelopes below restores
                // both when the packet is not "0.00"; for example, packet "1.00" gives border
                // width 5 and the red-envelope icon.
                ll_burn.setVisibility(View.GONE);
                photo.setBorderWidth(0);
                photo.setBorderColor(Color.parseColor("#ffffff"));
                Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                        .placeholder(R.mipmap.glideerror))
                        .into(photo);
                PhotoalbumstartAdapter.this.redenvelopes(item,photo,ll_burn,iv_burn);
            }
        }else if(item.getTypes()==2){
            // iv_pay is hidden above for every item and shown only for this type.
            iv_pay.setVisibility(View.VISIBLE);
            // The same three burn/type cases as the types 1 branch follow; the pay badge is the
            // only extra.
            if(item.getBurn()==1){
                if(item.getType()==1){
                    photo.setBorderWidth(5);
                    photo.setBorderColor(Color.parseColor("#E57E8F"));
                    ll_burn.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                            .placeholder(R.mipmap.glideerror))
                            .into(photo);
                    iv_burn.setBackgroundResource(R.mipmap.album_burn);
                    PhotoalbumstartAdapter.this.redenvelopes(item,photo,ll_burn,iv_burn);
                }else{
                    photo.setBorderWidth(5);
                    photo.setBorderColor(Color.parseColor("#E57E8F"));
                    ll_burn.setVisibility(View.VISIBLE);
                    ll_burn.setBackgroundResource(R.drawable.shape_album_red);
                    Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                            .placeholder(R.mipmap.glideerror))
                            .into(photo);
                    iv_burn.setBackgroundResource(R.mipmap.album_burn);
                }
            }else {
                ll_burn.setVisibility(View.GONE);
                photo.setBorderWidth(0);
                photo.setBorderColor(Color.parseColor("#ffffff"));
                Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                        .placeholder(R.mipmap.glideerror))
                        .into(photo);
                PhotoalbumstartAdapter.this.redenvelopes(item,photo,ll_burn,iv_burn);
            }
        }
    }
    // Marks photos carrying a red envelope (packet other than "0.00")
    private void redenvelopes(AlbumBean.ResultBean item, RadiusImageView iv_When, LinearLayout ll_burn, ImageView iv_burn){
        // getPacket() must be non-null. The test is exact string equality, so "0" or "0.0" is
        // treated as carrying a packet.
        if(!item.getPacket().equals("0.00")){
            iv_When.setBorderWidth(5);
            iv_When.setBorderColor(Color.parseColor("#E57E8F"));
            ll_burn.setVisibility(View.VISIBLE);
            // Reloads the first picture into the same view with the same URL and placeholder.
            Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                    .placeholder(R.mipmap.glideerror))
                    .into(iv_When);
            // Overrides any album_burn icon set earlier in convert.
            iv_burn.setBackgroundResource(R.drawable.redenvelopes);
        }
    }
}
