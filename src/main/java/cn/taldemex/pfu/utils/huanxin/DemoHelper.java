/*
 * Keeps one shared chat setup for the process. init sets up EaseUI with thumbnails downloaded
 * automatically, then builds the preferences-backed DemoModel and the UserProfileManager that
 * writes through it. init has to run first, because getModel, getUserProfileManager and
 * setCurrentUserName otherwise meet null fields.
 */
package cn.taldemex.pfu.utils.huanxin;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Hashtable;
import java.util.Map;

/**
 * 环信（聊天）初始化与本地数据：设置、当前用户资料、联系人（聊天里显示的昵称和头像）
 */
public class DemoHelper {

    private static DemoHelper instance;

    private DemoModel demoModel;
    private UserProfileManager userProfileManager;
    /**
     * Kept in memory only and keyed by username, so saving the same username again replaces the
     * entry. Hashtable rejects a null username.
     */
    private final Map<String, EaseUser> contactList = new Hashtable<>();

    /**
     * Synchronized on the class, so concurrent first calls still build only one instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        EMOptions options = new EMOptions();
        options.setAutoDownloadThumbnail(true);
        EaseUI.getInstance().init(context, options);
        demoModel = new DemoModel(context);
        userProfileManager = new UserProfileManager(demoModel);
    }

    public DemoModel getModel() {
        return demoModel;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public void setCurrentUserName(String username) {
        demoModel.setCurrentUserName(username);
    }

    public Map<String, EaseUser> getContactList() {
        return contactList;
    }

    public void saveContact(EaseUser user) {
        contactList.put(user.getUsername(), user);
    }

    /**
     * 联系人同步结束；本应用没有监听同步结果的界面
     */
    public void notifyContactsSyncListener(boolean success) {
    }
}
