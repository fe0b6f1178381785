/*
 * Single-message event posted after burn and packet results so that subscribers can refresh.
 */
package cn.taldemex.pfu.activity.homepage.HomepageFragment.album;

public class ConsalbumEventBus {
    private String Msg;

    public ConsalbumEventBus(String msg) {
        this.Msg = msg;
    }

    public String getMsg() {
        return Msg;
    }
}
