/*
 * Shows a feed of posts under a swipeable banner in a collapsing app-bar layout, with filters for
 * the author's sex and for city. It uses a presenter that loads data asynchronously and reports
 * back through the callbacks here. On first load, the banner request runs first, and its callback
 * then asks for page 0 of the feed. Each feed callback appends results both to the adapter and to
 * dynamicIntentList, and every item action looks its post up by index in that list. Changing a
 * filter, refreshing, deleting a post or getting a publish event rebuilds the adapter and reloads
 * from page 0.
 */
package cn.taldemex.pfu.fragment.radio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.banner.BannerActivity;
import cn.taldemex.pfu.activity.dynamicdetails.DynamicdetailsActivity;
import cn.taldemex.pfu.activity.homepage.HomepageActivity;
import cn.taldemex.pfu.activity.report.ReportActivity;
import cn.taldemex.pfu.activity.withdynam.WithDynamActivity;
import cn.taldemex.pfu.activity.withdynam.WithEventBus.WithEventBus;
import cn.taldemex.pfu.adapter.DynamicAdapter;
import cn.taldemex.pfu.adapter.RadioBannerAdapter;
import cn.taldemex.pfu.utils.AppBarSiyuListener.AppBarSiyuListener;
import cn.taldemex.pfu.utils.LocationUtils;
import cn.taldemex.pfu.utils.SlowScrollView;
import cn.taldemex.pfu.view.LocationPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_framework.base.BaseFragment;
import com.example.lib_framework.bean.DynamicListBean;
import com.example.lib_framework.bean.DynamicpraiseBean;
import com.example.lib_framework.bean.EventBlock;
import com.example.lib_framework.bean.GaoDeMapBean;
import com.example.lib_framework.bean.HomeDoubleClickEvent;
import com.example.lib_framework.bean.RadiobannerBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.IosToast;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.CustomPopupWindow;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Both the view contract callbacks and the click and refresh listeners run here, so presenter
 * results, user taps and pull gestures all change the same paging and filter fields.
 */
public class RadioFragment extends BaseFragment<RadioContract.Presenter> implements RadioContract.View, View.OnClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.cb_Sex)

    CheckBox cbSex;
    @BindView(R.id.tv_Sex)
    TextView tvSex;
    @BindView(R.id.ll_Sex)
    LinearLayout llSex;
    @BindView(R.id.cb_LocationTip)
    CheckBox cb_LocationTip;
    @BindView(R.id.tv_Location)
    TextView tvLocation;
    @BindView(R.id.ll_Location)
    LinearLayout llLocation;
    @BindView(R.id.tv_release)
    ImageView tv_release;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;


    /**
     * Replaced by a fresh instance on every reset in initRecycler, so item callbacks must be
     * attached again after each new adapter; onDynamiclist does that.
     */
    private DynamicAdapter adapter;
    private LinearLayout ll_release;
    private TextView tv_remind;
    /**
     * Holds only the most recent non-empty page returned by the presenter, not the whole feed.
     */
    private List<DynamicListBean.ResultBean> dynamic;
    private Banner banner;
    private CustomPopupWindow customPopupWindow = null;
    private LocationPop locationPop = null;
    private AppBarLayout app_bar;
    /**
     * Zero-based page index sent with every feed request; resets set it back to 0 and onLoadMore
     * raises it by one.
     */
    private int pageNo = 0;
    //当前城市
    private String citys = "";
    /**
     * Scrolled back to the top by the home double-click event, together with expanding the app
     * bar.
     */
    private SlowScrollView radioScroll;
    /**
     * Index of the last avatar tapped, written by the head callback before it reads the list.
     */
    private int position;
    /**
     * Sex filter code sent with feed requests: "0" matches tvOne, "1" tvTwo and "2" tvThree in the
     * sex pop-up, and "0" is the starting value.
     */
    private String sex = "0";


    /**
     * Sticky, so a double-click posted before this fragment registered is still delivered once it
     * registers in initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHomeDoubleClick(HomeDoubleClickEvent event) {
        // Only index 1 scrolls this feed to the top and expands the bar; other indexes fall
        // through to the removal below.
        if (event.getIndex() == 1) {
            radioScroll.scrollTo(0, 0);
            app_bar.setExpanded(true);
        }
        // Removes the sticky event so later registrations do not receive it again and jump back to
        // the top.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    @NotNull
    protected RadioContract.Presenter createPresenter() {
        return new RadioPresenter();
    }
    /**
     * Kept in step with the adapter's data: both get the same pages in the same order, and both
     * are reset together through initRecycler. Adapter positions can then be used as indexes into
     * this list.
     */
    private List<DynamicListBean.ResultBean> dynamicIntentList;
    /**
     * Looks up the views the field bindings do not cover, registers for events, and sets the hint
     * and pop-up state used later. The registration made here is undone in onDestroyView.
     */
    @Override
    public void initView(View view) {
        ll_release = view.findViewById(R.id.ll_release);
        banner = view.findViewById(R.id.banner);
        tv_remind = view.findViewById(R.id.tv_remind);
        app_bar = view.findViewById(R.id.app_bar);
        radioScroll= view.findViewById(R.id.radio_Scroll);
        EventBus.getDefault().register(this);
        // Created before any callback can append to it; initRecycler and the feed callbacks expect
        // it to be non-null.
        dynamicIntentList=new ArrayList<>();
        refreshLayout.setHeaderInsetStart(-10);
        // Shows tv_remind only while the app bar is fully collapsed and hides it when the bar is
        // expanded or partly open.
        app_bar.addOnOffsetChangedListener(new AppBarSiyuListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    tv_remind.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    tv_remind.setVisibility(View.VISIBLE);
                } else {
                    tv_remind.setVisibility(View.GONE);
                }
            }
        });
        // Built once here so each tap on the sex filter reuses the same pop-up instead of creating
        // a new one.
        initCustPopupWindow();
    }


    /**
     * Order matters: initRecycler must run before the banner request, because the banner callback
     * starts the feed request and the feed callback writes into the adapter.
     */
    @Override
    protected void initData() {
        super.initData();
        initRecycler();
        //开启位置监听
        LocationUtils.getInstance().startLocalService();
        getMPresenter().radioBanner();
    }

    /**
     * 初始化banner
     */
    private void initBanner(RadiobannerBean verificationCodeBean) {
        RadioBannerAdapter radioBannerAdapter = new RadioBannerAdapter(verificationCodeBean.getResult());
        // The banner's own listener only logs the position; navigation is handled by the adapter
        // listener set below.
        banner.setAdapter(radioBannerAdapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new RectangleIndicator(getContext()))
                .setOnBannerListener((data, position1) -> {
                    LogUtils.d("position：" + position1);
                });
        radioBannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // An entry with an empty imginfo opens nothing, so a tap on it has no effect.
                if (!verificationCodeBean.getResult().get(position).getImginfo().equals("")){
                    startActivity(new Intent(getContext(), BannerActivity.class).putExtra("ImagInfo",verificationCodeBean.getResult().get(position).getImginfo()));
                }
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        tv_release.setOnClickListener(this);
        llSex.setOnClickListener(this);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Opens the publish screen or handles the sex filter pop-up, closing the location pop-up first
     * so only one filter menu is open at a time.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //跳转发布页面
            case R.id.tv_release:
                startActivity(new Intent(getContext(), WithDynamActivity.class));
                break;
                //选择性别
            case R.id.ll_Sex:
                // Closes the sex pop-up first if it is already showing, before it is shown again
                // below.
                if (customPopupWindow != null) {
                    customPopupWindow.dismiss();
                }
                // The location pop-up is closed here and its arrow check box unchecked, so the two
                // filter menus never stay open together.
                if (locationPop!=null){
                    locationPop.dismiss();
                    cb_LocationTip.setChecked(false);
                }

                customPopupWindow.showAsDropDown(app_bar);
                TextView Sexone = (TextView) customPopupWindow.getItemView(R.id.tvOne);
                TextView Sextwo = (TextView) customPopupWindow.getItemView(R.id.tvTwo);
                TextView Sexthree = (TextView) customPopupWindow.getItemView(R.id.tvThree);
                View itemView3 = customPopupWindow.getItemView(R.id.ve);

                // Highlights the option matching the current sex code in #BF84FF and leaves the
                // others #313C40; for example, after choosing tvTwo, sex is "1" and the next
                // opening highlights only tvTwo.
                if (sex.equals("0")) {
                    Sexone.setTextColor(Color.parseColor("#BF84FF"));
                    Sextwo.setTextColor(Color.parseColor("#313C40"));
                    Sexthree.setTextColor(Color.parseColor("#313C40"));
                } else if (sex.equals("1")) {
                    Sexone.setTextColor(Color.parseColor("#313C40"));
                    Sextwo.setTextColor(Color.parseColor("#BF84FF"));
                    Sexthree.setTextColor(Color.parseColor("#313C40"));
                }else if (sex.equals("2")){
                    Sexone.setTextColor(Color.parseColor("#313C40"));
                    Sextwo.setTextColor(Color.parseColor("#313C40"));
                    Sexthree.setTextColor(Color.parseColor("#BF84FF"));
                }
                // Listeners are set again on every opening because they capture the TextViews
                // fetched just above.
                itemView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customPopupWindow.dismiss();
                        cbSex.setChecked(false);
                    }
                });
                // Each option runs the same steps with its own code: recolour, set the label,
                // store the code, close the menu, reset the list and the app bar, then request
                // page 0 with the new filter.
                customPopupWindow.setOnClickListener(R.id.tvOne, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Sexone.setTextColor(Color.parseColor("#BF84FF"));
                        Sextwo.setTextColor(Color.parseColor("#313C40"));
                        Sexthree.setTextColor(Color.parseColor("#313C40"));
                        tvSex.setText("不限性别");
                        sex="0";
                        customPopupWindow.dismiss();
                        cbSex.setChecked(false);
                        // AppBarTop clears the list again through initRecycler and sets pageNo to
                        // 0, so the request below always starts from page 0.
                        dynamicIntentList=new ArrayList<>();
                        AppBarTop();
                        getMPresenter().dynamiclist(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude, String.valueOf(pageNo), "10", "1", "0",sex,citys);
                    }
                });
                customPopupWindow.setOnClickListener(R.id.tvTwo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Sexone.setTextColor(Color.parseColor("#313C40"));
                        Sextwo.setTextColor(Color.parseColor("#BF84FF"));
                        Sexthree.setTextColor(Color.parseColor("#313C40"));
                        tvSex.setText("只看女士");
                        sex="1";
                        customPopupWindow.dismiss();
                        cbSex.setChecked(false);
                        dynamicIntentList=new ArrayList<>();
                        AppBarTop();
                        getMPresenter().dynamiclist(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude, String.valueOf(pageNo), "10", "1", "0",sex,citys);
                    }
                });
                customPopupWindow.setOnClickListener(R.id.tvThree, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Sexone.setTextColor(Color.parseColor("#313C40"));
                        Sextwo.setTextColor(Color.parseColor("#313C40"));
                        Sexthree.setTextColor(Color.parseColor("#BF84FF"));
                        tvSex.setText("只看男士");
                        sex="2";
                        customPopupWindow.dismiss();
                        cbSex.setChecked(false);
                        dynamicIntentList=new ArrayList<>();
                        AppBarTop();
                        getMPresenter().dynamiclist(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude, String.valueOf(pageNo), "10", "1", "0",sex,citys);
                    }
                });
                // The check box state decides the final visibility: a tap on a checked box
                // unchecks it and dismisses the pop-up, while a tap on an unchecked box checks it
                // and shows it.
                cbSex.setChecked(!cbSex.isChecked());
                if (cbSex.isChecked()){
                    customPopupWindow.showAsDropDown(app_bar);
                }else {
                    customPopupWindow.dismiss();
                }

        }

    }

    /**
     * Called when the banner data arrives; it binds the banner and then requests the current feed
     * page, which is how both first load and pull-to-refresh reach the feed.
     */
    @Override
    public void onRadioBanner(RadiobannerBean verificationCodeBean) {
        initBanner(verificationCodeBean);
        getMPresenter().dynamiclist(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude, String.valueOf(pageNo), "10", "1", "0",sex,citys);
    }

    /**
     * Called with each feed page. A non-empty page is appended to both the index list and the
     * adapter, while an empty page changes neither. The item callbacks are attached on every call,
     * because initRecycler may have replaced the adapter since the last one.
     */
    @Override
    public void onDynamiclist(DynamicListBean listBean) {
        if (listBean.getResult().size() != 0) {
            dynamic = listBean.getResult();
            dynamicIntentList.addAll(dynamic);
            adapter.addData(dynamic);
        }
        //点赞
        adapter.setPraise(new DynamicAdapter.Praise() {
            @Override
            public void praise(View view, int position, DynamicListBean.ResultBean resultBean) {
                ImageView ivPraise = view.findViewById(R.id.iv_Praise);
                TextView tvNum = view.findViewById(R.id.tv_Num);

                if (resultBean.getIsthumbsup() == 0) {
                    ivPraise.setBackgroundResource(R.mipmap.dynamic_cancelpraise);
                    // The post id comes from dynamicIntentList at the adapter position, while the
                    // state and count come from the resultBean passed in.
                    getMPresenter().praise(UserUtils.INSTANCE.getUserId(), dynamicIntentList.get(position).getDy_id(), "1");
                    resultBean.setIsthumbsup(1);
                    resultBean.setNum(resultBean.getNum() + 1);
                    tvNum.setText(String.valueOf(resultBean.getNum()));
                } else if (resultBean.getIsthumbsup() == 1) {
                    ivPraise.setBackgroundResource(R.mipmap.dynamic_praise);
                    getMPresenter().praise(UserUtils.INSTANCE.getUserId(), dynamicIntentList.get(position).getDy_id(), "2");
                    resultBean.setIsthumbsup(0);
                    resultBean.setNum(resultBean.getNum() - 1);
                    tvNum.setText(String.valueOf(resultBean.getNum()));
                }
            }
        });
        //点击头像进入用户主页
        adapter.setHead(new DynamicAdapter.Head() {
            @Override
            public void Head(int position) {
                RadioFragment.this.position =position;
                if (UserUtils.INSTANCE.getSex().equals(dynamicIntentList.get(position).getSex())){
                    IosToast.MyToast("无法查看同性用户资料",getContext());
                }else{
                    startActivity(new Intent(getContext(), HomepageActivity.class).putExtra("userid",dynamicIntentList.get(RadioFragment.this.position).getId()).putExtra("username",dynamicIntentList.get(RadioFragment.this.position).getName()));
                }
            }

        });
        //对不同的用户执行不同的操作,更多
        adapter.setMessageinformation(new DynamicAdapter.Messageinformation() {
            @Override
            public void Messageinformation(ImageView imageView, int position) {
                //相同用户
                if (dynamicIntentList.get(position).getId().equals(UserUtils.INSTANCE.getUserId())){
                    CustomPopupWindow listWindow;
                    listWindow = new CustomPopupWindow.Builder(getActivity())
                            .setContentView(R.layout.pop_radioid_window)
                            .setOutsideTouchable(true)
                            .setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .build();
                    listWindow.showAsDropDown(imageView);
                    LinearLayout llUserListBlock = (LinearLayout) listWindow.getItemView(R.id.ll_delete);
                    llUserListBlock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // onDelete reloads the whole feed from page 0 after the presenter
                            // confirms the deletion.
                            getMPresenter().deletedymanic(dynamicIntentList.get(position).getDy_id());
                            listWindow.dismiss();
                        }
                    });
                }else {//不同用户
                    CustomPopupWindow listWindow;
                    listWindow = new CustomPopupWindow.Builder(getActivity())
                            .setContentView(R.layout.pop_radio_window)
                            .setOutsideTouchable(true)
                            .setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .build();
                    listWindow.showAsDropDown(imageView);
                    LinearLayout llUserListBlock = (LinearLayout) listWindow.getItemView(R.id.ll_UserList_Block);
                    LinearLayout llUserListLike = (LinearLayout) listWindow.getItemView(R.id.ll_UserList_Like);
                    LinearLayout llReport = (LinearLayout) listWindow.getItemView(R.id.ll_Report);
                    CheckBox cb_UserList_Like = (CheckBox) listWindow.getItemView(R.id.cb_UserList_Like);
                    llUserListLike.setVisibility(View.GONE);
                    llUserListBlock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is passed along so getBlockDataSuccess can find the
                            // blocked user's id in the list.
                            getMPresenter().getBlockData(dynamicIntentList.get(position).getId(), position);
                            listWindow.dismiss();
                        }
                    });
                    llUserListLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Toggles the local love flag and calls Attention when it was 1 or
                            // getLikeData when it was not; each result only shows a toast.
                            if (dynamicIntentList.get(position).getLove() == 1) {
                                dynamicIntentList.get(position).setLove(0);
                                getMPresenter().Attention(dynamicIntentList.get(position).getId());
                            } else {
                                dynamicIntentList.get(position).setLove(1);
                                getMPresenter().getLikeData(dynamicIntentList.get(position).getId());
                            }
                            listWindow.dismiss();
                        }
                    });
                    llReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listWindow.dismiss();
                            // The menu is dismissed before the report screen opens, which receives
                            // the author's user id.
                            startActivity(new Intent(getContext(), ReportActivity.class).putExtra("user_id", dynamicIntentList.get(position).getId()));
                        }
                    });
                }
            }
        });
        //item点击事件，跳转到动态详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the post id found at the same index in
                // dynamicIntentList.
                startActivity(new Intent(getContext(), DynamicdetailsActivity.class).putExtra("Dy_id", dynamicIntentList.get(position).getDy_id()));
            }
        });
    }

    @Override
    public void onPraise(DynamicpraiseBean bean) {
        shortToast(bean.getMsg());
    }

    @Override
    public void getBlockDataSuccess(WithDynamBean bean, int position) {
        // Runs while the tapped entry is still in the list, since it is read by position.
        EventBus.getDefault().post(new EventBlock(true, dynamicIntentList.get(position).getId()));

        // Matches are collected first and removed after the loop, because removing inside it would
        // shift the entry at position that the comparison keeps reading. If the user's posts sit
        // at indexes 0, 2 and 5 and index 2 was tapped, all three are removed.
        List<DynamicListBean.ResultBean> list=new ArrayList<>();
        for (int i = 0; i < dynamicIntentList.size(); i++) {
            if (dynamicIntentList.get(i).getId().equals(dynamicIntentList.get(position).getId())){
                list.add(dynamicIntentList.get(i));
            }
        }
        dynamicIntentList.removeAll(list);
        // The same entries are removed from the adapter's data to keep positions aligned, and a
        // full refresh is needed because several scattered rows may go.
        adapter.getData().removeAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getLikeDataSuccess(WithDynamBean bean) {
        shortToast(bean.getMsg());
    }

    @Override
    public void onAttention(WithDynamBean bean) {
        shortToast(bean.getMsg());
    }

    @Override
    public void onDelete(DynamicpraiseBean bean) {
        pageNo=0;
        initRecycler();
        getMPresenter().dynamiclist(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude, String.valueOf(pageNo), "10", "1", "0",sex,citys);
        shortToast(bean.getMsg());
    }

    @OnClick(R.id.ll_Location)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Location:
                if (locationPop != null) {
                    locationPop.dismiss();
                }
                if (customPopupWindow != null) {
                    customPopupWindow.dismiss();
                    cbSex.setChecked(false);
                }
                // When the pop-up closes, a non-empty choice becomes the label and the city
                // filter, and "附近" is sent as an empty city. Every close resets and reloads the
                // feed, even when no city was picked.
                locationPop = new LocationPop.Builder(getActivity())
                        .setPreviousLoc(tvLocation.getText().toString())
                        .setshowAsDropDown(llLocation)
                        .setOnDismissListener(new LocationPop.Builder.OnDismissListener() {
                            @Override
                            public void onDismiss(String loc) {
                                if (!loc.isEmpty()) {
                                    tvLocation.setText(loc);
                                    citys = loc;
                                    if (loc.equals("附近")) {
                                        citys = "";
                                    }
                                }
                                dynamicIntentList=new ArrayList<>();
                                AppBarTop();
                                getMPresenter().dynamiclist(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude, String.valueOf(pageNo), "10", "1", "0",sex,citys);
                                cb_LocationTip.setChecked(false);
                            }
                        })
                        .build();
                // The pop-up's ve view closes it and clears the arrow check box.
                locationPop.findViewById(R.id.ve).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cb_LocationTip.setChecked(false);
                        locationPop.dismiss();
                    }
                });
                // As with the sex menu, the toggled check box state decides whether the new pop-up
                // is shown or dismissed.
                cb_LocationTip.setChecked(!cb_LocationTip.isChecked());
                if (cb_LocationTip.isChecked()){
                    locationPop.show();
                }else {
                    locationPop.dismiss();
                }

                break;
        }
    }
    /**
     * Empties the index list and installs a new empty adapter, so the next feed page starts a
     * fresh list; callers reset pageNo themselves.
     */
    private void initRecycler(){
        dynamicIntentList.clear();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turned off so this list does not dispatch nested scroll events to its parents.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new DynamicAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    private void initCustPopupWindow() {
        // Outside touches do not close this menu; it closes through an option, the ve view or
        // another tap on the sex row.
        customPopupWindow = new CustomPopupWindow.Builder((Activity) getContext())
                .setContentView(R.layout.pop_radio)
                .setOutsideTouchable(false)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .build();
    }
    /**
     * Resets paging and the list, then reloads the banner, which reloads page 0 of the feed in its
     * callback. The header is finished at once rather than when the data arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 0;
        initRecycler();
        getMPresenter().radioBanner();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.setFooterHeight(0);
        pageNo = pageNo + 1;
        getMPresenter().dynamiclist(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude, String.valueOf(pageNo), "10", "1", "0",sex,citys);
        refreshLayout.finishLoadMore();
    }
    /**
     * Resets paging and the adapter, scrolls the list to the top, and fully re-expands the app bar
     * if it has moved.
     */
    private void AppBarTop() {
        pageNo = 0;
        mRecyclerView.scrollToPosition(0);
        initRecycler();
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            // Setting the behavior's offset to 0 moves the bar straight back to its expanded
            // position before the expand call runs.
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
                appBar.setExpanded(true, true);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so a recreated view registers again without a
        // duplicate registration.
        EventBus.getDefault().unregister(this);
    }

    //接收发布动态后传来的消息
    @Subscribe
    public void onEventMainThread(WithEventBus event) {

        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        // Only a message equal to "发布成功" triggers a reset and a reload of page 0 with the current
        // filters; all other messages are ignored.
        if (event.getMsg().equals("发布成功")) {
            AppBarTop();
            dynamicIntentList.clear();
            getMPresenter().dynamiclist(UserUtils.INSTANCE.getUserId(), GaoDeMapBean.longtitude, GaoDeMapBean.latitude, String.valueOf(pageNo), "10", "1", "0",sex,citys);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_radio;
    }
}
