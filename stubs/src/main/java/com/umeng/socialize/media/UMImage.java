// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize, not served): a picture to share (nothing is
// shared here, see ShareAction).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {
    }
}
