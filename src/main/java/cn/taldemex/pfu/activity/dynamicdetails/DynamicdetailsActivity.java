/*
 * Loads one post by the id in its extras and fills the header, image grid, liker avatars and
 * comments from the single answer. loadDetails is the only load. It runs on open, after a comment
 * is posted and after a comment is deleted, and each run replaces everything shown. Sending a
 * comment is a chain of presenter calls, each started from the previous success callback. The text
 * waits in pendingComment, and authorId, which comes from the last load, picks the recipient.
 * Quota failures in the first two steps go to showCommentLimit.
 */
package cn.taldemex.pfu.activity.dynamicdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.DynamicdetailsBean;
import com.example.lib_framework.bean.PostcommentBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.IosToast;
import com.example.lib_framework.utils.UserUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.homepage.HomepageActivity;
import cn.taldemex.pfu.adapter.CommentsAdapter;
import cn.taldemex.pfu.adapter.DynamicSixthAdapter;
import cn.taldemex.pfu.adapter.DynamicdetailsHeadAdapter;
import cn.taldemex.pfu.utils.Utilsdialog;

/**
 * 动态详情：one post (author, time, text, images), the avatars of the users who liked it and its
 * comments. The post id comes in the "Dy_id" extra. Sending a comment first asks vipcomment
 * (may this user comment?), then Incomment (count the comment), then posts it; each step goes on
 * only after the previous one succeeded, as opening a chat does (vipsee, then Inctalk).
 */
public class DynamicdetailsActivity extends BaseMvpActivity<DynamicdetailsContract.Presenter> implements DynamicdetailsContract.View {

    /**
     * Becomes "" when the extra is missing, and the request is still sent with it.
     */
    private String dyId = "";
    /** The post author's user id; comments are addressed to the author. */
    private String authorId = "";
    /**
     * Compared with the viewer's sex before their profile may be opened. "" until the details have
     * loaded.
     */
    private String authorSex = "";
    /** The text being sent, kept while the permission checks run. */
    private String pendingComment = "";

    private ImageView ivHeadImg;
    private TextView tvName;
    private TextView tvAddtime;
    private TextView tvContent;
    private TextView tvComments;
    private RecyclerView rvImages;
    private EditText etContent;

    private DynamicdetailsHeadAdapter headAdapter;
    private CommentsAdapter commentsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamicdetails;
    }

    @NotNull
    @Override
    protected DynamicdetailsContract.Presenter createPresenter() {
        return new DynamicdetailsPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("动态详情");
        ivHeadImg = findViewById(R.id.iv_HeadImg);
        tvName = findViewById(R.id.tv_Name);
        tvAddtime = findViewById(R.id.tv_Addtime);
        tvContent = findViewById(R.id.tv_Content);
        tvComments = findViewById(R.id.tv_Comments);
        etContent = findViewById(R.id.et_Content);

        rvImages = findViewById(R.id.mRecyclerView);
        // Three images per row. Nested scrolling is off, so the grid does not scroll on its own.
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvImages.setNestedScrollingEnabled(false);

        RecyclerView rvZan = findViewById(R.id.rv_Zan);
        // A single horizontal row of the avatars of users who liked the post.
        rvZan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headAdapter = new DynamicdetailsHeadAdapter();
        rvZan.setAdapter(headAdapter);

        RecyclerView rvComments = findViewById(R.id.rv_Comments);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setNestedScrollingEnabled(false);
        commentsAdapter = new CommentsAdapter();
        rvComments.setAdapter(commentsAdapter);
    }

    @Override
    public void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        dyId = getIntent().getStringExtra("Dy_id");
        if (dyId == null) {
            dyId = "";
        }
        loadDetails();
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.ll_finish).setOnClickListener(v -> finish());

        findViewById(R.id.btn_Submit).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // Text made only of spaces is rejected before any request is made.
            if (content.isEmpty()) {
                shortToast("请输入评论内容");
                return;
            }
            // Kept here because the text is sent only in onIncomment, two answers later. A second
            // tap meanwhile overwrites it.
            pendingComment = content;
            getMPresenter().vipcomment();
        });

        // The adapter shows the delete control only on the viewer's own comments.
        commentsAdapter.setDelete(position -> {
            List<DynamicdetailsBean.ResultBean.TextBean> data = commentsAdapter.getData();
            // Ignores positions that are no longer in the list after a reload.
            if (position < 0 || position >= data.size()) {
                return;
            }
            getMPresenter().delete(data.get(position).getComment_id(), UserUtils.INSTANCE.getUserId());
        });

        ivHeadImg.setOnClickListener(v -> {
            // Does nothing before the details have loaded or when the viewer is the author.
            if (authorId.isEmpty() || authorId.equals(UserUtils.INSTANCE.getUserId())) {
                return;
            }
            // A plain string comparison. With sexes "女" and "女", for example, it toasts instead of
            // opening the profile.
            if (UserUtils.INSTANCE.getSex().equals(authorSex)) {
                IosToast.MyToast("无法查看同性用户资料", DynamicdetailsActivity.this);
            } else {
                // The name is taken from what the header currently shows.
                startActivity(new Intent(DynamicdetailsActivity.this, HomepageActivity.class)
                        .putExtra("userid", authorId)
                        .putExtra("username", tvName.getText().toString()));
            }
        });
    }

    private void loadDetails() {
        // Sends the viewer's id along with the post id.
        getMPresenter().dynamicdetails(dyId, UserUtils.INSTANCE.getUserId());
    }

    @Override
    public void onDynamicdetails(DynamicdetailsBean dynamicdetailsBean) {
        DynamicdetailsBean.ResultBean result = dynamicdetailsBean.getResult();
        // A missing result leaves whatever is already shown.
        if (result == null) {
            return;
        }
        // Null fields are turned into "" so that the isEmpty and equals checks in the avatar
        // listener never see null.
        authorId = result.getId() == null ? "" : result.getId();
        authorSex = result.getSex() == null ? "" : result.getSex();
        tvName.setText(result.getName());
        tvAddtime.setText(result.getAddtime());
        tvContent.setText(result.getContent());
        Glide.with(this).load("http://images.example" + result.getHead_100()).into(ivHeadImg);

        // Empty paths (a post without pictures sends [""]) are left out; the grid hides when
        // nothing is left. A new grid adapter each time, because it keeps its own viewer list.
        List<String> images = new ArrayList<>();
        if (result.getMasterimg() != null) {
            for (String path : result.getMasterimg()) {
                if (path != null && !path.isEmpty()) {
                    images.add(path);
                }
            }
        }
        DynamicSixthAdapter imageAdapter = new DynamicSixthAdapter();
        rvImages.setAdapter(imageAdapter);
        imageAdapter.addData(images);
        rvImages.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);

        List<DynamicdetailsBean.ResultBean.ZanBean> likes = new ArrayList<>();
        if (result.getZan() != null) {
            likes.addAll(result.getZan());
        }
        // Copied into a new list so that a null zan becomes an empty row rather than reaching the
        // adapter.
        headAdapter.setNewData(likes);

        List<DynamicdetailsBean.ResultBean.TextBean> comments = new ArrayList<>();
        if (result.getText() != null) {
            comments.addAll(result.getText());
        }
        commentsAdapter.setNewData(comments);
        // The count comes from the list just set. For example, 3 comments gives "评论 3".
        tvComments.setText("评论 " + comments.size());
    }

    @Override
    public void onVipcomment(WithDynamBean withDynamBean) {
        // Permission granted, so the next step runs. The text stays in pendingComment.
        getMPresenter().Incomment();
    }

    @Override
    public void onVipcommentFailure(int i, @Nullable String message) {
        showCommentLimit(i, message);
    }

    @Override
    public void onIncomment(WithDynamBean withDynamBean) {
        // The last step sends the kept text to this post, addressed to the author from the last
        // load.
        getMPresenter().postcomment(dyId, pendingComment, UserUtils.INSTANCE.getUserId(), authorId, "0");
    }

    @Override
    public void onIncommentFailure(int i, @Nullable String message) {
        showCommentLimit(i, message);
    }

    @Override
    public void onPostComment(PostcommentBean postcommentBean) {
        shortToast(postcommentBean.getMsg() == null || postcommentBean.getMsg().isEmpty()
                ? "评论成功" : postcommentBean.getMsg());
        // Clears the kept text and the field and hides the keyboard. The reload then shows the new
        // comment and the new count.
        pendingComment = "";
        etContent.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the keyboard is hidden only when a manager came
        // back.
        if (imm != null) {
            imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        }
        loadDetails();
    }

    @Override
    public void onPostCommentFailure(int i, @Nullable String message) {
        // The typed text stays in the field, so the user can tap send again and restart the chain
        // from vipcomment.
        shortToast(message);
    }

    @Override
    public void onDelete(PostcommentBean postcommentBean) {
        shortToast(postcommentBean.getMsg());
        // Reloaded from the server so the list and the count drop the deleted comment.
        loadDetails();
    }

    /**
     * The server's quota codes, answered as in the chat and publish gates: 204 asks for
     * verification or membership, 205 for membership (men) or goddess status (women); any other
     * code shows the server's message.
     */
    private void showCommentLimit(int code, @Nullable String message) {
        // Only "男" counts as male. Any other value, "" included, takes the female branch. For
        // example, code 205 with sex "女" opens UtilsFemaleGoddess.
        boolean male = "男".equals(UserUtils.INSTANCE.getSex());
        if (code == 204) {
            if (male) {
                Utilsdialog.UtilsMale(this, "完成认证，继续评论；\n开通会员，评论更多！");
            } else {
                Utilsdialog.UtilsFemale(this, "完成真人认证，继续评论；\n完成女神认证，评论更多。");
            }
        } else if (code == 205) {
            if (male) {
                Utilsdialog.UtilsMaleVIP(this, "开通会员，评论更多！");
            } else {
                Utilsdialog.UtilsFemaleGoddess(this, "完成女神认证，评论更多。");
            }
        } else {
            shortToast(message);
        }
    }
}
