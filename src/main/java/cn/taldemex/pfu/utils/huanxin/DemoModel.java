/*
 * Stores chat settings and the current user name in a private preferences file, one key per
 * setter. Each write opens its own editor and uses apply, so the value is in memory at once and
 * reaches disk in the background.
 */
package cn.taldemex.pfu.utils.huanxin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 环信相关的本地设置：新消息提醒（通知、震动、声音）、联系人是否已同步、当前用户
 */
public class DemoModel {

    private static final String PREFS = "HX_DEMO_MODEL";
    private final SharedPreferences prefs;

    public DemoModel(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setSettingMsgNotification(boolean enable) {
        prefs.edit().putBoolean("msg_notification", enable).apply();
    }

    public void setSettingMsgVibrate(boolean enable) {
        prefs.edit().putBoolean("msg_vibrate", enable).apply();
    }

    public void setSettingMsgSound(boolean enable) {
        prefs.edit().putBoolean("msg_sound", enable).apply();
    }

    public void setContactSynced(boolean synced) {
        prefs.edit().putBoolean("contact_synced", synced).apply();
    }

    void setCurrentUserName(String username) {
        prefs.edit().putString("current_user", username).apply();
    }

    /**
     * Lets UserProfileManager write its own keys. A key equal to one of the names above would
     * overwrite that setting.
     */
    void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
