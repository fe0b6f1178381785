/*
 * Binds each DynamicListBean.ResultBean into an item_dynamic row. It fills the text fields, loads
 * the avatar with Glide and sets badge visibility, sex and like icons, then shows the item's
 * images in a nested three-column grid fed by a new DynamicSixthAdapter. Taps on the like area and
 * the delete area pass the holder's current layout position to the Praise and delete callbacks.
 * Those callbacks are read at click time, so they may be set before or after binding, and a tap
 * does nothing while its callback is unset.
 */
package cn.taldemex.pfu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.taldemex.pfu.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.DynamicListBean;

/**
 * 我的动态adapter
 */

public class MydynamicAdapter extends BaseQuickAdapter<DynamicListBean.ResultBean, BaseViewHolder> {


    /**
     * Every row inflates item_dynamic, and BaseQuickAdapter calls convert with that row's bean
     * each time the row is bound.
     */
    public MydynamicAdapter() {
        super(R.layout.item_dynamic);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final DynamicListBean.ResultBean item) {

        // The count is passed through String.valueOf so the CharSequence overload of setText is
        // used, not the one that takes a resource id.
        helper.setText(R.id.tv_Name, item.getName())//姓名
                .setText(R.id.tv_Content, item.getContent())//内容
                .setText(R.id.tv_Addtime, item.getAddtime())//动态时间
                .setText(R.id.tv_Num, String.valueOf(item.getNum()));

        //头像
        ImageView headImage = helper.getView(R.id.iv_HeadImg);
        // The bean holds only a path, which is appended to a fixed image host prefix before Glide
        // loads it; mContext is the context held by BaseQuickAdapter.
        Glide.with(mContext).load("http://images.example" + item.getHead_100()).into(headImage);

        //第一张图为空时隐藏图片列表
        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        // Only the first entry of getSumbImage decides visibility: an empty string hides the whole
        // grid and any other value shows it, while the grid's contents come from getMasterimg
        // below.
        if (item.getSumbImage().get(0).equals("")) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        //是否是会员
        ImageView vipImage = helper.getView(R.id.iv_Vip);
        // Only 1 and 0 are handled; any other value leaves the view with whatever visibility it
        // already has.
        if (item.getIs_vip() == 1) {
            vipImage.setVisibility(View.VISIBLE);
        } else if (item.getIs_vip() == 0) {
            vipImage.setVisibility(View.GONE);
        }
        TextView goodsText = helper.getView(R.id.tv_Goods);
        // Here nvshen and identity authentication are strings compared with equals: "1" shows
        // tv_Goods, "2" shows tv_Reality, and anything else hides the matching label.
        if (item.getNvshen().equals("1")) {
            goodsText.setVisibility(View.VISIBLE);
        } else {
            goodsText.setVisibility(View.GONE);
        }

        TextView realityText = helper.getView(R.id.tv_Reality);
        if (item.getIs_identity_authentication().equals("2")) {
            realityText.setVisibility(View.VISIBLE);
        } else {
            realityText.setVisibility(View.GONE);
        }
        //男女
        ImageView sexImage = helper.getView(R.id.iv_sex);
        // A sex value other than the two handled strings leaves the icon's background unchanged.
        if (item.getSex().equals("男")) {
            sexImage.setBackgroundResource(R.mipmap.radio_boy);
        } else if (item.getSex().equals("女")) {
            sexImage.setBackgroundResource(R.mipmap.radio_girl);
        }

        //是否允许评论
        TextView commentsText = helper.getView(R.id.tv_Comments);
        // An is_comment of 0 shows the comment label; every other value shows the
        // comments-disabled label.
        if (item.getIs_comment() == 0) {
            commentsText.setText("评论");
        } else {
            commentsText.setText("禁止评论");
        }

        //点赞
        ImageView praiseImage = helper.getView(R.id.iv_Praise);
        // 0 selects the not-yet-liked icon and 1 the liked icon; other values keep the current
        // background.
        if (item.getIsthumbsup() == 0) {
            //未点赞
            praiseImage.setBackgroundResource(R.mipmap.dynamic_praise);
        } else if (item.getIsthumbsup() == 1) {
            //已点赞
            praiseImage.setBackgroundResource(R.mipmap.dynamic_cancelpraise);
        }
        LinearLayout likeLayout = helper.getView(R.id.ll_praise);
        // A new listener is attached on each bind and captures this bind's holder and item;
        // getLayoutPosition is read at click time, so it gives the row's position at the moment of
        // the tap.
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (praise != null) {
                    praise.praise(view,helper.getLayoutPosition(), item);
                }
            }
        });
        //删除动态
        RelativeLayout deleteLayout = helper.getView(R.id.rl_delete);
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Delete != null) {
                    // Only the position is handed over; the adapter itself removes nothing from
                    // its data.
                    Delete.delete(helper.getLayoutPosition());
                }
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        // Each bind creates a new three-column grid manager and a new nested adapter, so the grid
        // shows only the current item's masterimg list even when the row is recycled.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DynamicSixthAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addData(item.getMasterimg());
    }

    /**
     * Holds only the nested adapter built by the latest bind, because every convert call replaces
     * it.
     */
    private DynamicSixthAdapter adapter;

    /**
     * Null until setPraise is called.
     */
    private Praise praise;

    public interface Praise {
        public void praise(View view,int position, DynamicListBean.ResultBean item);
    }

    public void setPraise(Praise praise) {
        this.praise = praise;
    }

    /**
     * Null until setDelete is called; delete taps do nothing while it is null.
     */
    private delete Delete;

    public interface delete {
        public void delete(int position);
    }

    public void setDelete(delete Delete) {
        this.Delete = Delete;
    }

}
