/*
 * Shows the current user's blacklist as a paged list with pull-to-refresh and load-more, and lets
 * the user remove an entry. Requests go through the presenter, which answers via onBlacklist or
 * onShieldBlack. The pageNo field is shared state: onBlacklist reads it to choose between
 * appending a page and rebuilding the list. Removing an entry resets paging and reloads page 0.
 */
package cn.taldemex.pfu.activity.blacklist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.adapter.BlackListAdapter;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.BlacklistBean;
import com.example.lib_framework.bean.WithDynamBean;
import com.example.lib_framework.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlacklistActivity extends BaseMvpActivity<BlacklistContract.Presenter> implements BlacklistContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private BlackListAdapter adapter;
    /**
     * Mirrors the adapter's rows so a clicked position can be mapped back to a user id.
     */
    private List<BlacklistBean.DataBean> list;
    private String user_id;
    /**
     * Zero-based page index; every request asks for 10 rows.
     */
    private int pageNo = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("黑名单");
        // A negative inset lets the refresh header overlap the content by 10 units before the list
        // is shown.
        refreshLayout.setHeaderInsetStart(-10);  //设置 内容显示前 头部被占用部分的长度
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getMPresenter().Blacklist(UserUtils.INSTANCE.getUserId(), String.valueOf(pageNo), "10");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting pageNo to 0 before the request makes onBlacklist rebuild the list
                // instead of appending to it.
                pageNo = 0;
                getMPresenter().Blacklist(UserUtils.INSTANCE.getUserId(), String.valueOf(pageNo), "10");
                shortToast("刷新成功");
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. After two load-mores pageNo is 2, and
                // that response is appended.
                pageNo++;
                getMPresenter().Blacklist(UserUtils.INSTANCE.getUserId(), String.valueOf(pageNo), "10");
                refreshLayout.finishLoadMore();  //结束加载更多
            }
        });
    }

    @OnClick(R.id.ll_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBlacklist(BlacklistBean blacklistBean) {
        // Appending happens only after the first page has created an adapter. A page with no rows
        // adds nothing.
        if (pageNo > 0 && adapter != null) {
            list.addAll(blacklistBean.getData());
            adapter.addData(blacklistBean.getData());
            return;
        }
        // Page 0 always starts a new backing list and a new adapter, discarding the old rows.
        list = new ArrayList<>();
        if (blacklistBean.getData().size() != 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(BlacklistActivity.this));
            adapter = new BlackListAdapter();
            mRecyclerView.setAdapter(adapter);
            list.addAll(blacklistBean.getData());
            adapter.addData(blacklistBean.getData());
            adapter.setShield(new BlackListAdapter.Shield() {
                @Override
                public void Shield(int position) {
                    // The position indexes list, which holds the same rows in the same order as
                    // the adapter.
                    user_id = list.get(position).getUser_id();
                    getMPresenter().ShieldBlack(UserUtils.INSTANCE.getUserId(), list.get(position).getUser_id());
                }
            });
        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(BlacklistActivity.this));
            adapter = new BlackListAdapter();
            View view = View.inflate(BlacklistActivity.this, R.layout.layout_nodata, null);
            // An empty first page still gets an adapter, but with the no-data layout as its empty
            // view, and no Shield callback is set.
            adapter.setEmptyView(view);
            mRecyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onShieldBlack(WithDynamBean withDynamBean) {
        // Clearing and resetting to page 0 makes the reload rebuild the list without the removed
        // user.
        list.clear();
        pageNo = 0;
        shortToast("移除黑名单成功");
        getMPresenter().Blacklist(UserUtils.INSTANCE.getUserId(), String.valueOf(0), "10");
    }

    @NotNull
    @Override
    protected BlacklistContract.Presenter createPresenter() {
        return new BlacklistPresenter();
    }
}
