/*
 * Shows a two-tab pager whose tab titles come from mTitle and whose pages come from mFragment,
 * matched by index. initView sets the header texts and tab styling, fills both lists and then
 * attaches the adapter. Only then does setupWithViewPager create the tabs from the adapter's
 * titles.
 */
package cn.taldemex.pfu.activity.radio;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.fragment.homepack.NearbyFragment;

import com.example.lib_framework.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/*
 * 电台
 * */
public class RadioActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pagers)
    ViewPager viewPagers;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_ll_word)
    TextView tvLlWord;
    @BindView(R.id.ll_word)
    LinearLayout llWord;

    /**
     * Tab titles. getPageTitle reads this list by the same position as the fragment list, so both
     * must have the same length and order.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    public void initView() {
        tvTitle.setText("我的广播");

        tvLlWord.setText("发布");
        tvLlWord.setTextColor(Color.parseColor("#BF84FF"));
        //设置不充满
        tabLayout.setTabIndicatorFullWidth(false);
        //不要下划线
        tabLayout.setSelectedTabIndicatorHeight(0);

        // Filling the lists has to come first, because the adapter reads them when it is attached.
        initVies();
        initDatas();

    }

    //给选项卡赋值
    private void initVies() {

        mTitle.add("我的动态");
        mTitle.add("我的节目");

        mFragment.add(new NearbyFragment());
        mFragment.add(new NearbyFragment());

    }

    private void initDatas() {
        FragmentManager manager1 = getSupportFragmentManager();
        FragmentAdapter adapter = new FragmentAdapter(manager1, mFragment);
        adapter.notifyDataSetChanged();
        viewPagers.setAdapter(adapter);
        // With a limit of 2 and only two pages, both pages stay in memory when switching tabs.
        viewPagers.setOffscreenPageLimit(mFragment.size()); //保留全部页面

        //将TabLayout和ViewPager关联起来。
        tabLayout.setupWithViewPager(viewPagers);

    }

    /**
     * 自定义适配器
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        /**
         * The same list object as mFragment, not a copy, so the pages follow whatever that list
         * holds.
         */
        private List<Fragment> fragmentList;//存放Fragment的集合

        //把Fragment的管理器和Fragment的集合通过构造方法传进去
        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        //返回指定位置上的Fragment
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        //返回Fragment的个数
        @Override
        public int getCount() {
            return fragmentList.size();
        }

        //返回Fragment的标题，即TabLayout上的文字
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }

        /*数据变化时页面重新创建*/
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that no existing page keeps its place, so a change
            // notification rebuilds every page.
            return PagerAdapter.POSITION_NONE;
        }

    }


    @OnClick({R.id.ll_finish, R.id.ll_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            case R.id.ll_word:
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_radio;
    }
}
