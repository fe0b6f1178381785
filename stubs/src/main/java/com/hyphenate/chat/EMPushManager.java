// Stand-in for the Hyphenate chat SDK: offline push on, or off between two hours of the day. There is
// no push service here, so the setting is only kept.
package com.hyphenate.chat;

public class EMPushManager {
    private EMPushConfigs configs = new EMPushConfigs(false, 0, 0);

    EMPushManager() {
    }

    public synchronized void enableOfflinePush() {
        configs = new EMPushConfigs(false, 0, 0);
    }

    public synchronized void disableOfflinePush(int startHour, int endHour) {
        configs = new EMPushConfigs(true, startHour, endHour);
    }

    public synchronized EMPushConfigs getPushConfigs() {
        return configs;
    }
}
