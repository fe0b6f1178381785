/*
 * Holds one text message; the verification activity posts it on EventBus.
 */
package cn.taldemex.pfu.activity.realcation.RealcationEveBus;

public class RealEventBus {

    private String Msg;
    public RealEventBus(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }


}
