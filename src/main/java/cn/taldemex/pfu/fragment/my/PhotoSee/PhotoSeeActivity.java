/*
 * Shows album items in a horizontal ViewPager2, starting at the index passed in the intent, with
 * an "n/total" title. The item list and start index come from the "albumbean" and "position"
 * extras. Page callbacks keep postionsize and brun pointing at the current item and sync the burn
 * icon and Is_brun with that item. Deleting asks for confirmation and then calls the presenter;
 * onDeletePhoto and onImgBurn update the local list when the replies arrive. On destroy the screen
 * releases the player and posts the remaining list on EventBus.
 */
package cn.taldemex.pfu.fragment.my.PhotoSee;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.fragment.my.PhotoSee.PhotoEventBus.PhotoEventBus;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.AlbumBean;
import com.example.lib_framework.bean.DeletePhotoBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoSeeActivity extends BaseMvpActivity<PhotoSeeContract.Presenter> implements PhotoSeeContract.View {

    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_ll_word)
    TextView tvLlWord;
    @BindView(R.id.ll_word)
    LinearLayout llWord;
    @BindView(R.id.iv_Comments)
    ImageView iv_Comments;

    /**
     * Start index as received from the intent. It is parsed with Integer.parseInt, so it must be a
     * decimal index inside list.
     */
    private String Position = "";
    /**
     * Mirrors the burn flag of the shown item: true for burn 1, false for burn 0. A click flips it
     * before the server replies.
     */
    private boolean Is_brun;
    private List<AlbumBean.ResultBean> list = new ArrayList<>();
    PhotoSeePagerAdapter adapter;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    private TipDialog photoDialog;
    /**
     * Index of the current page. Deletion uses it to pick the item to remove.
     */
    private int postionsize;
    /**
     * Index used when toggling and storing the burn flag. onPageSelected and onDeletePhoto set it
     * along with postionsize, but onPageScrolled does not.
     */
    private int brun;
    /**
     * Last VideoView found in the pager, released in onDestroy.
     */
    VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photosee;
    }

    @Override
    protected void initView() {
        super.initView();
        tvLlWord.setText("删除");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Replaces the default empty list with the serialized list from the intent; this screen
        // then edits that same instance.
        list = (List<AlbumBean.ResultBean>) getIntent().getSerializableExtra("albumbean");
        Position = getIntent().getStringExtra("position");
        brun = Integer.parseInt(Position);
        // Burn 0 shows the false icon and 1 shows the true icon. Any other value leaves the icon
        // as laid out and Is_brun at its default false.
        if (list.get(Integer.parseInt(Position)).getBurn() == 0) {
            iv_Comments.setBackgroundResource(R.mipmap.dynamicprogr_false);
            Is_brun = false;
        } else if (list.get(Integer.parseInt(Position)).getBurn() == 1) {
            iv_Comments.setBackgroundResource(R.mipmap.dynamicprogr_true);
            Is_brun = true;
        }
        // The title is 1-based. For example, position "2" with 5 items shows "3/5".
        int size = Integer.parseInt(Position) + 1;
        tvTitle.setText(size + "/" + list.size());
        tvLlWord.setTextColor(Color.parseColor("#FF8593FF"));
        viewpager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        adapter = new PhotoSeePagerAdapter(PhotoSeeActivity.this, list);
        viewpager2.setAdapter(adapter);
        // The false argument jumps straight to the start page without a scroll animation.
        viewpager2.setCurrentItem(Integer.parseInt(Position), false);
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While a swipe is in progress, ViewPager2 reports the leftmost visible page here.
                // postionsize can therefore point at the page being left until onPageSelected
                // runs.
                postionsize = position;
            }

            @Override
            public void onPageSelected(int position) {    //第几页被选择了
                super.onPageSelected(position);
                tvTitle.setText((position + 1) + "/" + list.size());
                postionsize = position;
                brun = position;
                // findViewById searches every page the pager currently holds and returns the first
                // VideoView it finds. Releasing it stops the player when the user leaves a page.
                VideoView vide = (VideoView) viewpager2.findViewById(R.id.videoView);
                if (vide != null) {
                    vide.release();
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {    //页面滑动状态改变了
                super.onPageScrollStateChanged(state);
                // The burn icon is refreshed on each scroll state change, using postionsize as
                // last set by the other callbacks.
                videoView = viewpager2.findViewById(R.id.videoView);
                if (list.get(postionsize).getBurn() == 0) {
                    iv_Comments.setBackgroundResource(R.mipmap.dynamicprogr_false);
                    Is_brun = false;
                } else if (list.get(postionsize).getBurn() == 1) {
                    iv_Comments.setBackgroundResource(R.mipmap.dynamicprogr_true);
                    Is_brun = true;
                }
            }
        });
    }

    @OnClick({R.id.ll_finish, R.id.iv_Comments, R.id.ll_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.ll_word:  //删除
                // Builds the confirmation dialog; btn_Authe confirms and btn_Close_Dialog only
                // dismisses.
                photoDialog = new TipDialog.Builder(this, R.layout.dialog_attestation)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.btn_Authe) {       //确定
                                    // With nothing left to delete, the screen closes and shows a
                                    // toast instead of sending a request.
                                    if (list.size() == 0) {
                                        finish();
                                        shortToast("已经没有图片可以删除啦");
                                        return;
                                    }
                                    // Deletes the item on the current page by its id. The list is
                                    // changed only later, in onDeletePhoto, once the server
                                    // confirms.
                                    getMPresenter().DeletePhoto(String.valueOf(list.get(postionsize).getId()));
                                    photoDialog.dismiss();
                                } else if (v.getId() == R.id.btn_Close_Dialog) {  //取消
                                    photoDialog.dismiss();
                                }
                            }
                        }, R.id.btn_Authe, R.id.btn_Close_Dialog)
                        .build();
                TextView tv_Title = photoDialog.findViewById(R.id.tv_Title);           //提示
                TextView tv_Content = photoDialog.findViewById(R.id.tv_Content);       //内容
                Button Photo_Authe = photoDialog.findViewById(R.id.btn_Authe);    //确定
                tv_Title.setText("提示");
                tv_Content.setText("是否确定删除该图片");
                Photo_Authe.setText("确定删除");
                if (!photoDialog.isShowing()) {
                    photoDialog.show();
                }
                break;
            case R.id.iv_Comments:
                // The icon and Is_brun change at once, and the request sends the new value as "0"
                // or "1". For example, a visible item with burn 1 sends "0" and ends with Is_brun
                // false.
                if (Is_brun){
                    iv_Comments.setBackgroundResource(R.mipmap.dynamicprogr_false);
                    getMPresenter().ImgBurn(list.get(brun).getId(), "0");
                }else {
                    iv_Comments.setBackgroundResource(R.mipmap.dynamicprogr_true);
                    getMPresenter().ImgBurn(list.get(brun).getId(), "1");
                }
                Is_brun = !Is_brun;
                break;
        }
    }

    @NotNull
    @Override
    protected PhotoSeeContract.Presenter createPresenter() {
        return new PhotoSeePresenter();
    }

    @Override
    public void onDeletePhoto(DeletePhotoBean bean) {
        // After removal a new adapter is set; if the last item was deleted, the index moves back
        // to the new last item, and the burn state is re-read for the page now shown.
        list.remove(postionsize);
        // Worked example: deleting index 4 of 5 leaves 4 items. Since 4 >= 4, the index becomes 3;
        // an emptied list gives 0.
        if (postionsize >= list.size()) {
            postionsize = Math.max(list.size() - 1, 0);
        }
        brun = postionsize;
        viewpager2.setAdapter(new PhotoSeePagerAdapter(PhotoSeeActivity.this, list));
        viewpager2.setCurrentItem(postionsize, false);
        if (!list.isEmpty()) {
            tvTitle.setText((postionsize + 1) + "/" + list.size());
            if (list.get(brun).getBurn() == 0) {
                iv_Comments.setBackgroundResource(R.mipmap.dynamicprogr_false);
                Is_brun = false;
            } else if (list.get(brun).getBurn() == 1) {
                iv_Comments.setBackgroundResource(R.mipmap.dynamicprogr_true);
                Is_brun = true;
            }
        }
        shortToast("删除成功");
        // The toast is shown first, and the screen closes only when no items remain.
        if (list.size() == 0) {
            finish();
        }

    }

    @Override
    public void onImgBurn(WithDynamBean bean) {
        // Stores the flag already flipped by the click into the item at brun. The local list
        // therefore matches what was sent only after the server accepts it.
        if (Is_brun){
            list.get(brun).setBurn(1);
        }else {
            list.get(brun).setBurn(0);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If no scroll state change ever stored a player, one is looked up now. For any index
        // other than 0, the player found is given a URL built from the fixed host and the item's
        // pic before it is released.
        if (videoView==null){
            videoView=viewpager2.findViewById(R.id.videoView);
            if (brun!=0 && videoView != null){
                videoView.setUrl("http://media-host.example"+list.get(brun).getPic());
            }
        }
        if (videoView != null) {
            videoView.release();
        }
        // Posted every time the screen closes, whether or not anything was deleted, so listeners
        // can refresh; it carries the list as this screen left it.
        EventBus.getDefault().post(new PhotoEventBus("删除成功", list));
    }
}
