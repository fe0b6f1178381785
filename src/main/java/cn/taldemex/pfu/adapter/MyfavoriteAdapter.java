/*
 * Fills an lv_item_nearby row for each favorited user from MyfavoriteBean.ResultBean: name, city,
 * age, occupation, distance, last login time, photo count, avatar and several badges. Each bind
 * forces the rl_News area visible and routes its taps, by layout position, to the Collection
 * callback. The callback is read at click time, and taps do nothing while it is unset.
 */
package cn.taldemex.pfu.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.view.RadiusImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.MyfavoriteBean;

/*
收藏的通用适配器
 */
public class MyfavoriteAdapter extends BaseQuickAdapter<MyfavoriteBean.ResultBean, BaseViewHolder> {
    public MyfavoriteAdapter() {
        super(R.layout.lv_item_nearby);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, MyfavoriteBean.ResultBean bean) {
        //加载数据
        helper.setText(R.id.tv_NearbyItem_Name, bean.getUser_name());
        helper.setText(R.id.tv_NearbyItem_City, bean.getCity());
        // The age number gets a years suffix attached directly, so 25 is shown with the suffix
        // right after it.
        helper.setText(R.id.tv_NearbyItem_UserInfo, bean.getUser_age() + "岁");
        helper.setText(R.id.tv_NearbyItem_Skill, bean.getOccupation());
        helper.setText(R.id.tv_NearbyItem_Loc, bean.getUser_distance());
        helper.setText(R.id.tv_NearbyItem_Online, bean.getLast_login_datetime());
        // The photo count comes as a string and is parsed for the comparison: "150" shows "99+",
        // while "42" is shown unchanged as "42".
        if (Integer.valueOf(bean.getImgcount()) > 99) {
            helper.setText(R.id.tv_NearbyItem_ImgSize, "99+");
        } else {
            helper.setText(R.id.tv_NearbyItem_ImgSize, bean.getImgcount());
        }
        RadiusImageView headImage = helper.getView(R.id.iv_NearbyItem_HeadImg);
        TextView realUserText = helper.getView(R.id.tv_NearbyItem_RealUser);
        // Identity authentication is an int in this bean, and only the value 2 shows the real-user
        // label.
        if (bean.getIs_identity_authentication() == 2) {
            realUserText.setVisibility(View.VISIBLE);
        } else {
            realUserText.setVisibility(View.GONE);
        }
        // The avatar path is appended to the same fixed image host prefix before Glide loads it
        // into the rounded image view.
        Glide.with(mContext).load("http://images.example" + bean.getUser_head()).into(headImage);

        RelativeLayout newsLayout = helper.getView(R.id.rl_News);
        // Made visible on every bind, so the row does not depend on the layout's initial
        // visibility for this area.
        newsLayout.setVisibility(View.VISIBLE);
        newsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collection != null) {
                    // The callback receives only the position and must look up the bean itself.
                    collection.collection(helper.getLayoutPosition());
                }
            }
        });
        TextView goodsText = helper.getView(R.id.tv_Goods);
        TextView privacyText = helper.getView(R.id.tv_NearbyItem_Privacy);
        // "1" shows the tv_Goods label; any other value hides it.
        if (bean.getNvshen().equals("1")) {
            goodsText.setVisibility(View.VISIBLE);
        } else {
            goodsText.setVisibility(View.GONE);
        }
        TextView redText = helper.getView(R.id.tv_red);
        // img_auth chooses one of two labels: "1" shows only tv_red, "2" shows only the privacy
        // label, and any other value hides both. Each branch sets both views, so a recycled row
        // keeps no earlier state.
        if (bean.getImg_auth().equals("1")) {
            redText.setVisibility(View.VISIBLE);
            privacyText.setVisibility(View.GONE);
        } else if (bean.getImg_auth().equals("2")) {
            redText.setVisibility(View.GONE);
            privacyText.setVisibility(View.VISIBLE);
        } else {
            redText.setVisibility(View.GONE);
            privacyText.setVisibility(View.GONE);
        }

    }

    /**
     * Null until setCollection is called.
     */
    private Collection collection;

    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    public interface Collection {
        public void collection(int position);
    }
}
