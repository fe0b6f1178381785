// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize, not served): collects what to share; there
// is no share service here, so open() answers onError (for the first platform offered) at once.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Both withMedia overloads drop their argument, while the library shares it on the chosen
     * platform.
     */
    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public void open() {
        if (listener != null) {
            SHARE_MEDIA platform = platforms.length > 0 ? platforms[0] : null;
            listener.onError(platform, new IllegalStateException("no share service"));
        }
    }
}
