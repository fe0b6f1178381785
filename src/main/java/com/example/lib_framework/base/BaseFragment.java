/*
 * The presenter is made anew each time the view is created. It is detached in onDestroyView,
 * together with unbinding and dropping the overlays, so a fragment kept on the back stack holds no
 * view references. Status calls made without a view do nothing, and toasts are skipped once the
 * fragment has no context.
 */
package com.example.lib_framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.lib_framework.R;
import com.example.lib_framework.view.loading.IStatusView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：布局放在一层 FrameLayout 里（加载中、加载失败和无数据视图盖在其上），
 * onViewCreated 中绑定视图，创建并关联 Presenter（可以没有），再依次 initView、initData、setListener
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseView, IStatusView {

    /**
     * Between onDestroyView and the next onViewCreated it still refers to the old, detached
     * presenter.
     */
    protected P mPresenter;
    private Unbinder unbinder;
    private StatusViews statusViews;

    public P getMPresenter() {
        return mPresenter;
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout rootView = new FrameLayout(inflater.getContext());
        // attachToRoot true puts the layout in the wrapper as its first child, so overlays added
        // later stack above it.
        inflater.inflate(getLayoutId(), rootView, true);
        statusViews = new StatusViews(rootView, this, this::onClickLoadFailedView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the wrapper, which contains the subclass layout, so ids inside that layout are
        // still found.
        unbinder = ButterKnife.bind(this, view);
        // createPresenter may return null for a fragment without one, and every use below checks
        // for that.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(view);
        initData();
        setListener();
    }

    protected void initView(View view) {
    }

    protected void initData() {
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

    @Override
    public void setLoadingView(boolean isShow) {
        // statusViews is null before onCreateView and after onDestroyView, so a late callback does
        // nothing here.
        if (statusViews != null) {
            statusViews.setLoading(isShow);
        }
    }

    @Override
    public void setLoadFailedView(boolean isShow) {
        if (statusViews != null) {
            statusViews.setLoadFailed(isShow);
        }
    }

    @Override
    public void setNoDataView(boolean isShow) {
        if (statusViews != null) {
            statusViews.setNoData(isShow);
        }
    }

    @Override
    public void onUserTokenError() {
        // The host activity resets the task. A host that is not an IBaseView, or no host at all,
        // leaves the error unhandled.
        if (getActivity() instanceof IBaseView) {
            ((IBaseView) getActivity()).onUserTokenError();
        }
    }

    @Override
    public void shortToast(String content) {
        if (getContext() != null) {
            Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void longToast(String content) {
        if (getContext() != null) {
            Toast.makeText(getContext(), content, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Detached first, so the presenter stops calling back before the views are unbound;
        // BasePresenter clears its subscriptions at this point.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        statusViews = null;
        super.onDestroyView();
    }
}
