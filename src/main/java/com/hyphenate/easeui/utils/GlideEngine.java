/*
 * Adapts Glide to PictureSelector's image engine. One shared instance serves every picker chain
 * that ChooseAlbum builds. Thumbnails and folder covers are decoded at fixed small sizes and
 * centre-cropped, while the preview path loads the full bitmap, reports loading to the callback,
 * and chooses between the tiling view and the plain ImageView by aspect ratio.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide loader handed to PictureSelector, which draws its gallery grid, folder covers and
 * preview pages through it.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on the first createGlideEngine call and kept for the life of the process; it holds
     * no other state.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Every call after the first returns the same object.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load into the view; Glide sizes the decode to the ImageView.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview page: a long picture goes to the tiling view, anything else to the plain ImageView.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap is needed to measure the picture. A no-argument CustomTarget asks for the
        // original size, so long pictures reach the tiling view at full resolution.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The callback may be null; loading is then simply not reported.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure only the loading indicator is hidden; both views keep whatever they
                // showed before.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Long means taller than three widths: 1080 by 4000 qualifies because 4000 > 3240,
                // while 1080 by 3000 does not. A zero width or a missing tiling view always takes
                // the plain path.
                boolean isLongImage = longImageView != null
                        && resource.getWidth() > 0 && resource.getHeight() > resource.getWidth() * 3;
                if (isLongImage) {
                    imageView.setVisibility(android.view.View.GONE);
                    longImageView.setVisibility(android.view.View.VISIBLE);
                    // Quick scale enables zooming with a double tap and drag.
                    longImageView.setQuickScaleEnabled(true);
                    // cachedBitmap tells the view not to recycle the bitmap, which belongs to
                    // Glide.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    // Both views' visibility is set on every load, so whichever one an earlier
                    // picture used is hidden again.
                    if (longImageView != null) {
                        longImageView.setVisibility(android.view.View.GONE);
                    }
                    imageView.setVisibility(android.view.View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded at 180 by 180 and centre-cropped, which keeps memory low in
        // the folder list.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells are decoded at 200 by 200 and centre-cropped to fill the square.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
