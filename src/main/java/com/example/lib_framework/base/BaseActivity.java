/*
 * The status overlays are built lazily over the window's content frame the first time one is
 * shown, and a tap on the load-failed overlay hides it and calls onClickLoadFailedView. A token
 * error wipes the stored user data and sends the user to the login route in a new task, so no
 * screen of the old session remains.
 */
package com.example.lib_framework.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_framework.R;
import com.example.lib_framework.utils.UserUtils;
import com.example.lib_framework.view.loading.IStatusView;

import butterknife.ButterKnife;

/**
 * Activity 基类：setContentView(getLayoutId())，绑定视图，注入 ARouter 参数，再依次 initView、initData、setListener；
 * 实现 IBaseView 的提示、加载中、加载失败和无数据视图
 */
public abstract class BaseActivity extends BasePermissionActivity implements IBaseView, IStatusView {

    private StatusViews statusViews;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife binds, or required bound views are not found.
        setContentView(getLayoutId());
        // never unbound: delayed work of a closed screen (GestureClearActivity, the code countdowns) and subclasses'
        // onDestroy after super.onDestroy() (ConsalbumActivity, PhotoSeeActivity) still find their views, which go
        // with the activity
        ButterKnife.bind(this);
        // Injected after binding and before initView, so all three hooks can read route extras.
        ARouter.getInstance().inject(this);
        initView();
        initData(savedInstanceState);
        setListener();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    protected void setListener() {
    }

    /**
     * 点击加载失败视图后调用，子类在此重新请求
     */
    protected void onClickLoadFailedView() {
    }

    @Override
    public int getLoadingLayout() {
        return R.layout.view_loading;
    }

    @Override
    public int getLoadFailedLayout() {
        return R.layout.view_load_failed;
    }

    private StatusViews statusViews() {
        // First built on the first status call, after setContentView, so the overlays are added
        // above the layout inside android.R.id.content.
        if (statusViews == null) {
            statusViews = new StatusViews(findViewById(android.R.id.content), this, this::onClickLoadFailedView);
        }
        return statusViews;
    }

    @Override
    public void setLoadingView(boolean isShow) {
        statusViews().setLoading(isShow);
    }

    @Override
    public void setLoadFailedView(boolean isShow) {
        statusViews().setLoadFailed(isShow);
    }

    @Override
    public void setNoDataView(boolean isShow) {
        statusViews().setNoData(isShow);
    }

    /**
     * token 失效：清除登录信息，回到登录页重新登录
     */
    @Override
    public void onUserTokenError() {
        UserUtils.INSTANCE.clearData();
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so Back cannot reach a
        // screen of the expired session. The login screen receives isTokenError = true.
        ARouter.getInstance()
                .build("/activity/LoginActivity")
                .withBoolean("isTokenError", true)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
        finish();
    }

    @Override
    public void shortToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void longToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_LONG).show();
    }
}
