/*
 * Binds blacklist entries to rows that show the user's name and avatar. A tap on a row's shield
 * button is reported with the row position to a Shield callback registered through setShield. If
 * no callback has been set, the tap does nothing.
 */
package cn.taldemex.pfu.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.view.RadiusImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.BlacklistBean;

public class BlackListAdapter extends BaseQuickAdapter<BlacklistBean.DataBean, BaseViewHolder> {
    public BlackListAdapter() {
        super(R.layout.item_blacklist);
    }
    private Shield shield ;
    @Override
    protected void convert(@NonNull BaseViewHolder helper, BlacklistBean.DataBean item) {
        // The listener is attached on every bind and reads the position at click time, so a
        // recycled view reports the row it currently shows.
        helper.setText(R.id.tv_Name,item.getUser_name())
                .setOnClickListener(R.id.tv_Shield, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shield!=null){
                            shield.Shield(helper.getPosition());
                        }
                    }
                });

        RadiusImageView Image = helper.getView(R.id.iv_head);
        // The avatar URL is built by putting a fixed host in front of the item's head path.
        Glide.with(mContext)
                .load("http://images.example" + item.getUser_head()).into(Image);

    }
    public void setShield(Shield shield){
        this.shield = shield;
    }
    public interface Shield {
        void Shield(int position);
    }
}
