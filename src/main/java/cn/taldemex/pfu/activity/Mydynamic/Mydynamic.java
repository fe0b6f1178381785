/*
 * Shows the signed-in user's own posts as a paged list and lets them like or delete a post. The
 * activity creates MydynamicPresenter, asks it for pages, and gets answers back through the
 * onMydynamic, onPraise and onDelete callbacks. The page field is the only shared state. Refresh,
 * delete and first load set it to 0. Load-more raises it. onMydynamic reads it to choose between
 * replacing and appending rows, so each request must set page before it is sent.
 */
package cn.taldemex.pfu.activity.Mydynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_framework.base.BaseMvpActivity;
import com.example.lib_framework.bean.DynamicListBean;
import com.example.lib_framework.bean.DynamicpraiseBean;
import com.example.lib_framework.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.dynamicdetails.DynamicdetailsActivity;
import cn.taldemex.pfu.adapter.MydynamicAdapter;

/**
 * 我的动态: the signed-in user's posts, 10 a page from page 0. A row opens the post's details;
 * its like area toggles the like at once and tells the server ("1" like, "2" unlike); its delete
 * area deletes the post, after which the list is loaded again from page 0.
 */
public class Mydynamic extends BaseMvpActivity<MydynamicContract.Presenter> implements MydynamicContract.View, OnRefreshLoadMoreListener {

    /**
     * Passed as text because the presenter's request methods take strings.
     */
    private static final String PAGE_SIZE = "10";

    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    private MydynamicAdapter adapter;
    /**
     * Zero-based index of the page last requested. For example, after two load-mores it is 2, so
     * the next answer is appended rather than replacing the list.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydynamic;
    }

    @NotNull
    @Override
    protected MydynamicContract.Presenter createPresenter() {
        return new MydynamicPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("我的动态");
        refreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        refreshLayout.setHeaderInsetStart(-10);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MydynamicAdapter();
        // Shown by the adapter in place of rows whenever it holds none, for example when the first
        // page comes back empty or null.
        adapter.setEmptyView(View.inflate(this, R.layout.layout_nodata, null));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // page is still 0 here, so the answer replaces the adapter's contents.
        getMPresenter().mydynamic(String.valueOf(page), PAGE_SIZE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.ll_finish).setOnClickListener(v -> finish());
        // Gives the refresh layout a footer, so pulling up past the last row calls onLoadMore.
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The post id travels in the "Dy_id" extra, which DynamicdetailsActivity reads. position
        // indexes the adapter's current data.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
                startActivity(new Intent(Mydynamic.this, DynamicdetailsActivity.class)
                        .putExtra("Dy_id", adapter.getData().get(position).getDy_id())));

        // The icon, the flag and the count all change before the server answers. For example, with
        // isthumbsup 0 and num 5, the request is sent with "1", the flag becomes 1 and the label
        // shows "6". Tapping again sends "2" and shows "5".
        adapter.setPraise((view, position, item) -> {
            ImageView ivPraise = view.findViewById(R.id.iv_Praise);
            TextView tvNum = view.findViewById(R.id.tv_Num);
            if (item.getIsthumbsup() == 0) {
                ivPraise.setBackgroundResource(R.mipmap.dynamic_cancelpraise);
                getMPresenter().praise(UserUtils.INSTANCE.getUserId(), item.getDy_id(), "1");
                item.setIsthumbsup(1);
                item.setNum(item.getNum() + 1);
            } else {
                ivPraise.setBackgroundResource(R.mipmap.dynamic_praise);
                getMPresenter().praise(UserUtils.INSTANCE.getUserId(), item.getDy_id(), "2");
                item.setIsthumbsup(0);
                item.setNum(item.getNum() - 1);
            }
            tvNum.setText(String.valueOf(item.getNum()));
        });

        adapter.setDelete(position -> {
            List<DynamicListBean.ResultBean> data = adapter.getData();
            // Positions that are no longer in the data, such as after a reload, send nothing.
            if (position >= 0 && position < data.size()) {
                getMPresenter().deletedymanic(data.get(position).getDy_id());
            }
        });
    }

    @Override
    public void onMydynamic(DynamicListBean dynamicListBean) {
        List<DynamicListBean.ResultBean> result = dynamicListBean.getResult();
        // Page 0 always replaces the rows, even with a null or empty result, which brings up the
        // empty view. Later pages are appended only when they bring rows.
        if (page == 0) {
            adapter.setNewData(result);
        } else if (result != null && !result.isEmpty()) {
            adapter.addData(result);
        }
    }

    @Override
    public void onPraise(DynamicpraiseBean dynamicpraiseBean) {
        shortToast(dynamicpraiseBean.getMsg());
    }

    @Override
    public void onDelete(DynamicpraiseBean dynamicpraiseBean) {
        shortToast(dynamicpraiseBean.getMsg());
        // After a delete the list is fetched again from page 0, so the removed post disappears and
        // load-more counts from the start again.
        page = 0;
        getMPresenter().mydynamic(String.valueOf(page), PAGE_SIZE);
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // The page is raised before the answer arrives. The footer is closed right away rather
        // than when the data comes back.
        page = page + 1;
        getMPresenter().mydynamic(String.valueOf(page), PAGE_SIZE);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // Going back to page 0 makes onMydynamic replace the rows instead of appending them.
        page = 0;
        getMPresenter().mydynamic(String.valueOf(page), PAGE_SIZE);
        refreshLayout.finishRefresh();
    }
}
