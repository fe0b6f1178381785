/*
 * Shows another user's profile. initData starts a presenter chain (Vipinfo, then Inclian, then
 * userinfo) that ends in onUserinfo. onUserinfo rebuilds two fragments inside the container, picks
 * one of them from the returned flags, stores the user as a chat contact and wires a bottom "more"
 * dialog for block, remark and report. A successful block returns RESULT_OK with the list
 * position, posts EventBlock and closes the screen. A cancelled block, a "备注" ConsalbumEventBus
 * event or a "刷新详情" SupermanEvent reload the user info. EventBus registration in initView is
 * paired with unregistration in onDestroy.
 */
package cn.taldemex.pfu.activity.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.homepage.HomePageEvent.HomePageEvent;
import cn.taldemex.pfu.activity.homepage.HomePageEvent.SupermanEvent;
import cn.taldemex.pfu.activity.homepage.HomepageFragment.ConsiderableFragment;
import cn.taldemex.pfu.activity.homepage.HomepageFragment.JurisdictionFragment;
import cn.taldemex.pfu.activity.homepage.HomepageFragment.album.ConsalbumEventBus;
import cn.taldemex.pfu.activity.note.NoteActivity;
import cn.taldemex.pfu.activity.report.ReportActivity;
import cn.taldemex.pfu.fragment.message.chat.ChatWindowActivity;
import cn.taldemex.pfu.utils.LocationUtils;
import cn.taldemex.pfu.utils.Utilsdialog;
import cn.taldemex.pfu.utils.huanxin.DemoHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.ConsiderableVipBean;
import com.example.lib_framework.bean.EventBlock;
import com.example.lib_framework.bean.GaoDeMapBean;
import com.example.lib_framework.bean.HomepageBean;
import com.example.lib_framework.bean.VipinfoBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.TipDialog;
import com.hyphenate.easeui.domain.EaseUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/homepage/HomepageActivity")
public class HomepageActivity extends BaseMvpActivity<HomepageContract.Presenter> implements HomepageContract.View{
    /**
     * Position in fragments of the page now shown; it starts at 0, so the first onUserinfo adds
     * fragments[0] first.
     */
    private int currentIndex = 0;
    /**
     * Holds {JurisdictionFragment, ConsiderableFragment}; null until the first onUserinfo replaces
     * it.
     */
    private Fragment[] fragments;
    private Fragment jurisdictionfragment, considerablefragment;

    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.fl_fragment_container)
    FrameLayout flFragmentContainer;
    private TipDialog HomepageDialog;
    @BindView(R.id.tv_Remarks)
    TextView tv_Remarks;
    @BindView(R.id.ll_Chat)
    LinearLayout ll_Chat;
    @BindView(R.id.tv_chat)
    TextView tv_chat;
    @BindView(R.id.iv_Vip)
    ImageView iv_Vip;

    private int index = 0;
    @BindView(R.id.view)
    View view;
    /**
     * Comes from the "position" extra (-1 when absent) and goes back to the caller in
     * getBlockDataSuccess.
     */
    private int chatPosition, intlike;

    private TipDialog homePageDialog;//弹框
    private String user_id = "", name = "", Authentication = "", headUrl;

    @Override
    @NotNull
    protected HomepageContract.Presenter createPresenter() {
        return new HomepagePresenter();
    }

    @Override
    public void initView() {
        ivMore.setBackgroundResource(R.mipmap.homepage_more);
        // Read from the "userid" extra; every presenter call on this screen uses this id.
        user_id = getIntent().getStringExtra("userid");
        name = getIntent().getStringExtra("username");
        chatPosition = getIntent().getIntExtra("position", -1);
        // Stays registered until onDestroy, so sticky SupermanEvents posted earlier are delivered
        // right away.
        EventBus.getDefault().register(this);
        // Chat stays disabled until onUserinfo decides from the loaded profile.
        ll_Chat.setClickable(false);
        // Opening one's own profile closes this screen at once.
        if (user_id.equals(UserUtils.INSTANCE.getUserId())) {
            finish();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        LocationUtils.getInstance().startLocalService();
        // Starts the load chain: onVipinfo calls Inclian, whose callback calls userinfo, while
        // onVipinfoFailure calls userinfo directly, so the profile is requested either way.
        getMPresenter().Vipinfo(user_id);
    }

    @OnClick({R.id.ll_finish, R.id.ll_word, R.id.ll_more})
    public void onViewClicked(View view) {
        // Only ll_finish acts here; ll_word and ll_more fall to default, and ll_more gets its real
        // listener in onUserinfo.
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 切换fragment显示
     *
     * @param index
     */
    private void changeFragment(int index) {
        // Example: with currentIndex 0 and index 1, it hides fragments[0], adds fragments[1] if
        // needed and shows it. With equal indexes nothing changes in the container.
        if (currentIndex != index) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.hide(fragments[currentIndex]);
            // A fragment is added only once, so a page is created in the container the first time
            // it is switched to.
            if (!fragments[index].isAdded()) {
                transaction.add(R.id.fl_fragment_container, fragments[index]);
            }
            transaction.show(fragments[index]).commitAllowingStateLoss();
        }
        currentIndex = index;
    }

    @Override
    public void onUserinfo(HomepageBean result) {
        // Both fragments are rebuilt on every userinfo result, including reloads after unblock or
        // remark changes. Every page in the container goes first, also the pages that the system
        // restored when it recreated this screen.
        FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
        // getId() is the container view id for fragments added to a container, so only this
        // screen's pages are picked.
        for (Fragment old : getSupportFragmentManager().getFragments()) {
            if (old.getId() == R.id.fl_fragment_container) {
                removal.remove(old);
            }
        }
        // Transactions run in commit order, so the old pages are gone before the new page is added
        // below.
        removal.commitAllowingStateLoss();
        jurisdictionfragment = new JurisdictionFragment(new HomePageEvent(user_id, name, result));
        considerablefragment = new ConsiderableFragment(new HomePageEvent(user_id, name, result));
        fragments = new Fragment[]{jurisdictionfragment, considerablefragment};
        // Only the page at currentIndex is added now; changeFragment adds the other one when it is
        // first needed.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, fragments[currentIndex]).show(fragments[currentIndex]).commitAllowingStateLoss();

        Authentication = result.getResult().getIs_identity_authentication();

        // Avatar URL is the fixed media host string followed by the portrait path from the result.
        headUrl = "http://media.example" + result.getResult().getHead_portrait();
        EaseUser user = new EaseUser(user_id);
        user.setAvatar(headUrl);
        // The remark name wins when it is non-empty; for example, a bzname of "" falls back to
        // getName().
        if (result.getResult().getBzname() != null && result.getResult().getBzname().length() > 0) {
            user.setNickname(result.getResult().getBzname());
        } else {
            user.setNickname(result.getResult().getName());
        }
        // Hands the EaseUser to DemoHelper.saveContact, then marks contacts as synced and notifies
        // sync listeners with true.
        DemoHelper.getInstance().getContactList();
        DemoHelper.getInstance().saveContact(user);
        DemoHelper.getInstance().getModel().setContactSynced(true);
        DemoHelper.getInstance().notifyContactsSyncListener(true);

        tvTitle.setText("个人资料");
        //屏蔽同性之间发送消息
        if (UserUtils.INSTANCE.getSex().equals(result.getResult().getSex())) {
            ll_Chat.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            ll_Chat.setClickable(false);
            tv_chat.setTextColor(Color.parseColor("#EDEEF0"));
        }
        //如果 是这两种状态,不可以聊天
        if ((!result.getResult().getImg_auth().equals("0") && !result.getResult().getImg_auth().equals("1")) && result.getResult().getState() != 1 && result.getResult().getState() != 3 && !result.getResult().getId().equals(UserUtils.INSTANCE.getUserId())) {
            index = 0;
            changeFragment(index);
            ll_Chat.setClickable(false);
            ll_Chat.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tv_chat.setTextColor(Color.parseColor("#EDEEF0"));
        } else {
            // When the first check passes, is_black "2" still limits the screen to page 0 without
            // chat.
            if (result.getResult().getIs_black().equals("2")) {
                index = 0;
                changeFragment(index);
                ll_Chat.setClickable(false);
                ll_Chat.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                tv_chat.setTextColor(Color.parseColor("#EDEEF0"));
            } else {
                // In every branch the chat row and its divider end up gone. The branches differ in
                // which page shows, in clickability and in text colour.
                index = 1;
                changeFragment(index);
                ll_Chat.setClickable(true);
                ll_Chat.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                tv_chat.setTextColor(Color.parseColor("#555555"));
            }
        }


        // This replaces the click listener the view binding set on ll_more. It captures this
        // call's result, so each reload installs a listener that matches the latest data.
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap and stored in homePageDialog, which onDestroy
                // dismisses.
                homePageDialog = new TipDialog.Builder(HomepageActivity.this, R.layout.dialog_more)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_BOTTOM())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.tv_block) {
                                    homePageDialog.dismiss();
                                    // When is_black is "1", the block entry cancels the block
                                    // without asking; otherwise a confirmation dialog opens.
                                    if (result.getResult().getIs_black().equals("1")) {
                                        getMPresenter().getCancelBlockData(user_id);
                                    } else {
                                        // The field now points at the confirmation dialog, so the
                                        // dismiss calls in its listener, which read the field at
                                        // click time, close this dialog.
                                        homePageDialog = new TipDialog.Builder(HomepageActivity.this, R.layout.dialog_block)
                                                .setCanceledOnTouchOutside(true)
                                                .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                                                .isWarpContent(false)
                                                .bindViewsOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (view.getId() == R.id.btn_Close_Dialog) {
                                                            homePageDialog.dismiss();
                                                        } else {
                                                            if (view.getId() == R.id.btn_Authe) {
                                                                // The block request goes out first;
                                                                // getBlockDataSuccess then finishes the screen.
                                                                getMPresenter().getBlockData(user_id);
                                                                homePageDialog.dismiss();
                                                            }
                                                        }
                                                    }
                                                }, R.id.btn_Close_Dialog, R.id.btn_Authe)
                                                .build();
                                        if (!homePageDialog.isShowing()) {
                                            homePageDialog.show();
                                        }
                                    }
                                } else {
                                    if (view.getId() == R.id.tv_remark) {
                                        homePageDialog.dismiss();
                                        startActivity(new Intent(HomepageActivity.this, NoteActivity.class).putExtra("user_id", user_id));
                                    } else {
                                        if (view.getId() == R.id.tv_report) {
                                            homePageDialog.dismiss();
                                            startActivity(new Intent(HomepageActivity.this, ReportActivity.class).putExtra("user_id", user_id));
                                        } else {
                                            if (view.getId() == R.id.tv_cancel) {
                                                homePageDialog.dismiss();
                                            }
                                        }
                                    }
                                }
                            }
                        }, R.id.tv_block, R.id.tv_remark, R.id.tv_report, R.id.tv_cancel).build();

                // The label follows the same is_black test as the click handler, so the text
                // matches the action taken.
                TextView tvBlock = (TextView) homePageDialog.findViewById(R.id.tv_block);
                if (result.getResult().getIs_black().equals("1")) {
                    tvBlock.setText("取消拉黑");
                } else {
                    tvBlock.setText("拉黑（屏蔽双方）");
                }

                if (!homePageDialog.isShowing()) {
                    homePageDialog.show();
                }
            }
        });
    }

    @Override
    public void onUserinfoFailure(int errCode, @Nullable String errMsg) {
        // The screen cannot show anything without user info, so a failure closes it after the
        // message.
        shortToast(errMsg);
        finish();
    }

    @Override
    public void getBlockDataSuccess(WithDynamBean result) {
        shortToast(result.getMsg());
        // The result is set before finish so the caller receives the position, or -1 when no
        // position was passed in.
        setResult(RESULT_OK, new Intent().putExtra("position", chatPosition));
        EventBus.getDefault().post(new EventBlock(true, user_id));
        finish();
    }

    @Override
    public void getCancelBlockDataSuccess(WithDynamBean result) {
        // The reload runs onUserinfo again, which rebuilds the pages, the chat state and the block
        // label.
        getMPresenter().userinfo(user_id, UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude);
        shortToast(result.getMsg());
    }


    @Override
    public void onVipSee(ConsiderableVipBean result) {
        // Only code 200 goes on to request chat access through Vip.
        if (result.getCode() == 200) {
            getMPresenter().Vip(user_id);
        }
    }

    @Override
    public void onVipSeeFailure(int errCode, @Nullable String errMsg) {
        // Codes 204 and 205 open prompt dialogs chosen by the current user's sex; 206 and any
        // other code only show errMsg.
        if (errCode == 204) {
            if (UserUtils.INSTANCE.getSex().equals("男")) {
                Utilsdialog.UtilsMale(HomepageActivity.this, "完成认证，继续私聊；\n开通会员，私聊更多！");
            } else {
                Utilsdialog.UtilsFemale(HomepageActivity.this, "完成真人认证，继续私聊；\n完成女神认证，私聊更多。");
            }
        } else if (errCode == 205) {
            if (UserUtils.INSTANCE.getSex().equals("男")) {
                Utilsdialog.UtilsMaleVIP(HomepageActivity.this, "开通会员，私聊更多！");
            } else {
                Utilsdialog.UtilsFemaleGoddess(HomepageActivity.this, "完成女神认证，私聊更多。");
            }
        } else if (errCode == 206) {
            shortToast(errMsg);
        } else {
            shortToast(errMsg);
        }


    }

    @Override
    public void onVip(WithDynamBean result) {
        // Uses the name from the launch intent, not the remark name, together with the headUrl
        // from the latest onUserinfo.
        EaseUser user = new EaseUser("" + user_id);
        user.setAvatar(headUrl);
        user.setNickname(name);
        DemoHelper.getInstance().getContactList();
        DemoHelper.getInstance().saveContact(user);
        DemoHelper.getInstance().getModel().setContactSynced(true);
        DemoHelper.getInstance().notifyContactsSyncListener(true);
        startActivity(new Intent(this, ChatWindowActivity.class)
                .putExtra("userId", user_id));
    }

    @Override
    public void onVipFailure(int errCode, @Nullable String errMsg) {
        if (errCode == 204) {
            if (UserUtils.INSTANCE.getSex().equals("男")) {
                Utilsdialog.UtilsMale(HomepageActivity.this, "完成认证，继续私聊；\n开通会员，私聊更多！");
            } else {
                Utilsdialog.UtilsFemale(HomepageActivity.this, "完成真人认证，继续私聊；\n完成女神认证，私聊更多。");
            }
        } else if (errCode == 205) {
            if (UserUtils.INSTANCE.getSex().equals("男")) {
                Utilsdialog.UtilsMaleVIP(HomepageActivity.this, "开通会员，继续私聊！");
            } else {
                Utilsdialog.UtilsFemaleGoddess(HomepageActivity.this, "完成女神认证，私聊更多。");
            }
        } else if (errCode == 206) {
            shortToast(errMsg);
        } else {
            shortToast(errMsg);
        }
    }

    @Override
    public void onVipinfo(VipinfoBean result) {
        // Continues the chain started in initData; the Inclian callback then loads the user info.
        getMPresenter().Inclian(user_id);
    }

    @Override
    public void onVipinfoFailure(int errCode, @Nullable String errMsg) {
        // A failed VIP lookup still loads the profile.
        getMPresenter().userinfo(user_id, UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude);
    }

    @Override
    public void Inclian(WithDynamBean result) {
        getMPresenter().userinfo(user_id, UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude);
    }

    @Subscribe
    public void onEventMainThread(ConsalbumEventBus event_test) {
        String info = "onEventMainThread收到了消息：" + event_test.getMsg();
        // Only the "备注" message triggers a reload; other messages are ignored.
        if (event_test.getMsg().equals("备注")) {
            getMPresenter().userinfo(user_id, UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude,
                    GaoDeMapBean.latitude);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so this screen gets no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        // Dismisses a dialog that is still showing so it does not outlive the activity window.
        if (homePageDialog != null && homePageDialog.isShowing()) {
            homePageDialog.dismiss();
            homePageDialog = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homepage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDeleteSuccess(SupermanEvent event) {
        // This event is sticky and delivered on the main thread, so one posted before this screen
        // registered is handled at registration.
        if (event.getMsg().equals("刷新详情")) {
            getMPresenter().userinfo(user_id, UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude,
                    GaoDeMapBean.latitude);
        }
        // Removed whatever its message, so the same sticky event is not delivered again to a later
        // screen.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
