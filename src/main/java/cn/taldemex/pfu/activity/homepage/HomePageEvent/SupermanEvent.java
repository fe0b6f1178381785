/*
 * Immutable holder for a single message string, read back through getMsg.
 */
package cn.taldemex.pfu.activity.homepage.HomePageEvent;

public class SupermanEvent {
    private String Msg;

    public SupermanEvent(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }
}
