// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a ViewGroup around one content view.
// Pulling down while the content is at its top shows a header and, released past it, calls onRefresh; pulling up
// while the content is at its end shows the footer and, released past it, calls onLoadMore. finishRefresh() and
// finishLoadMore() end the state and slide the content back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final TextView header;
    private ClassicsFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private final int touchSlop;
    private final int headerHeight;
    private int headerInset;
    private int footerHeight;
    private float offset;            // > 0: pulled down (header shown), < 0: pulled up (footer shown)
    private float downX, downY;
    private boolean dragging, pullingDown;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(60);
        footerHeight = dp(60);
        // The header here is a plain TextView that no call can replace; the library lets the
        // header be swapped with setRefreshHeader.
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.GRAY);
        header.setTextSize(14);
        header.setText("下拉刷新");
        addView(header);
        footer = new ClassicsFooter(context);
        addView(footer);
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View content = content();
        if (content != null) measureChild(content, widthSpec, heightSpec);
        int width = resolveSize(content == null ? 0 : content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthSpec);
        int height = resolveSize(content == null ? 0 : content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightSpec);
        setMeasuredDimension(width, height);
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        header.layout(0, headerInset - headerHeight, width, headerInset);
        footer.layout(0, height, width, height + footerHeight);
        applyOffset();
    }

    private void applyOffset() {
        View content = content();
        if (content != null) content.setTranslationY(offset);
        header.setTranslationY(offset);
        footer.setTranslationY(offset);
    }

    private int loadTrigger() {
        return footerHeight > 0 ? footerHeight : dp(60);
    }

    /** Whether the view under (x, y), or one inside it, can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, cx, cy, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event);
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDragIfPulled(MotionEvent event) {
        float dy = event.getY() - downY;
        View content = content();
        if (dragging || state != IDLE || content == null || Math.abs(dy) <= touchSlop
                || Math.abs(dy) <= Math.abs(event.getX() - downX)) {
            return;
        }
        float x = downX - content.getLeft(), y = downY - content.getTop();
        // A pull-down starts here only once a refresh listener is set, while in the library
        // refresh is enabled by default with or without a listener.
        if (dy > 0 && refreshListener != null && !canScroll(content, x, y, -1)) {
            dragging = pullingDown = true;
        } else if (dy < 0 && loadMoreListener != null && !canScroll(content, x, y, 1)) {
            dragging = true;
            pullingDown = false;
        }
        if (dragging) {
            downY = event.getY();
            if (animator != null) animator.cancel();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return state == IDLE;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) startDragIfPulled(event);
                if (dragging) {
                    float pulled = (event.getY() - downY) / 2;
                    offset = pullingDown ? Math.max(0, Math.min(pulled, headerHeight * 2.5f))
                            : Math.min(0, Math.max(pulled, -loadTrigger() * 2.5f));
                    if (pullingDown) header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
                    else footer.setText(-offset >= loadTrigger() ? "释放立即加载" : "上拉加载更多");
                    applyOffset();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void release() {
        if (pullingDown && offset >= headerHeight) {
            state = REFRESHING;
            header.setText("正在刷新...");
            animateTo(headerHeight);
            refreshListener.onRefresh(this);
        } else if (!pullingDown && -offset >= loadTrigger()) {
            state = LOADING;
            footer.setText("正在加载...");
            animateTo(-footerHeight);
            loadMoreListener.onLoadMore(this);
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            applyOffset();
        });
        animator.start();
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.setText("下拉刷新");
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            footer.setText("上拉加载更多");
            animateTo(0);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == LOADING;
    }

    @Override
    public RefreshLayout setHeaderInsetStart(float dp) {
        headerInset = dp(dp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        footerHeight = dp(dp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull ClassicsFooter newFooter) {
        removeView(footer);
        footer = newFooter;
        addView(footer);
        return this;
    }
}
