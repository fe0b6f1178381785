/*
 * Shows the VIP version of the invite-reward screen: a header with summary numbers and a copyable
 * invite code, above a two-page tab pager. The first page lists invitees and the second shows
 * qualification details. On start it loads the promotion summary, and its success fills the
 * header, requests the reward rules and installs a tab listener that swaps the summary label and
 * value. The invitee list is loaded by the first page's own presenter, so onYqrList is empty here.
 * The rules dialog always shows the diamond image.
 */
package cn.taldemex.pfu.activity.rewards;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.utils.ListToString.ListToString;

import com.bumptech.glide.Glide;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.PromotionBean;
import com.example.lib_framework.bean.RewardRulesBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.bean.yqrListBean;
import com.example.lib_framework.view.TipDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RewardsVipActivity extends BaseMvpActivity<RewardsContract.Presenter> implements RewardsContract.View {
    ImageView iv_rules;
    TextView tv_user_num;
    TextView tv_lj_shouyi;
    TextView tv_shouyi;
    TextView tv_copy;
    LinearLayout ll_finish;
    TextView tv_title;
    Button btn_commit;
    TextView copy;
    @BindView(R.id.tab_Layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_Home)
    ViewPager vpHome;
    /**
     * Label beside the summary value, rewritten on each tab change; the rules dialog uses a
     * separate local variable of the same name.
     */
    TextView tv_Str;
    private TipDialog MyDialog;
    private PagerAdapter pagerAdapter;
    /**
     * Titles and pages are parallel lists: index i of mTitle names page i of mFragment, so both
     * must keep the same size and order.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        iv_rules = findViewById(R.id.iv_rules);
        tv_user_num = findViewById(R.id.tv_user_num);
        tv_lj_shouyi = findViewById(R.id.tv_lj_shouyi);
        tv_shouyi = findViewById(R.id.tv_shouyi);
        tv_copy = findViewById(R.id.tv_copy);
        ll_finish = findViewById(R.id.ll_finish);
        tv_title = findViewById(R.id.tv_title);
        btn_commit = findViewById(R.id.btn_commit);
        copy = findViewById(R.id.copy);
        tv_Str = findViewById(R.id.tv_Str);
        tv_title.setText("邀请奖励");
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMPresenter().yqrExchange();
            }
        });
        // A zero-height indicator hides the selection bar, and full-width mode is turned off for
        // it.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicatorHeight(0);
        mTitle.add("邀请用户");
        mTitle.add("达标详情");
        // Page 0 is RewardsVipFragment and page 1 is RewardsVipTowFragment; the tab listener in
        // onPromotion identifies the second page by its title text.
        mFragment.add(new RewardsVipFragment());
        mFragment.add(new RewardsVipTowFragment());
        // getCount follows mFragment while getPageTitle reads mTitle, so a page added without a
        // matching title makes getPageTitle index past the end of mTitle.
        vpHome.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // Creates one tab per page and copies each page title into its tab, which is the text the
        // tab listener compares.
        tabLayout.setupWithViewPager(vpHome);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rewardsvip;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts the chain; the rules icon and the tab listener are set up only after this request
        // succeeds.
        getMPresenter().Promotion();
    }

    @NotNull
    @Override
    protected RewardsContract.Presenter createPresenter() {
        return new RewardsPresenter();
    }

    @Override
    public void onPromotion(final PromotionBean promotionbean) {
        tv_user_num.setText(promotionbean.getResult().getUser_num());
        tv_lj_shouyi.setText(promotionbean.getResult().getShouyi());
        tv_shouyi.setText(promotionbean.getResult().getLj_shouyi());
        tv_copy.setText(promotionbean.getResult().getCode());
        // The rules request follows the summary directly, because this screen does not fetch the
        // invitee list itself.
        getMPresenter().rewardRules();
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListToString.copy(promotionbean.getResult().getCode(), RewardsVipActivity.this);
                shortToast("复制成功");
            }
        });
        // The summary label and value follow the selected tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: selecting 达标详情 sets the label to 累计天数 and shows getIs_reach, while
                // selecting 邀请用户 shows 累积鱼币 with getShouyi. Until this listener is added, tab
                // changes leave the header as onPromotion set it.
                if (tab.getText().equals("达标详情")) {
                    tv_Str.setText("累计天数");
                    tv_shouyi.setText(promotionbean.getResult().getIs_reach());
                } else {
                    tv_Str.setText("累积鱼币");
                    tv_shouyi.setText(promotionbean.getResult().getShouyi());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Left empty because RewardsVipFragment requests and shows the invitee list itself; this
     * activity does not call yqrList.
     */
    @Override
    public void onYqrList(yqrListBean bean) {

    }

    @Override
    public void yqrExchange(WithDynamBean bean) {
        shortToast(bean.getMsg());
    }

    @Override
    public void rewardRules(RewardRulesBean bean) {
        // The rules icon stays inert until this callback runs, and the bean is not read.
        iv_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and stored in MyDialog, which the close button
                // dismisses.
                MyDialog = new TipDialog.Builder(RewardsVipActivity.this, R.layout.dialog_rules)
                        .setCanceledOnTouchOutside(true)
                        .setDialogPosition(TipDialog.Companion.getPOSITION_CENTER())
                        .isWarpContent(false)
                        .bindViewsOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹窗上的点击事件
                                switch (v.getId()) {
                                    case R.id.btn_Close_Dialog:
                                        MyDialog.dismiss();
                                        break;
                                }
                            }
                        }, R.id.btn_Close_Dialog)
                        .build();
                // This local hides the tv_Str field. It is the dialog's image view, and it always
                // gets the diamond image.
                ImageView tv_Str = MyDialog.findViewById(R.id.iv_reward);
                Glide.with(RewardsVipActivity.this).load(R.mipmap.diamonds).into(tv_Str);
                if (!MyDialog.isShowing()) {
                    MyDialog.show();
                }
            }
        });
    }
}
