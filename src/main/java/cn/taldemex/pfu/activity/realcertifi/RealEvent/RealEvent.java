/*
 * Immutable pair of a message string and a photo string, fixed at construction and read back
 * through getters.
 */
package cn.taldemex.pfu.activity.realcertifi.RealEvent;

public class RealEvent {

    private  String Msg;

    private String Photo;

    public RealEvent(String msg,String photo) {
        this.Msg = msg;

        this.Photo = photo;
    }

    public String getMsg() {
        return Msg;
    }

    public String getPhoto() {
        return Photo;
    }
}
