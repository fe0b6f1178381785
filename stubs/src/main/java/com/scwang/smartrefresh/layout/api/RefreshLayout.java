// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): what a refresh layout offers to its
// listeners and callers. SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Ends a refresh started by a pull-down. */
    RefreshLayout finishRefresh();

    /** Ends a load started by a pull-up. */
    RefreshLayout finishLoadMore();

    boolean isRefreshing();

    boolean isLoading();

    /** Moves the header by this many dp (negative: upwards). */
    RefreshLayout setHeaderInsetStart(float dp);

    /** The footer's height in dp; 0 hides it (a pull-up still loads). */
    RefreshLayout setFooterHeight(float dp);

    /**
     * Only a ClassicsFooter is accepted here, while the library's setRefreshFooter takes any
     * RefreshFooter.
     */
    RefreshLayout setRefreshFooter(@NonNull ClassicsFooter footer);
}
