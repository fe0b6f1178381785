/*
 * Binds OtherlistBean.ResultBean entries into the same item_dynamic layout that MydynamicAdapter
 * uses. The delete area is always hidden and the comment label's text is left as it is. Taps on
 * the avatar and on the like area pass the layout position to the Head and Praise callbacks, and
 * do nothing while a callback is unset. Each bind also builds a new DynamicSixthAdapter in a
 * three-column grid for the item's masterimg images.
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
import com.example.lib_framework.bean.OtherlistBean;

public class OtherlistAdapter extends BaseQuickAdapter<OtherlistBean.ResultBean, BaseViewHolder> {


    public OtherlistAdapter() {
        super(R.layout.item_dynamic);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final OtherlistBean.ResultBean item) {
       helper.setText(R.id.tv_Name, item.getName())//姓名
                .setText(R.id.tv_Content, item.getContent())//内容
                .setText(R.id.tv_Addtime, item.getAddtime())//动态时间
                .setText(R.id.tv_Num,String.valueOf(item.getNum()));

        //头像
        ImageView headImage=helper.getView(R.id.iv_HeadImg);
        // The avatar path is appended to a fixed image host prefix before Glide loads it.
        Glide.with(mContext).load("http://images.example"+item.getHead_100()).into(headImage);
        // An avatar tap passes only the position, which is read when the tap happens.
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (head != null) {
                    head.Head(helper.getLayoutPosition());
                }
            }
        });
        //第一张图为空时隐藏图片列表
        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        // Only the first entry of getSumbImage is checked: an empty string hides the grid and any
        // other value shows it.
        if (item.getSumbImage().get(0).equals("")) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        //是否是会员
        ImageView vipImage=helper.getView(R.id.iv_Vip);
        // Only 1 and 0 change the VIP badge; other values keep its current visibility.
        if (item.getIs_vip()==1){
            vipImage.setVisibility(View.VISIBLE);
        }else if (item.getIs_vip()==0){
            vipImage.setVisibility(View.GONE);
        }
       //男女
        ImageView sexImage=helper.getView(R.id.iv_sex);
        // A sex value other than the two handled strings leaves the icon unchanged.
        if (item.getSex().equals("男")){
            sexImage.setBackgroundResource(R.mipmap.radio_boy);
        }else if (item.getSex().equals("女")){
            sexImage.setBackgroundResource(R.mipmap.radio_girl);
        }

        TextView commentsText=helper.getView(R.id.tv_Comments);

        //点赞
        ImageView praiseImage=helper.getView(R.id.iv_Praise);
         // 0 selects the not-yet-liked icon and 1 the liked icon; other values keep the current
         // background.
         if (item.getIsthumbsup()==0){
            //未点赞
            praiseImage.setBackgroundResource(R.mipmap.dynamic_praise);
        }else if (item.getIsthumbsup()==1){
            //已点赞
            praiseImage.setBackgroundResource(R.mipmap.dynamic_cancelpraise);
        }
         LinearLayout likeLayout=helper.getView(R.id.ll_praise);
         likeLayout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (praise != null) {
                     // The item captured at bind time is passed along with the position, so the
                     // callback does not need to look the bean up.
                     praise.praise(v,helper.getLayoutPosition(), item);
                 }
             }
         });
         //删除动态
        RelativeLayout deleteLayout=helper.getView(R.id.rl_delete);
        // The area is hidden on every bind, and unlike MydynamicAdapter no click listener is
        // attached to it here.
        deleteLayout.setVisibility(View.GONE);

        recyclerView.setNestedScrollingEnabled(false);
        // A new grid manager and nested adapter are made per bind, so a recycled row shows only
        // the current item's images.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new DynamicSixthAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addData(item.getMasterimg());

    }
    /**
     * Replaced on every convert call, so it refers only to the nested adapter from the latest
     * bind.
     */
    private DynamicSixthAdapter adapter;

    private Praise praise;

    public interface Praise {
        public void praise(View view,int position, OtherlistBean.ResultBean item);
    }

    public void setPraise(Praise praise) {
        this.praise = praise;
    }

    private delete Delete;

    public interface delete {
        public void delete(int position);
    }

    public void setDelete(delete Delete) {
        this.Delete = Delete;
    }

    //头像点击
    private Head head;

    public interface Head {
        public void Head(int position);
    }
    public void setHead(Head head){
        this.head=head;
    }

}
