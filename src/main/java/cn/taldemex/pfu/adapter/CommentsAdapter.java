/*
 * Renders comment rows on a post's detail view: avatar, name, content, and a delete icon that
 * appears only on the current user's own comments. A tap on the avatar may open the author's
 * homepage. Delete taps go to an optional delete callback with the row's layout position. A Head
 * callback can be stored through setHead, but convert never invokes it. Both the icon and the
 * avatar checks compare the comment's author id and sex with the values from UserUtils.
 */
package cn.taldemex.pfu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.homepage.HomepageActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_framework.bean.DynamicdetailsBean;
import com.example.lib_framework.utils.UserUtils;
import com.luck.picture.lib.tools.ToastUtils;

public class CommentsAdapter extends BaseQuickAdapter<DynamicdetailsBean.ResultBean.TextBean, BaseViewHolder> {
    public CommentsAdapter() {
        super(R.layout.item_comments);
    }

    private delete Delete;
    private Head head;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicdetailsBean.ResultBean.TextBean item) {
        ImageView iv_HeadImg = helper.getView(R.id.iv_HeadImg);
        Glide.with(mContext)
                .load("http://images.example" + item.getHead_100())
                .into(iv_HeadImg);
        helper.setText(R.id.tv_Name, item.getName())
                .setText(R.id.tv_Content, item.getContent())
                .setOnClickListener(R.id.tv_Message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null check lets rows bind before a delete handler is registered, and
                        // the position is read when the tap happens.
                        if (Delete!=null){
                            Delete.delete(helper.getLayoutPosition());
                        }
                    }
                });

        iv_HeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of the checks decides the result. Own comments are refused first, then
                // same-sex authors, and only after both is HomepageActivity started with the
                // "userid" and "username" extras. For example, a comment whose id equals the
                // user's id gets the first toast even when the sexes also match.
                if (item.getId().equals(UserUtils.INSTANCE.getUserId())) {
                    ToastUtils.s(mContext, "你不能查看自己的消息哦");
                } else if (item.getSex().equals(UserUtils.INSTANCE.getSex())) {
                    ToastUtils.s(mContext, "无法查看同性用户资料");
                } else {
                    mContext.startActivity(new Intent(mContext, HomepageActivity.class)
                            .putExtra("userid", item.getId())
                            .putExtra("username",item.getName())
                    );
                }

            }
        });
        ImageView Message = helper.getView(R.id.tv_Message);
        // Visibility is set in both branches because rows are recycled, and a one-sided set would
        // carry a previous row's state over.
        if (item.getId().equals(UserUtils.INSTANCE.getUserId())){
            Message.setVisibility(View.VISIBLE);
        }else {
            Message.setVisibility(View.GONE);

        }

    }
    public void setDelete(delete delete){
        Delete = delete;
    }
    public void setHead(Head head) {
        this.head = head;
    }
    public interface Head {
        void Head(int position);
    }
    public interface delete{
        void delete(int position);
    }
}
