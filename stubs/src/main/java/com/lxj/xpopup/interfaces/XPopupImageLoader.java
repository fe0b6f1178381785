// Stand-in for XPopup's image viewer (com.lxj.xpopup, not served): how the viewer gets its pictures; the app's own
// loader does the loading.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);

    /** The picture as a file (for saving it); may block. */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
