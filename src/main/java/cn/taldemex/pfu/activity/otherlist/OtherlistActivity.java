/*
 * Shows another user's posts as a paged list, ten per page, fed by OtherlistPresenter through the
 * onOtherlist callback. The user id comes from the "eventId" intent extra, and page starts at 0.
 * datalist mirrors the adapter's rows so that a row position can look up its post for like, detail
 * and avatar taps. Pull-to-refresh resets page and builds a new adapter. Load-more bumps page and
 * appends whatever the next result holds.
 */
package cn.taldemex.pfu.activity.otherlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.dynamicdetails.DynamicdetailsActivity;
import cn.taldemex.pfu.activity.homepage.HomepageActivity;
import cn.taldemex.pfu.adapter.OtherlistAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.DynamicpraiseBean;
import com.example.lib_framework.bean.OtherlistBean;
import com.example.lib_framework.utils.IosToast;
import com.example.lib_framework.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OtherlistActivity extends BaseMvpActivity<OtherlistContract.Presenter> implements OtherlistContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private OtherlistAdapter adapter;

    /**
     * Id of the user whose posts are listed. It is sent as the toUser argument of every otherlist
     * request.
     */
    private String to_user = "";
    /**
     * Zero-based page index sent with each request. onRefresh resets it to 0 and onLoadMore adds
     * 1.
     */
    private int page = 0;

    /**
     * Holds every loaded post in the same order as the adapter's rows, so a row position indexes
     * into it directly. It is created after initRecycler, before initData issues the first
     * request.
     */
    private List<OtherlistBean.ResultBean> datalist;

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("Ta的动态");
        to_user = getIntent().getStringExtra("eventId");
        refreshLayout.setHeaderInsetStart(-10);

        initRecycler();
        datalist = new ArrayList<>();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Asks for the first page (page "0", size "10"). The rows arrive later in onOtherlist.
        getMPresenter().otherlist(to_user, String.valueOf(page), "10");
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new OtherlistAdapter();

        // The layout_nodata view is shown by the adapter while it has no rows.
        View emptyView = View.inflate(this, R.layout.layout_nodata, null);
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 加载列表
     */
    @Override
    public void onOtherlist(OtherlistBean otherlistBean) {
        // An empty result adds nothing, so datalist and the adapter keep the same length.
        if (otherlistBean.getResult().size() != 0) {
            List<OtherlistBean.ResultBean> resultBeans = otherlistBean.getResult();
            datalist.addAll(resultBeans);
            adapter.addData(resultBeans);
        }


        // The listeners are set again on each page result, and each set replaces the previous one.
        adapter.setPraise(new OtherlistAdapter.Praise() {
            @Override
            public void praise(View view, int i, OtherlistBean.ResultBean resultBean) {
                ImageView ivPraise = view.findViewById(R.id.iv_Praise);
                TextView tvNum = view.findViewById(R.id.tv_Num);
                // Flips the like state on screen before the server answers. For example, a post
                // with num 5 and isthumbsup 0 sends type "1" and shows 6. Tapping it again sends
                // type "2" and shows 5.
                if (resultBean.getIsthumbsup() == 0) {
                    ivPraise.setBackgroundResource(R.mipmap.dynamic_cancelpraise);
                    getMPresenter().praise(UserUtils.INSTANCE.getUserId(), datalist.get(i).getDy_id(), "1");

                    resultBean.setIsthumbsup(1);
                    resultBean.setNum(resultBean.getNum() + 1);
                    tvNum.setText(String.valueOf(resultBean.getNum()));

                } else if (resultBean.getIsthumbsup() == 1) {
                    ivPraise.setBackgroundResource(R.mipmap.dynamic_praise);
                    getMPresenter().praise(UserUtils.INSTANCE.getUserId(), datalist.get(i).getDy_id(), "2");

                    resultBean.setIsthumbsup(0);
                    resultBean.setNum(resultBean.getNum() - 1);
                    tvNum.setText(String.valueOf(resultBean.getNum()));
                }

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(OtherlistActivity.this, DynamicdetailsActivity.class).putExtra("Dy_id", datalist.get(position).getDy_id()));
            }
        });

        adapter.setHead(new OtherlistAdapter.Head() {
            @Override
            public void Head(int i) {
                // If the current user's sex equals the poster's, a toast is shown instead of the
                // profile. Otherwise HomepageActivity opens with the poster's id and name.
                if (UserUtils.INSTANCE.getSex().equals(datalist.get(i).getSex())) {
                    IosToast.MyToast("无法查看同性用户资料", OtherlistActivity.this);
                } else {
                    startActivity(new Intent(OtherlistActivity.this, HomepageActivity.class).putExtra("userid", datalist.get(i).getId()).putExtra("username",datalist.get(i).getName()));
                }
            }
        });

    }

    /**
     * 点赞
     */
    @Override
    public void onPraise(DynamicpraiseBean dynamicpraiseBean) {
        shortToast(dynamicpraiseBean.getMsg());

    }

    @NotNull
    @Override
    protected OtherlistContract.Presenter createPresenter() {
        return new OtherlistPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_otherlist;
    }

    /**
     * 设置刷新监听
     */
    @Override
    protected void setListener() {
        super.setListener();
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /*
     * 加载更多
     * */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The next page is requested here, and the rows are appended when onOtherlist runs.
        page = page + 1;
        getMPresenter().otherlist(to_user, String.valueOf(page), "10");
        shortToast("加载成功");
        refreshlayout.finishLoadMore();

    }

    /*
     * 刷新
     * */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 0;
        // A fresh adapter drops the old rows. Clearing datalist at the same time keeps the
        // positions of both aligned for the new first page.
        initRecycler();
        datalist.clear();
        getMPresenter().otherlist(to_user, String.valueOf(page), "10");
        shortToast("刷新成功");
        refreshlayout.finishRefresh();
    }


    @OnClick(R.id.ll_finish)
    public void onViewClicked() {
        finish();
    }
}
