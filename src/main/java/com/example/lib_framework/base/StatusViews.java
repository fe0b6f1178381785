/*
 * BaseActivity and BaseFragment pass a container, themselves as the source of the loading and
 * load-failed layout ids, and their retry hook. Each overlay is inflated on its first show and
 * afterwards only switched between VISIBLE and GONE, so it keeps its place and state in the
 * container.
 */
package com.example.lib_framework.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lib_framework.R;
import com.example.lib_framework.view.loading.IStatusView;

/**
 * 加载中、加载失败和无数据视图：按需 inflate 后盖在容器上，点击加载失败视图时隐藏它并重试
 */
class StatusViews {

    private final ViewGroup container;
    private final IStatusView layouts;
    private final Runnable onClickLoadFailed;
    private View loadingView;
    private View loadFailedView;
    private View noDataView;

    StatusViews(ViewGroup container, IStatusView layouts, Runnable onClickLoadFailed) {
        this.container = container;
        this.layouts = layouts;
        this.onClickLoadFailed = onClickLoadFailed;
    }

    private View show(View view, int layoutId, boolean isShow) {
        // Hiding an overlay that was never shown inflates nothing and keeps the field null.
        if (isShow && view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
            container.addView(view);
        }
        if (view != null) {
            view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    void setLoading(boolean isShow) {
        loadingView = show(loadingView, layouts.getLoadingLayout(), isShow);
    }

    void setLoadFailed(boolean isShow) {
        loadFailedView = show(loadFailedView, layouts.getLoadFailedLayout(), isShow);
        if (loadFailedView != null) {
            // Set again on every call. The tap hides the overlay before the hook runs, so a retry
            // that fails can show it again.
            loadFailedView.setOnClickListener(v -> {
                setLoadFailed(false);
                onClickLoadFailed.run();
            });
        }
    }

    void setNoData(boolean isShow) {
        noDataView = show(noDataView, R.layout.view_no_data, isShow);
    }
}
