// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize, not served): there is no QQ or WeChat sign-in
// service here, so getPlatformInfo answers onError at once, unless a test's own call (setAccountForTest) gave it the
// account to answer with; onActivityResult has nothing to finish.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final int ACTION_GET_PROFILE = 2;

    private static volatile SHARE_MEDIA accountPlatform;
    private static volatile Map<String, String> account;

    private UMShareAPI() {
    }

    /** For tests only: the platform's signed-in account (openid, name, gender ...); null for none. */
    public static void setAccountForTest(SHARE_MEDIA platform, Map<String, String> profile) {
        accountPlatform = platform;
        account = profile;
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // onStart is never called here and the answer comes at once on the caller's thread, while
        // the library calls onStart first.
        if (listener != null && account != null && platform == accountPlatform) {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(account));
        } else if (listener != null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no sign-in service for " + platform));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
