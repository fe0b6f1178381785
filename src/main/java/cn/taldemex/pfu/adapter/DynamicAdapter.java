/*
 * Binds feed posts. Each row gets text fields, an avatar, badges driven by flag fields, a comment
 * label, a like icon, and a nested three-column grid of images filled by a new DynamicSixthAdapter
 * on every bind. Taps on the more icon, the avatar and the like area go to the Messageinformation,
 * Head and Praise callbacks with the layout position read at click time. Several states depend on
 * comparing the post's sex and id with the current user from UserUtils.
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
import com.example.lib_framework.utils.UserUtils;
import com.luck.picture.lib.tools.ToastUtils;

public class DynamicAdapter extends BaseQuickAdapter<DynamicListBean.ResultBean, BaseViewHolder> {
    /**
     * Only the grid adapter from the latest bind is kept here, while each row's RecyclerView holds
     * its own instance.
     */
    private DynamicSixthAdapter adapter;
    private Praise praise;
    private Head head;
    private Messageinformation messageinformation;

    public DynamicAdapter() {
        super(R.layout.item_dynamic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicListBean.ResultBean item) {
        helper.setText(R.id.tv_Name, item.getName())
                .setText(R.id.tv_Content, item.getContent())
                .setText(R.id.tv_Addtime, item.getAddtime())
                .setText(R.id.tv_Num, String.valueOf(item.getNum()));
        ImageView iv_HeadImg = helper.getView(R.id.iv_HeadImg);
        Glide.with(mContext)
                .load("http://images.example" + item.getHead_100())
                .into(iv_HeadImg);

        RelativeLayout rl_delete = helper.getView(R.id.rl_delete);
        ImageView iv_NearbyItem_More = helper.getView(R.id.iv_NearbyItem_More);
        iv_NearbyItem_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageinformation!=null){
                    // The icon view itself is passed along with the position, so the callback has
                    // a view it can anchor to.
                    messageinformation.Messageinformation(iv_NearbyItem_More,helper.getLayoutPosition());
                }
            }
        });

        iv_HeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same-sex profiles are refused with a toast, and otherwise the Head callback
                // receives the row position.
                if (UserUtils.INSTANCE.getSex().equals(item.getSex())) {
                    ToastUtils.s(mContext, "无法查看同性用户资料");
                } else {
                        head.Head(helper.getLayoutPosition());

                }
            }
        });

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        // The grid is hidden when the first getMediumImage entry equals the empty string. Its
        // cells, however, are filled from getMasterimg.
        if (item.getMediumImage().get(0).equals("")) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        ImageView iv_Vip = helper.getView(R.id.iv_Vip);
        // The badge shows only for a VIP post by a 男 author; every other row hides it.
        if (item.getIs_vip() == 1 && item.getSex().equals("男")) {
            iv_Vip.setVisibility(View.VISIBLE);
        } else {
            iv_Vip.setVisibility(View.GONE);
        }

        TextView tv_Goods = helper.getView(R.id.tv_Goods);
        // getNvshen and getIs_identity_authentication are string flags compared with "1" and "2".
        // Any other value hides the label.
        if (item.getNvshen().equals("1")) {
            tv_Goods.setVisibility(View.VISIBLE);
        } else {
            tv_Goods.setVisibility(View.GONE);
        }
        TextView tv_Reality = helper.getView(R.id.tv_Reality);
        if (item.getIs_identity_authentication().equals("2")) {
            tv_Reality.setVisibility(View.VISIBLE);
        } else {
            tv_Reality.setVisibility(View.GONE);
        }

        ImageView iv_sex = helper.getView(R.id.iv_sex);
        // The icon is chosen from the post's sex, and only the two listed values set a background.
        if (item.getSex().equals("男")) {
            iv_sex.setBackgroundResource(R.mipmap.radio_boy);
        } else if (item.getSex().equals("女")) {
            iv_sex.setBackgroundResource(R.mipmap.radio_girl);
        }
        TextView Comments = helper.getView(R.id.tv_Comments);
        // The label offers commenting only when all three conditions hold: is_comment is 0, the
        // author's sex differs from the user's, and the author is not the user. For example, the
        // user's own post with is_comment 0 still shows the disabled label.
        if (item.getIs_comment() == 0 && !item.getSex().equals(UserUtils.INSTANCE.getSex()) && !item.getId().equals(UserUtils.INSTANCE.getUserId())) {
            Comments.setText("评论");
        } else {
            Comments.setText("禁止评论");
        }
        ImageView circular = helper.getView(R.id.iv_Praise);
        // A flag of 0 shows the like icon and 1 shows the cancel icon. Any other value sets
        // neither.
        if (item.getIsthumbsup() == 0) {
            circular.setBackgroundResource(R.mipmap.dynamic_praise);
        } else if (item.getIsthumbsup() == 1) {
            circular.setBackgroundResource(R.mipmap.dynamic_cancelpraise);
        }
        LinearLayout ll_praise = helper.getView(R.id.ll_praise);
        ll_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (praise!=null){
                    // Besides the position, the callback receives the tapped view and the bound
                    // item.
                    praise.praise(v,helper.getLayoutPosition(),item);
                }
            }
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        // The grid has three columns per row, and nested scrolling is off so the inner list does
        // not scroll separately inside the feed.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setNestedScrollingEnabled(false);
        //根据宫格适配
        adapter = new DynamicSixthAdapter();
        mRecyclerView.setAdapter(adapter);
        // addData appends every path from getMasterimg to the new adapter, one cell each.
        adapter.addData(item.getMasterimg());
    }
    public void setPraise(Praise praise){
        this.praise = praise;
    }
    public interface Praise{
        void praise(View view,int pos,DynamicListBean.ResultBean item);
    }
    public void setHead(Head head){
        this.head = head;
    }
    public interface Head{
        void Head(int pos);
    }
    public void setMessageinformation(Messageinformation messageinformation){
        this.messageinformation = messageinformation;
    }
    public interface Messageinformation{
        void Messageinformation(ImageView pop, int pos);
    }
}
