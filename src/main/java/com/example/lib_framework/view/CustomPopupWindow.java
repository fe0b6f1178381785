/*
 * Builds a popup from a layout resource. Builder collects the activity, layout, size,
 * outside-touch flag and dim level, and build() inflates the content and creates the popup
 * straight away. The show methods dim the activity window and then show the popup. DimPopupWindow
 * wraps every dismiss listener so the alpha goes back to 1 before any caller listener runs.
 * getItemView and setOnClickListener reach into the inflated content, so they work before or after
 * showing.
 */
package com.example.lib_framework.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

/**
 * 通用弹窗: wraps a PopupWindow whose content is inflated from a layout. Built only through
 * Builder; setBackgroundAlpha dims the activity window while the popup shows and the dim is
 * undone when it is dismissed, whatever dismissed it.
 */
public class CustomPopupWindow {
    /**
     * Host activity: its window's alpha is changed, and its decor view is the fallback parent for
     * showAtLocation.
     */
    private final Activity activity;
    private final View contentView;
    private final PopupWindow popupWindow;
    /**
     * Fixed at build time; a value of 1 or more turns dimming off entirely, including the restore
     * calls.
     */
    private final float backgroundAlpha;

    private CustomPopupWindow(Builder builder) {
        activity = builder.activity;
        backgroundAlpha = builder.backgroundAlpha;
        // Inflating with a null parent ignores the root's layout_width and layout_height, so the
        // popup size comes only from the builder. setContentView must be called first, because a
        // layoutRes of 0 cannot be inflated.
        contentView = LayoutInflater.from(activity).inflate(builder.layoutRes, null);
        // An inner subclass, so its dismiss wrapper can call dimBackground on this instance.
        popupWindow = new DimPopupWindow(contentView, builder.width, builder.height);
        // A background is needed for outside touches to reach the popup on older versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // Passing null still goes through the override and installs the wrapper, so a dismiss by
        // outside touch or the back key restores the alpha even when no caller listener is set.
        popupWindow.setOnDismissListener(null);
    }

    public void showAsDropDown(View anchor) {
        // The dim is applied before showing, so the popup appears over an already dimmed activity.
        dimBackground(backgroundAlpha);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * A null parent falls back to the activity's decor view, which carries the window token.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dimBackground(backgroundAlpha);
        // gravity, x and y are passed to PopupWindow.showAtLocation unchanged.
        popupWindow.showAtLocation(parent != null ? parent : activity.getWindow().getDecorView(), gravity, x, y);
    }

    public View getItemView(int id) {
        // Returns null when the id is not in the inflated layout.
        return contentView.findViewById(id);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        View view = getItemView(id);
        // An id missing from the layout is skipped instead of throwing.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void dismiss() {
        // The isShowing guard avoids a second dismiss; a real dismiss also runs the wrapper, which
        // restores the alpha.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Restores again explicitly, which also covers a call made while the popup is not showing.
        dimBackground(1f);
    }

    public PopupWindow getWindow() {
        return popupWindow;
    }

    //设置背景透明度, 1 为不透明
    private void dimBackground(float alpha) {
        // This tests the configured level, not the argument. With the default of 1 it returns
        // before touching the window, so a popup built without setBackgroundAlpha never changes
        // the activity, not even to restore it.
        if (backgroundAlpha >= 1f || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The alpha applies to the whole activity window; the popup is a separate window and keeps
        // its own opacity.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Keeps the background restore in front of any dismiss listener that a caller sets on
     * getWindow().
     */
    private class DimPopupWindow extends PopupWindow {
        DimPopupWindow(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        @Override
        public void setOnDismissListener(final OnDismissListener listener) {
            // Every listener, null included, is wrapped, so the restore always runs before the
            // caller's code.
            super.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    dimBackground(1f);
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            });
        }
    }

    public static class Builder {
        private final Activity activity;
        @LayoutRes
        private int layoutRes;
        /**
         * By default a touch outside the popup dismisses it.
         */
        private boolean outsideTouchable = true;
        private float backgroundAlpha = 1f;
        /**
         * WRAP_CONTENT by default, because the inflated root's own size attributes are ignored.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentView(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * 0 to 1; below 1 the activity behind the popup is dimmed to this alpha while it shows.
         */
        public Builder setBackgroundAlpha(float backgroundAlpha) {
            // The value is not checked; 1 or more disables dimming.
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        //宽, 像素或 MATCH_PARENT / WRAP_CONTENT
        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        //高
        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public CustomPopupWindow build() {
            // Each call inflates a new content view and creates a new popup.
            return new CustomPopupWindow(this);
        }
    }
}
