/*
 * Binds album photo items into item_album grid cells, choosing the border, the badges and the
 * image for each item. convert reads three integer flags on each item (types, burn, type) and the
 * packet string. Each combination sets the photo border and the burn badge and its icon, then
 * loads the first picture with Glide; redenvelopes runs after those defaults, so a packet other
 * than "0.00" overrides them. Cells at layout position 7 and later also get a mask with a "+count"
 * label, taken from the constructor's value, and a click listener that forwards to the Album
 * callback set through setAlbum.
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

public class PhotoAdapter extends BaseQuickAdapter<AlbumBean.ResultBean,BaseViewHolder> {
    /**
     * Count shown as "+one" on the mask of every cell at position 7 or later; zero hides the mask
     * and label instead. It is fixed at construction.
     */
    private int one;
    /**
     * Click callback for cells at position 7 or later; it may stay null, and then clicks do
     * nothing.
     */
    private Album album;
    public PhotoAdapter(int one){
        super(R.layout.item_album);
        this.one=one;
    }
    /**
     * Runs on every bind, including rebinds of recycled holders, which is why visibilities such as
     * iv_pay and ll_people are set explicitly each time instead of being left at their layout
     * defaults.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AlbumBean.ResultBean item) {
        RadiusImageView photo=helper.getView(R.id.iv_photo);
        ImageView iv_pay=helper.getView(R.id.iv_pay);
        // Hidden first so a recycled cell does not keep the pay badge from a types 2 item; only
        // the types 2 branches show it again.
        iv_pay.setVisibility(View.GONE);
        LinearLayout ll_burn=helper.getView(R.id.ll_burn);
        ImageView iv_burn=helper.getView(R.id.iv_burn);
        TextView tv_size=helper.getView(R.id.tv_Size);

        LinearLayout ll_people=helper.getView(R.id.ll_people);
        // ll_people is shown only when is_people equals 1; any other value, including 0, hides it.
        if(item.getIs_people()==1){
            ll_people.setVisibility(View.VISIBLE);
        }else {
            ll_people.setVisibility(View.GONE);
        }
        RadiusImageView ll_Mask=helper.getView(R.id.ll_Mask);
        // Layout position, not data content, picks the branch: positions 0 to 6 show the plain
        // photo, and 7 and later get the mask. For example, with one = 12 a cell at position 7 or
        // 9 shows "+12", while with one = 0 those cells look like the earlier ones except for the
        // click listener.
        if(helper.getLayoutPosition()>=7){
            if(one==0){
                ll_Mask.setVisibility(View.GONE);
                tv_size.setVisibility(View.GONE);
            }else {
                ll_Mask.setVisibility(View.VISIBLE);
                tv_size.setVisibility(View.VISIBLE);
                tv_size.setText("+"+one);
            }
            // types 1 and 2 run the same border and burn logic, and types 2 only adds the pay
            // badge. An item whose types is neither value gets no image load and no border or
            // badge change here.
            if(item.getTypes()==1){
                // Three cases follow: burn 1 with type 1 (border, burn badge, then the packet
                // check), burn 1 with any other type (border plus the shape_album_red badge
                // background, with no packet check), and burn other than 1 (no border, badge
                // hidden, then the packet check).
                if(item.getBurn()==1){
                    if(item.getType()==1){
                        photo.setBorderWidth(5);
                        photo.setBorderColor(Color.parseColor("#E57E8F"));
                        ll_burn.setVisibility(View.VISIBLE);
                        // The URL is a fixed host prefix with the first pic entry appended, so
                        // getPic() must hold at least one element; the mipmap placeholder shows
                        // while Glide loads.
                        Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                                .placeholder(R.mipmap.glideerror))
                                .into(photo);
                        iv_burn.setBackgroundResource(R.mipmap.album_burn);
                        // Called after the burn defaults so that, when the packet differs from
                        // "0.00", its red-envelope icon replaces album_burn on iv_burn.
                        PhotoAdapter.this.redenvelopes(item,photo,ll_burn,iv_burn);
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
                    // Clears the border and badge, then lets redenvelopes add them back. Example:
                    // burn 0 with packet "5.00" ends with border width 5, ll_burn visible and the
                    // redenvelopes icon, while burn 0 with packet "0.00" stays plain with width 0.
                    ll_burn.setVisibility(View.GONE);
                    photo.setBorderWidth(0);
                    photo.setBorderColor(Color.parseColor("#ffffff"));
                    Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                            .placeholder(R.mipmap.glideerror))
                            .into(photo);
                    PhotoAdapter.this.redenvelopes(item,photo,ll_burn,iv_burn);
                }
            }else if(item.getTypes()==2){
                iv_pay.setVisibility(View.VISIBLE);
                if(item.getBurn()==1){
                    if(item.getType()==1){
                        photo.setBorderWidth(5);
                        photo.setBorderColor(Color.parseColor("#E57E8F"));
                        ll_burn.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                                .placeholder(R.mipmap.glideerror))
                                .into(photo);
                        iv_burn.setBackgroundResource(R.mipmap.album_burn);
                        PhotoAdapter.this.redenvelopes(item,photo,ll_burn,iv_burn);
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
                    PhotoAdapter.this.redenvelopes(item,photo,ll_burn,iv_burn);
                }
            }
            // The listener is attached only in this position 7+ branch.
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(album!=null){
                        // getLayoutPosition is read when the click happens, not at bind time, so
                        // the reported position follows later moves of the item.
                        album.album(v,helper.getLayoutPosition());
                    }
                }
            });
        }else {
            // Positions below 7 never show the mask or the count label, whatever one holds.
            ll_Mask.setVisibility(View.GONE);
            tv_size.setVisibility(View.GONE);
            // Same types/burn/type tree as in the position 7+ branch above, without the click
            // listener.
            if(item.getTypes()==1){
                if(item.getBurn()==1){
                    if(item.getType()==1){
                        photo.setBorderWidth(5);
                        photo.setBorderColor(Color.parseColor("#E57E8F"));
                        ll_burn.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                                .placeholder(R.mipmap.glideerror))
                                .into(photo);
                        iv_burn.setBackgroundResource(R.mipmap.album_burn);
                        PhotoAdapter.this.redenvelopes(item,photo,ll_burn,iv_burn);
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
                    PhotoAdapter.this.redenvelopes(item,photo,ll_burn,iv_burn);
                }
            }else if(item.getTypes()==2){
                iv_pay.setVisibility(View.VISIBLE);
                if(item.getBurn()==1){
                    if(item.getType()==1){
                        photo.setBorderWidth(5);
                        photo.setBorderColor(Color.parseColor("#E57E8F"));
                        ll_burn.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                                .placeholder(R.mipmap.glideerror))
                                .into(photo);
                        iv_burn.setBackgroundResource(R.mipmap.album_burn);
                        PhotoAdapter.this.redenvelopes(item,photo,ll_burn,iv_burn);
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
                    PhotoAdapter.this.redenvelopes(item,photo,ll_burn,iv_burn);
                }
            }
        }
    }
    // Marks photos carrying a red envelope (packet other than "0.00")
    private void redenvelopes(AlbumBean.ResultBean item, RadiusImageView iv_When, LinearLayout ll_burn, ImageView iv_burn){
        // getPacket() must not be null, since equals is called on it. The comparison is exact
        // text, so a value such as "0" or "0.0" counts as carrying a packet.
        if(!item.getPacket().equals("0.00")){
            iv_When.setBorderWidth(5);
            iv_When.setBorderColor(Color.parseColor("#E57E8F"));
            ll_burn.setVisibility(View.VISIBLE);
            // Loads the same first picture again into the photo view, with the same URL and
            // placeholder as convert.
            Glide.with(mContext).load("http://img-host.example"+item.getPic().get(0)).apply(new RequestOptions()
                    .placeholder(R.mipmap.glideerror))
                    .into(iv_When);
            // Overrides album_burn when convert set it earlier in the same bind.
            iv_burn.setBackgroundResource(R.drawable.redenvelopes);
        }
    }
    /**
     * Callback for taps on cells at position 7 or later; it receives the tapped view and its
     * layout position.
     */
    public interface Album {
        void album(View v, int position);
    }
    /**
     * The field is read inside each click, so a callback set after cells are bound still receives
     * their clicks; passing null silences them.
     */
    public void setAlbum(Album album){
        this.album=album;
    }
}
