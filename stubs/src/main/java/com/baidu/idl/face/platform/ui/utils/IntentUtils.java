// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served): holds the chosen picture
// (Base64 text) between screens.
package com.baidu.idl.face.platform.ui.utils;

public final class IntentUtils {
    private static final IntentUtils INSTANCE = new IntentUtils();
    private String bitmap;

    private IntentUtils() {
    }

    public static IntentUtils getInstance() {
        return INSTANCE;
    }

    public void setBitmap(String base64) {
        bitmap = base64;
    }

    public String getBitmap() {
        return bitmap;
    }
}
