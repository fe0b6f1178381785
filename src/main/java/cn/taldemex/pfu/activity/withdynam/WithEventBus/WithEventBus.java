/*
 * Holds one message string, which is set by the constructor and read back through getMsg.
 */
package cn.taldemex.pfu.activity.withdynam.WithEventBus;

public class WithEventBus {
    private String Msg;

    public WithEventBus(String msg) {
        Msg = msg;
    }

    public String getMsg() {
        return Msg;
    }
}
