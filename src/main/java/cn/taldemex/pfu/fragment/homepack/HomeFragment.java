/*
 * Builds the home screen: a tab strip over a two-page ViewPager whose pages are NearbyFragment
 * instances, each created with a HomeEvent carrying the chosen sex, the location text and the
 * online-only flag. initView picks the starting sex from the stored user profile and fills the
 * shared mTitle and mFragment lists, which initData then hands to a state pager adapter. A click
 * on the sex box rebuilds both pages in place. The online box and the location popup instead post
 * a fresh HomeEvent on the default EventBus so subscribers can refresh, and the search bar opens a
 * separate activity.
 */
package cn.taldemex.pfu.fragment.homepack;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.search.SearchActivity;
import cn.taldemex.pfu.view.LocationPop;

import com.example.lib_framework.base.BaseFragment;
import com.example.lib_framework.base.IBasePresenter;
import com.example.lib_framework.bean.HomeEvent;
import com.example.lib_framework.utils.UserUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.ll_Search)
    LinearLayout llSearch;
    @BindView(R.id.cb_Sex)
    CheckBox cbSex;
    @BindView(R.id.cb_LocationTip)
    CheckBox cb_LocationTip;
    @BindView(R.id.ll_Location)
    LinearLayout llLocation;
    @BindView(R.id.cb_Online)
    CheckBox cbOnline;
    @BindView(R.id.tab_Layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_Home)
    ViewPager vpHome;
    @BindView(R.id.rl_HomeTitleBar)
    RelativeLayout rlHomeTitleBar;
    @BindView(R.id.tv_Location)
    TextView tvLocation;
    /**
     * Created in initData and kept so the sex toggle can call notifyDataSetChanged on it.
     */
    private PagerAdapter pagerAdapter;
    /**
     * Tab titles, read by position in getPageTitle, so this list must keep the same length and
     * order as mFragment.
     */
    private List<String> mTitle = new ArrayList<String>();
    private List<Fragment> mFragment = new ArrayList<Fragment>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    @NotNull
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        tabLayout.setTabIndicatorFullWidth(false);//设置下划线长度是否和标签一样长
        tabLayout.setSelectedTabIndicatorHeight(0);  // 下划线高度

        // A stored sex of "女" leaves the box unchecked, and since the events then read the box,
        // both pages get "男". Any other value checks the box, and both pages get "女" directly. The
        // two pages share sex, location and online flag and differ only in the trailing flag
        // arguments.
        String sex = UserUtils.INSTANCE.getSex();
        if (sex.equals("女")) {
            cbSex.setChecked(false);
            mTitle.add("推荐");
            mTitle.add("附近");
            mFragment.add(new NearbyFragment(new HomeEvent(cbSex.isChecked() ? "女" : "男",
                    tvLocation.getText().toString(),
                    cbOnline.isChecked() ? "1" : "0",
                    "0", "0", "0"
                    , "0", "1", "1")));
            mFragment.add(new NearbyFragment(new HomeEvent(cbSex.isChecked() ? "女" : "男",
                    tvLocation.getText().toString(),
                    cbOnline.isChecked() ? "1" : "0",
                    "1", "0", "0"
                    , "0", "0", "0")));
        } else {
            cbSex.setChecked(true);
            mTitle.add("推荐");
            mTitle.add("附近");
            mFragment.add(new NearbyFragment(new HomeEvent("女",
                    tvLocation.getText().toString(),
                    cbOnline.isChecked() ? "1" : "0",
                    "0", "0", "0"
                    , "0", "1", "1")));
            mFragment.add(new NearbyFragment(new HomeEvent("女",
                    tvLocation.getText().toString(),
                    cbOnline.isChecked() ? "1" : "0",
                    "1", "0", "0"
                    , "0", "0", "0")));
        }


    }

    @Override
    protected void initData() {
        super.initData();

        // The adapter keeps the same mFragment list object rather than a copy, so the
        // clear-and-refill in onViewClicked is exactly what it reports after notifyDataSetChanged.
        FragmentManager fm = getChildFragmentManager();
        pagerAdapter = new FragmentAdapter(fm, mFragment);
        vpHome.setAdapter(pagerAdapter);
        // The limit is taken from the list size at this moment, so mFragment must already be
        // filled; with two pages, both stay alive while either one is shown.
        vpHome.setOffscreenPageLimit(mFragment.size());
        // Tab labels come from the adapter's getPageTitle, that is, from mTitle.
        tabLayout.setupWithViewPager(vpHome);

        /**
         * 若界面左 【仅看在线】 点击为 勾选，即需要刷新 附近的界面
         */
        if (cbOnline.isChecked()) {
            notifyHome();
        }
    }

    @OnClick({R.id.ll_Search, R.id.cb_Sex, R.id.ll_Location, R.id.cb_Online})
    public void onViewClicked(View view) {
        // For the CheckBoxes the checked state has already flipped by the time the click arrives
        // here, so each branch reads the new state.
        switch (view.getId()) {
            case R.id.ll_Search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.cb_Online:
                notifyHome();//按在线状态通知刷新界面
                break;
            case R.id.cb_Sex:
                // Clearing and refilling the same lists keeps the adapter's reference valid.
                // Removing the pager's child views first drops the old pages' views before the
                // adapter is told to rebuild.
                mTitle.clear();
                mFragment.clear();
                vpHome.removeAllViews();
                if (!cbSex.isChecked()) {//未勾选：男

                    mFragment.add(new NearbyFragment(new HomeEvent("男",
                            tvLocation.getText().toString(),
                            cbOnline.isChecked() ? "1" : "0",
                            "0", "0", "0"
                            , "0", "1", "1")));
                    mFragment.add(new NearbyFragment(new HomeEvent("男",
                            tvLocation.getText().toString(),
                            cbOnline.isChecked() ? "1" : "0",
                            "1", "0", "0"
                            , "0", "0", "0")));
                    mTitle.add("推荐");
                    mTitle.add("附近");
                } else {//勾选：女
                    mFragment.add(new NearbyFragment(new HomeEvent("女",
                            tvLocation.getText().toString(),
                            cbOnline.isChecked() ? "1" : "0",
                            "0", "0", "0"
                            , "0", "1", "1")));
                    mFragment.add(new NearbyFragment(new HomeEvent("女",
                            tvLocation.getText().toString(),
                            cbOnline.isChecked() ? "1" : "0",
                            "1", "0", "0"
                            , "0", "0", "0")));
                    mTitle.add("推荐");
                    mTitle.add("附近");
                }
                // Because getItemPosition always answers POSITION_NONE, this discards every
                // current page and calls getItem again, so the new NearbyFragments are shown; the
                // pager then returns to the first tab.
                pagerAdapter.notifyDataSetChanged();
                vpHome.setCurrentItem(0);
                break;
            case R.id.ll_Location:
                // A second click on the location bar while the popup is open only closes it.
                if (locationPop != null && locationPop.getWindow().isShowing()) {
                    locationPop.dismiss();
                    return;
                }
                // The Builder's listener passes the chosen location. An empty string means nothing
                // was picked, so the text and pages stay as they were, but the tip box is still
                // unchecked.
                locationPop = new LocationPop.Builder(getActivity())
                        .setPreviousLoc(tvLocation.getText().toString())
                        .setshowAsDropDown(rlHomeTitleBar)
                        .setOnDismissListener(new LocationPop.Builder.OnDismissListener() {
                            @Override
                            public void onDismiss(String loc) {
                                if (!loc.isEmpty()) {
                                    tvLocation.setText(loc);
                                    notifyHome();//根据地址通知刷新首页界面
                                }
                                cb_LocationTip.setChecked(false);
                            }
                        })
                        .build();
                // Any other way the window closes also unchecks the tip, so the tip follows the
                // window's closed state.
                locationPop.getWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        cb_LocationTip.setChecked(false);
                    }
                });
                // The tip's new state decides the outcome: checked shows the fresh popup, while
                // unchecked dismisses it without showing it.
                cb_LocationTip.setChecked(!cb_LocationTip.isChecked());//切换弹框状态
                // The R.id.ve view inside the popup closes it on click.
                locationPop.findViewById(R.id.ve).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        locationPop.dismiss();
                    }
                });
                if (cb_LocationTip.isChecked()) {//显示弹框
                    locationPop.show();
                } else {//隐藏弹框
                    locationPop.dismiss();
                }
                break;
        }
    }

    /**
     * Posts on the default EventBus rather than touching the pages directly. Sex, location and
     * online values are read from the widgets at posting time, so this must run after they change,
     * as the location listener does by setting the text first.
     */
    private void notifyHome() {//通知刷新界面
        EventBus.getDefault()
                .post(new HomeEvent(cbSex.isChecked() ? "女" : "男",
                        tvLocation.getText().toString(),
                        cbOnline.isChecked() ? "1" : "0",
                        "0", "0", "0",
                        "0", "1", "0"));
    }

    /**
     * Null until the first location click; it then holds the latest popup so the next click can
     * find and close it.
     */
    LocationPop locationPop = null;

    /**
     * State-saving adapter over the shared fragment list; it takes its titles from the outer
     * mTitle.
     */
    private class FragmentAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragmentList;

        /**
         * @param fragmentList 所有页面的实体类的集合
         */
        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitle with the same position as the fragment list, so both lists are always
            // refilled together.
            return mTitle.get(position);
        }

        /**
         * Forces a full rebuild on every notifyDataSetChanged, which the sex toggle relies on.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
