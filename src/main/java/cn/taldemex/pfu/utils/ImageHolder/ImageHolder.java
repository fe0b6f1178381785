/*
 * Holds a banner page whose whole item view is an ImageView, exposed as imageView for binding.
 */
package cn.taldemex.pfu.utils.ImageHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner page holder whose item view is the ImageView itself.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        // Throws ClassCastException when the view passed in is not an ImageView.
        this.imageView = (ImageView) view;
    }
}
