/*
 * Shows one image per grid cell, loaded under a fixed host with a placeholder. Tapping a cell
 * opens a full-screen XPopup image viewer. The viewer receives the adapter's whole image list and
 * the tapped position, so the user can page through all images of the same post. The nested
 * ImageLoader handles the viewer's image loading and file lookup through Glide.
 */
package cn.taldemex.pfu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.taldemex.pfu.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DynamicSixthAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * This is the list handed to asImageViewer, and it holds the adapter's image paths.
     */
    private List<Object> list = new ArrayList();

    public DynamicSixthAdapter() {
        super(R.layout.item_dynamicsixth);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView iv_HeadImg = helper.getView(R.id.iv_HeadImg);
        Glide.with(mContext)
                .load("http://images.example" + item)
                .apply(new RequestOptions().placeholder(R.mipmap.glideerror))//占位符，
                .into(iv_HeadImg);
        // Every bind refreshes the list from the adapter data, so it matches the current images.
        list.clear();
        // The list is refilled from the whole data set on each bind, so it always has every image,
        // not just the bound one.
        list.addAll(getData());

        iv_HeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer starts at the cell's position read at click time, with the page
                // indicator and save button turned off.
                new XPopup.Builder(helper.itemView.getContext())
                        .asImageViewer(iv_HeadImg, helper.getLayoutPosition(), list, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(@NonNull ImageViewerPopupView popupView, int position) {
                                RecyclerView parent = (RecyclerView) helper.itemView.getParent();
                                popupView.updateSrcView((ImageView) parent.getChildAt(position - 20));
                            }
                        }, new ImageLoader())
                        .isShowIndicator(false)
                        .isShowSaveButton(false)
                        .show();

            }
        });
    }

    public static class ImageLoader implements XPopupImageLoader {

        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            // Pages in the viewer use the same host prefix and placeholder as the grid cells.
            Glide.with(imageView)
                    .load("http://images.example" + uri)
                    .apply(new RequestOptions().placeholder(R.mipmap.glideerror).override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            File file = null;
            try {
                // submit().get() blocks until the download finishes, so this must run off the main
                // thread. On any exception the stack trace is printed and null is returned.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }
}
