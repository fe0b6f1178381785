/*
 * Turns the AppBarLayout's raw vertical offset into one of three states and forwards only the
 * changes to the subclass's onStateChanged.
 */
package cn.taldemex.pfu.utils.AppBarSiyuListener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 展开/折叠状态监听: reports EXPANDED at offset 0, COLLAPSED when scrolled by the
 * whole range and IDLE in between, each only when the state changes.
 */
public abstract class AppBarSiyuListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first callback in the middle of the range reports nothing, while a
     * first callback at offset 0 reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    /**
     * Because this method is final, subclasses only ever see the filtered state changes.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
