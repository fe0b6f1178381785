// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize, not served): there is no QQ or WeChat sign-in
// service here, so getPlatformInfo answers onError at once; onActivityResult has nothing to finish.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final int ACTION_GET_PROFILE = 2;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no sign-in service for " + platform));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
