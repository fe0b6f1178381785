/*
 * Shows a list of users in a pull-to-refresh ListView, filled by the presenter from the filter
 * held in event. The presenter answers through the View callbacks below: refresh results replace
 * listData, load-more results are appended and de-duplicated, and each change ends with
 * notifyDataSetChanged on the adapter that reads the same list. Sticky EventBus events change the
 * filter or scroll the list to the top. A row menu starts follow, unfollow and block requests, and
 * likePosition, cbLike and blockItem record which row the later success callback must update.
 * Opening a profile uses request code 100, and a returned position removes that row.
 */
package cn.taldemex.pfu.fragment.homepack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.homepage.HomepageActivity;
import cn.taldemex.pfu.utils.adapter.MyListAdapter;
import cn.taldemex.pfu.utils.adapter.ViewHolder;
import cn.taldemex.pfu.view.RadiusImageView;

import com.bumptech.glide.Glide;
import com.example.lib_framework.base.BaseFragment;
import com.example.lib_framework.bean.EventBlock;
import com.example.lib_framework.bean.HomeDoubleClickEvent;
import com.example.lib_framework.bean.HomeEvent;
import com.example.lib_framework.bean.HomeUserListBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.IosToast;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.CustomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class NearbyFragment extends BaseFragment<NearbyContract.Presenter> implements NearbyContract.View{
    @BindView(R.id.lv_Nearby)
    ListView lvNearby;
    @BindView(R.id.nearby_Refresh)
    SmartRefreshLayout nearbyRefresh;
    /**
     * Shared with the adapter, which reads it directly, so every callback changes this list in
     * place and then notifies the adapter. It is null until initView runs.
     */
    private List<HomeUserListBean.ResultBean> listData;
    private MyListAdapter adaperNearby;
    private CheckBox cbBlock;
    private boolean isVisibleToUser = false;
    /**
     * Checkbox in the row popup that was opened most recently; the follow and unfollow callbacks
     * update its label and checked state.
     */
    private CheckBox cbLike;
    /**
     * Adapter position captured when the follow item is tapped; getLikeDataSuccess and
     * getCancelDataSuccess index listData with it.
     */
    private int likePosition;
    /**
     * Row captured when block is tapped; getBlockDataSuccess removes this user's row when the
     * reply arrives.
     */
    private HomeUserListBean.ResultBean blockItem;
    /**
     * Filter sent with every list request. The no-argument constructor leaves it null, and then
     * initData, onHomeData, refresh and load-more all skip their request, so that instance never
     * asks for list data.
     */
    private HomeEvent event;

    public NearbyFragment() {
    }

    @SuppressLint("ValidFragment")
    public NearbyFragment(HomeEvent event){
        this.event = event;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHomeData(HomeEvent homeEvent){
        if (homeEvent != null && event != null){
            if (listData != null) {
                listData.clear();
                adaperNearby.notifyDataSetChanged();
            }
            // Only city and online status are copied into the stored filter, so later refresh and
            // load-more keep them; sex is sent for this fetch alone and is not stored. Skipped
            // when event is null.
            event.setCity(homeEvent.getCity());
            event.setOnlineStatus(homeEvent.getOnlineStatus());
            getMPresenter().getRefreshData(homeEvent.getSex(),homeEvent.getCity(),homeEvent.getOnlineStatus(),event.getHot(),
                    event.getVip(),event.getNewUser(),event.getNvshen(),event.is_identity_authentication(),event.is_recommend());
        }
        EventBus.getDefault().removeStickyEvent(this);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Kept so that onHomeDoubleClick scrolls only while this page is shown.
        this.isVisibleToUser = isVisibleToUser;
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHomeDoubleClick(HomeDoubleClickEvent homeDoubleClickEvent){
        // Scrolls only for index 0, and only while the page is visible.
        if (homeDoubleClickEvent.getIndex() == 0 && isVisibleToUser){
            lvNearby.smoothScrollToPosition(0);
        }
        EventBus.getDefault().removeStickyEvent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @NotNull
    @Override
    protected NearbyContract.Presenter createPresenter() {
        return new NearbyPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        super.initData();
        if (event != null){
            // First load, using the filter given at construction; getRefreshDataSuccess replaces
            // the list with the result.
            getMPresenter().getRefreshData(event.getSex(),event.getCity(),event.getOnlineStatus(),event.getHot(),
                    event.getVip(),event.getNewUser(),event.getNvshen(),event.is_identity_authentication(),event.is_recommend());
        }
    }
    @Override
    protected void onClickLoadFailedView() {
        super.onClickLoadFailedView();
        // The retry tap on the failure view sends the same first request again.
        initData();
    }

    @Override
    protected void initView(@NotNull View view) {
        super.initView(view);
        // EventBus throws if a subscriber that is already registered is registered again, so
        // registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)){
           EventBus.getDefault().register(this);
        }
        nearbyRefresh.setHeaderInsetStart(-10);
        // Created before the adapter, which keeps this same list instance.
        listData = new ArrayList<>();
        adaperNearby = new MyListAdapter<HomeUserListBean.ResultBean>(getContext(),listData,R.layout.lv_item_nearby) {
            @Override
            public void convert(final ViewHolder holder, final HomeUserListBean.ResultBean item) {
                holder.setText(R.id.tv_NearbyItem_Name,item.getUser_name());
                // A null or empty city falls back to a fixed city name.
                if (item.getCity() != null && !item.getCity().equals("")){
                    holder.setText(R.id.tv_NearbyItem_City,item.getCity());
                }else {
                    holder.setText(R.id.tv_NearbyItem_City,"深圳市");
                }
                holder.setText(R.id.tv_NearbyItem_UserInfo,item.getUser_age() + "岁");
                holder.setText(R.id.tv_NearbyItem_Skill,item.getOccupation());


                // An is_hide_distance of exactly "1" shows a fixed placeholder instead of the
                // distance; is_hide_time works the same way below.
                if (item.getIs_hide_distance().equals("1")){
                    holder.setText(R.id.tv_NearbyItem_Loc,"保密");
                }else {
                    holder.setText(R.id.tv_NearbyItem_Loc,item.getUser_distance());
                }


                TextView tvOnline = (TextView) holder.getView(R.id.tv_NearbyItem_Online);
                if (item.getIs_hide_time().equals("1")){
                    tvOnline.setText("保密");
                }else {
                    // Only the exact online text gets the green tag and text colour; any other
                    // login text gets the grey location-style tag.
                    if (item.getLast_login_datetime().equals("在线")){
                        tvOnline.setText(item.getLast_login_datetime());
                        tvOnline.setBackgroundResource(R.drawable.tv_online_tag);
                        tvOnline.setTextColor(Color.parseColor("#59BE7A"));
                    }else {
                        tvOnline.setText(item.getLast_login_datetime());
                        tvOnline.setBackgroundResource(R.drawable.tv_location_tag);
                        tvOnline.setTextColor(Color.parseColor("#727679"));
                    }
                }
                // The count is parsed as an integer: "150" shows "99+", while "99" and "42" show
                // as they are.
                if (Integer.valueOf(item.getImgcount()) > 99){
                    holder.setText(R.id.tv_NearbyItem_ImgSize,"99+");
                }else {
                    holder.setText(R.id.tv_NearbyItem_ImgSize,item.getImgcount());
                }


                if (item.getUser_sex().equals("男")){
                    holder.setImageResource(R.id.iv_NearbyItem_Sex,R.mipmap.radio_boy);
                }else{
                    holder.setImageResource(R.id.iv_NearbyItem_Sex,R.mipmap.radio_girl);
                }
                ImageView ivVip = (ImageView) holder.getView(R.id.iv_Vip);
                // The VIP badge shows only when is_vip is 1 and the user is male.
                if (item.getIs_vip() == 1 && item.getUser_sex().equals("男")){
                    ivVip.setVisibility(View.VISIBLE);
                }else {
                    ivVip.setVisibility(View.GONE);
                }


                TextView tvRed = (TextView) holder.getView(R.id.tv_red);
                TextView tvPrivacy = (TextView) holder.getView(R.id.tv_NearbyItem_Privacy);

                // "1" shows tv_red, "2" shows the privacy tag, and any other value hides both.
                // Every branch sets both views.
                if (item.getImg_auth().equals("1")){
                    tvRed.setVisibility(View.VISIBLE);
                    tvPrivacy.setVisibility(View.GONE);
                }else if (item.getImg_auth().equals("2")){
                    tvRed.setVisibility(View.GONE);
                    tvPrivacy.setVisibility(View.VISIBLE);
                }else {
                    tvRed.setVisibility(View.GONE);
                    tvPrivacy.setVisibility(View.GONE);
                }

                TextView tvGoods = (TextView) holder.getView(R.id.tv_Goods);
                // The goddess tag needs nvshen "1" and a female user.
                if (item.getNvshen().equals("1") && item.getUser_sex().equals("女")){   //女神
                    tvGoods.setVisibility(View.VISIBLE);
                }else {
                    tvGoods.setVisibility(View.GONE);
                }


                final ImageView ivMore = (ImageView) holder.getView(R.id.iv_NearbyItem_More);
                RadiusImageView ivHead = (RadiusImageView) holder.getView(R.id.iv_NearbyItem_HeadImg);

                TextView tvRealUser = (TextView) holder.getView(R.id.tv_NearbyItem_RealUser);
                // The real-user tag shows only when identity authentication is "2".
                if (item.getIs_identity_authentication().equals("2")){      //2已实名认证
                    tvRealUser.setVisibility(View.VISIBLE);
                }else{
                    tvRealUser.setVisibility(View.GONE);
                }
                ivMore.setOnClickListener(new View.OnClickListener() {      //设置点击事件PopupWindow
                    @Override
                    public void onClick(View view) {
                        // A new popup is built on every tap and dropped under this row's more
                        // icon.
                        CustomPopupWindow listWindow = new CustomPopupWindow.Builder(getActivity())
                                .setContentView(R.layout.pop_user_list_window)
                                .setOutsideTouchable(true)
                                .setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .build();
                        listWindow.showAsDropDown(ivMore);
                        cbBlock = (CheckBox) listWindow.getItemView(R.id.cb_UserList_Block);    //拉黑
                        LinearLayout itemView = (LinearLayout) listWindow.getItemView(R.id.ll_UserList_Block);

                        cbLike = (CheckBox) listWindow.getItemView(R.id.cb_UserList_Like);      //关注
                        LinearLayout itemView1 = (LinearLayout) listWindow.getItemView(R.id.ll_UserList_Like);

                        // The checkbox starts from item.love, and the follow tap later reads
                        // isChecked to choose between unfollow and follow.
                        if (item.getLove() == 1){
                            cbLike.setText("取消关注");
                            cbLike.setChecked(true);
                        }else {
                            cbLike.setText("关注");
                            cbLike.setChecked(false);
                        }
                        itemView.setOnClickListener(new View.OnClickListener() {    //拉黑
                            @Override
                            public void onClick(View view) {
                                // Stored before the request so that getBlockDataSuccess knows
                                // which user was blocked.
                                blockItem = item;
                                getMPresenter().getBlockData(item.getUser_id());
                                listWindow.dismiss();
                            }
                        });
                        itemView1.setOnClickListener(new View.OnClickListener() {   //关注
                            @Override
                            public void onClick(View view) {
                                // Captured at tap time, so the success callback updates the row
                                // that was tapped.
                                likePosition = holder.getPosition();
                                // Checked means the user is already followed, so this sends
                                // unfollow; otherwise it sends follow. The popup closes at once,
                                // and the result arrives later through getLikeDataSuccess or
                                // getCancelDataSuccess.
                                if (cbLike.isChecked()){
                                    getMPresenter().getCancelLikeData(item.getUser_id());
                                    listWindow.dismiss();
                                }else {
                                    getMPresenter().getLikeData(item.getUser_id());
                                    listWindow.dismiss();
                                }
                            }
                        });
                    }
                });
                // The head image address is a fixed base address followed by user_head.
                Glide.with(getContext()).load("http://media-bucket.example" + item.getUser_head()).into(ivHead);
            }
        };
        lvNearby.setAdapter(adaperNearby);
    }

    @Override
    protected void setListener() {
        super.setListener();
        nearbyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resends the stored filter, and getRefreshDataSuccess stops the
                // header animation.
                if (event != null){
                    getMPresenter().getRefreshData(event.getSex(),event.getCity(),event.getOnlineStatus(),event.getHot(),
                            event.getVip(),event.getNewUser(),event.getNvshen(),event.is_identity_authentication(),event.is_recommend());
                }
            }
        });
        nearbyRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (event != null){
                    // Load-more uses the same filter; getLoadModeDataSuccess appends the page and
                    // stops the footer animation.
                    getMPresenter().getLoadModeData(event.getSex(),event.getCity(),event.getOnlineStatus(),event.getHot(),
                            event.getVip(),event.getNewUser(),event.getNvshen(),event.is_identity_authentication(),event.is_recommend());
                }
            }
        });

        lvNearby.setOnItemClickListener(new AdapterView.OnItemClickListener() {     //进入主页
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A user whose sex matches the current user's gets a toast instead of the profile
                // page.
                if (UserUtils.INSTANCE.getSex().equals(listData.get(i).getUser_sex())){
                    IosToast.MyToast("无法查看同性用户资料",getContext());
                }else {
                    // Request code 100 and the row position are passed so that onActivityResult
                    // can remove this row when the page returns RESULT_OK.
                    startActivityForResult(new Intent(getContext(),HomepageActivity.class).
                            putExtra("userid",listData.get(i).getUser_id()).putExtra("position",i).putExtra("username",listData.get(i).getUser_name()),100);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 100 is handled. A missing position extra reads as -1
        // and removes nothing, while a returned position of 3 removes the fourth row.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 100:
                    int position = data.getIntExtra("position",-1);
                    if (position != -1){
                        listData.remove(position);
                        adaperNearby.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void showEmptyView() {
        setNoDataView(true);    //显示无数据的View
    }

    @Override
    public void getRefreshDataSuccess(@NotNull HomeUserListBean homeUserListBean) {
        // initData and onHomeData also ask for refresh data without a pull, so the refresh is
        // finished only while the header is actually refreshing.
        if (nearbyRefresh.isRefreshing()){
            nearbyRefresh.finishRefresh();
        }
        if (listData != null){
            listData.clear();
        }
        List<HomeUserListBean.ResultBean> result = homeUserListBean.getResult();
        listData.addAll(result);
        adaperNearby.notifyDataSetChanged();
        // A refresh replaces the whole list, so the view is moved back to the first row.
        lvNearby.smoothScrollToPosition(0);
    }

    @Override
    public void getLoadModeDataSuccess(@NotNull HomeUserListBean homeUserListBean) {
        // The footer is finished only if a load-more is in progress.
        if (nearbyRefresh.isLoading()){
            nearbyRefresh.finishLoadMore();
        }
        List<HomeUserListBean.ResultBean> result = homeUserListBean.getResult();
        listData.addAll(result);
        // remove later duplicates of the same user
        for (int i = 0; i < listData.size()-1; i++) {
            for (int j = listData.size()-1;j >i; j--) {
                if (listData.get(i).getUser_id().equals(listData.get(j).getUser_id())){
                    listData.remove(j);
                }
            }
        }
        adaperNearby.notifyDataSetChanged();
    }

    @Override
    public void getLikeDataSuccess(@NotNull WithDynamBean withDynamBean) {
        cbLike.setText("取消关注");
        cbLike.setChecked(true);
        // Setting love to 1 makes the next popup for this row open as checked, offering unfollow.
        listData.get(likePosition).setLove(1);
        adaperNearby.notifyDataSetChanged();
        shortToast("添加关注成功");
    }

    @Override
    public void getBlockDataSuccess(@NotNull WithDynamBean withDynamBean) {
        shortToast("拉黑成功");
        // The blocked user's row is found by id and removed, and its id is broadcast; other
        // screens receive EventBlock and can drop the same user.
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getUser_id().equals(blockItem.getUser_id())) {
                listData.remove(i);
                break;
            }
        }
        EventBus.getDefault().post(new EventBlock(true,blockItem.getUser_id()));
        adaperNearby.notifyDataSetChanged();
    }

    @Override
    public void getCancelDataSuccess(@NotNull WithDynamBean withDynamBean) {
        cbLike.setText("关注");
        cbLike.setChecked(false);
        // Mirrors getLikeDataSuccess: love 0 makes the next popup offer follow.
        listData.get(likePosition).setLove(0);
        adaperNearby.notifyDataSetChanged();
        shortToast("取消关注成功");
    }

    @Override
    public void hitEmptyView() {
        setNoDataView(false);   //不显示无数据的View
    }
}
