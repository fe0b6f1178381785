// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize, not served): a platform as SHARE_MEDIA
// describes it; callers read mPlatform.
package com.umeng.socialize.bean;

public class SnsPlatform {
    public final SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
    }
}
