/*
 * Carries a message, an event id and a picture id; ConsalbumActivity.onDestroy posts it when the
 * current item is still flagged.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment.album;

public class ConsalbumBrunEventBus {
    private String Msg;

    public ConsalbumBrunEventBus(String msg, String eventId, String picId) {
        this.Msg = msg;
        this.EventId = eventId;
        this.PicId = picId;
    }

    private String EventId;
    private String PicId;


    public String getMsg() {
        return Msg;
    }


    public String getEventId() {
        return EventId;
    }

    public String getPicId() {
        return PicId;
    }

}
