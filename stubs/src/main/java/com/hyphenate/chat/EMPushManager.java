// Stand-in for the Hyphenate chat SDK: offline push on, or off between two hours of the day. There is
// no push service here, so the setting goes nowhere.
package com.hyphenate.chat;

public class EMPushManager {
    EMPushManager() {
    }

    public void enableOfflinePush() {
    }

    public void disableOfflinePush(int startHour, int endHour) {
    }
}
