/*
 * Shows a full-screen horizontal pager of album items passed in through the intent. It opens at
 * the given position and keeps an "n/total" counter current. Adapter callbacks lead to presenter
 * requests: burning an item, and viewing a red packet. Viewing a packet first fetches the user's
 * info, then either opens pay-password setup or shows a six-digit keypad whose completed input
 * sends the packet request. Presenter results come back through the on* methods, which update list
 * entries and post ConsalbumEventBus. Starting a drag away from an item flagged isIsblooeplay
 * burns it. On destroy, a still-flagged current item is reported through ConsalbumBrunEventBus.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment.album;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.pay_password.PayPasswordActivity;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.AlbumBean;
import com.example.lib_framework.bean.HxUserInfoBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mock.alipay.Callback;
import com.mock.alipay.PasswordKeypad;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConsalbumActivity extends BaseMvpActivity<ConsalbumContract.Presenter> implements ConsalbumContract.View {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_size)
    TextView tv_size;
    /**
     * First descendant of the pager carrying the videoView id. It is looked up again on each
     * scroll-state change and in onDestroy, and can be null.
     */
    VideoView videoView;
    private ConsiderablePagerAdapter adapter;
    private PasswordKeypad mKeypad;
    /**
     * position arrives as a string and is parsed as a zero-based index, so a missing or
     * non-numeric extra makes Integer.parseInt throw.
     */
    private String eventName, position;
    private String eventId;
    /**
     * burn_down is set by the adapter's intents callback. arr follows onPageScrolled, which
     * reports the first visible page.
     */
    private int burn_down,arr;
    /**
     * Replaced in initView by the intent's list and handed to the adapter, so in-place edits here
     * appear after notifyDataSetChanged.
     */
    private List<AlbumBean.ResultBean> list = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_consalbum;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarColor(R.color.text_black)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0.2f)     //状态栏字体是深色，不写默认为亮色
                .init();
        eventName = getIntent().getStringExtra("eventName");
        eventId = getIntent().getStringExtra("eventId");
        position = getIntent().getStringExtra("position");
        list = (List<AlbumBean.ResultBean>) getIntent().getSerializableExtra("albumbean");
        // The counter is one-based, so position "2" with five items shows "3/5".
        int p = Integer.parseInt(position) + 1;
        tv_size.setText(p + "/" + list.size());
        viewpager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);//显示一个全屏的横向的viewpager2
        adapter = new ConsiderablePagerAdapter(this, list);
        viewpager2.setAdapter(adapter);
        // false jumps straight to the starting item with no smooth-scroll animation.
        viewpager2.setCurrentItem(Integer.parseInt(position), false);
        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);

        //阅后即焚
        adapter.setBurn(new ConsiderablePagerAdapter.burn() {
            @Override
            public void burn(int position) {
                // Here the item's own user id is the first argument, while the drag handler below
                // passes eventId.
                getMPresenter().burn(list.get(position).getUser_id(), UserUtils.INSTANCE.getUserId(), list.get(position).getId(), position);
            }
        });
        //查看红包
        adapter.setPayStart(new ConsiderablePagerAdapter.payStart() {
            @Override
            public void paystart(int position) {
                // The keypad is not shown yet; onUseridInfo decides between the keypad and
                // pay-password setup once the user info returns.
                getMPresenter().UseridInfo();

                // The callback is replaced on every tap, so the password always goes with the most
                // recently tapped position.
                mKeypad.setCallback(new Callback() {
                    @Override
                    public void onInputCompleted(CharSequence password) {
                        // The reply arrives in onPacketimg on success, or in onPacketimgFailure
                        // otherwise.
                        getMPresenter().Packetimg(list.get(position).getUser_id(), list.get(position).getId(), list.get(position).getPacket(), position, password.toString());


                    }

                    @Override
                    public void onPasswordCorrectly() {
                        mKeypad.dismiss();
                    }

                    @Override
                    public void onForgetPassword() {
                        startActivity(new Intent(ConsalbumActivity.this, PayPasswordActivity.class));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        //点击关闭自动回收
        adapter.setIntents(new ConsiderablePagerAdapter.intents() {
            @Override
            public void payment(int position) {
                // Only recorded here; the drag handler compares it with the last index.
                burn_down=position;
            }
        });

        adapter.setFinishs(new ConsiderablePagerAdapter.finish() {
            @Override
            public void Finish() {
                finish();
            }
        });
        // Can be null before the pager has laid out its pages; onDestroy retries the lookup.
        videoView = viewpager2.findViewById(R.id.videoView);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText(eventName);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        // While swiping forward, arr stays on the page being left; while swiping
                        // back, it becomes the page being entered.
                        arr = position;
                    }
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        tv_size.setText((position + 1) + "/" + list.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                        videoView = viewpager2.findViewById(R.id.videoView);
                        // Special case for the last item. With four items, burn_down 3 and item 3
                        // flagged, a burn request goes out for index 3, and the item is marked
                        // seen and unflagged right away.
                        if (state == ViewPager2.SCROLL_STATE_DRAGGING &&
                                (burn_down == list.size() - 1) &&list.get(list.size() - 1).isIsblooeplay()){
                            getMPresenter().burn(eventId, UserUtils.INSTANCE.getUserId(), list.get(list.size() - 1).getId(), list.size() - 1);
                            list.get(list.size() - 1).setSee(1);
                            list.get(list.size() - 1).setType(0);
                            list.get(list.size() - 1).setIsblooeplay(false);
                            adapter.notifyDataSetChanged();
                            }
                        // Any drag start burns the flagged item at arr, resetting it locally
                        // without waiting for the reply, then releases the player.
                        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                                if (list.get(arr).isIsblooeplay()){
                                    getMPresenter().burn(eventId, UserUtils.INSTANCE.getUserId(), list.get(arr).getId(), arr);
                                    list.get(arr).setSee(1);
                                    list.get(arr).setType(0);
                                    list.get(arr).setIsblooeplay(false);
                                    adapter.notifyDataSetChanged();
                                    }
                            videoView.release();
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.iv_finish })
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onBurn(WithDynamBean msg, int position) {
        // Only code 200 changes the item; the pager is not refreshed here, because the drag path
        // already called notifyDataSetChanged.
        if (msg.getCode() == 200) {
            list.get(position).setSee(1);
            list.get(position).setType(0);
            list.get(position).setIsblooeplay(false);
            EventBus.getDefault().post(new ConsalbumEventBus("刷新相册"));
        }
    }

    @Override
    public void onPacketimg(WithDynamBean msg, int position) {
        // On success the keypad closes, the item is marked seen, the pager redraws, and other
        // screens are told to refresh.
        if (msg.getCode() == 200) {
            mKeypad.dismiss();
            list.get(position).setSee(1);
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new ConsalbumEventBus("刷新相册"));
        }
    }

    @Override
    public void onPacketimgFailure(int code, @Nullable String msg) {
        mKeypad.dismiss();
        // 403 also opens PayPasswordActivity; the toast and the refresh event follow for every
        // failure code.
        if (code == 403) {
            startActivity(new Intent(ConsalbumActivity.this, PayPasswordActivity.class));
        }
        shortToast(msg);
        EventBus.getDefault().post(new ConsalbumEventBus("刷新相册"));
    }

    @Override
    public void onUseridInfo(HxUserInfoBean msg) {
        // A paypwd of "0" opens PayPasswordActivity; any other value shows the keypad.
        if (msg.getData().getPaypwd().equals("0")) {
            startActivity(new Intent(this, PayPasswordActivity.class));
        } else {
            mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
        }
    }

    @NotNull
    @Override
    protected ConsalbumContract.Presenter createPresenter() {
        return new ConsalbumPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When no player was found earlier, it is looked up again and given a URL built from the
        // current item's pic.
        if (videoView==null) {
            videoView = viewpager2.findViewById(R.id.videoView);
            if (videoView != null) {
                videoView.setUrl("http://media-storage.example" +list.get(arr).getPic());
            }
        }
        // The burn event is posted only when a player exists and the item at arr is still flagged;
        // the player is released in either case.
        if (videoView != null) {
            if (list.get(arr).isIsblooeplay()){
                EventBus.getDefault().post(new ConsalbumBrunEventBus("焚毁相册", eventId, list.get(arr).getId()));
            }
            videoView.release();
        }
    }
}
