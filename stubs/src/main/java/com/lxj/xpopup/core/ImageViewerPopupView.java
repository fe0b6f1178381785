// Stand-in for XPopup's image viewer (com.lxj.xpopup, not served): show() opens a full-screen black dialog with
// the pictures in a ViewPager, each loaded through the XPopupImageLoader, starting at the given position; a tap
// closes it. Moving to another picture tells the OnSrcViewUpdateListener. The "n/m" indicator shows unless
// isShowIndicator(false); there is no save button (isShowSaveButton changes nothing).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends FrameLayout {
    private final List<Object> urls;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private final ViewPager pager;
    private final TextView indicator;
    private boolean showIndicator = true;
    private Dialog dialog;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls,
                                OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        super(context);
        this.urls = new ArrayList<>(urls);
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        pager.setAdapter(new Pages());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = Math.round(24 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showPosition(page);
                if (ImageViewerPopupView.this.srcViewUpdateListener != null) {
                    ImageViewerPopupView.this.srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, page);
                }
            }
        });
        int start = Math.max(0, Math.min(position, this.urls.size() - 1));
        pager.setCurrentItem(start, false);
        showPosition(start);
    }

    private void showPosition(int page) {
        indicator.setText((page + 1) + "/" + urls.size());
    }

    public ImageViewerPopupView isShowIndicator(boolean show) {
        showIndicator = show;
        return this;
    }

    /**
     * XPopup's viewer shows a save button that saves the current picture through
     * XPopupImageLoader.getImageFile. This stub ignores the flag and never calls getImageFile.
     */
    public ImageViewerPopupView isShowSaveButton(boolean show) {
        return this;
    }

    /** The view the current picture came from: nothing here animates from it. */
    public void updateSrcView(ImageView srcView) {
    }

    public ImageViewerPopupView show() {
        if (dialog == null) {
            indicator.setVisibility(showIndicator && urls.size() > 1 ? VISIBLE : GONE);
            dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(this);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A plain ImageView is used, so a picture cannot be pinch-zoomed here as it can in
            // XPopup's viewer.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> dismiss());
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Object url = urls.get(position);
            if (url != null) imageLoader.loadImage(position, url, image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
