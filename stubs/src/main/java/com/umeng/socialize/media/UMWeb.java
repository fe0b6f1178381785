// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize, not served): a link to share with its title,
// description and thumbnail (nothing is shared here, see ShareAction).
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url, String title, String description, UMImage thumb) {
    }
}
