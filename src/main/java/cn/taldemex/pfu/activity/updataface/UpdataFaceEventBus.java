/*
 * Read-only event that pairs a status message with the path of the compressed face image.
 */
package cn.taldemex.pfu.activity.updataface;

public class UpdataFaceEventBus {
    private String Msg;
    private String Uri;

    public UpdataFaceEventBus(String Msg, String Uri) {
        this.Uri = Uri;
        this.Msg = Msg;

    }

    public String getMsg() {
        return Msg;
    }

    public String getUri() {
        return Uri;
    }
}
