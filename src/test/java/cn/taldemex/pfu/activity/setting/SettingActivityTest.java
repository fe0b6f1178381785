/*
 * Covers the settings screen reached from the "me" tab: hiding distance, the VIP gate, clearing
 * the image cache, logging out, deleting the account and the push switches. setUp only makes a
 * fresh server, a device and an unsaved user. Each test sets fields on that user before
 * openSettings stores it, launches the app and logs in. Any field that changes what the screen
 * offers must therefore be set before that call. The assertions read the same Store.User object
 * afterwards and expect the stub server's changes to appear on it.
 */
package cn.taldemex.pfu.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.lib_framework.utils.UserUtils;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.cancellation.CantionActivity;
import cn.taldemex.pfu.activity.login.LoginActivity;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.push_setting.PushSettingActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private ApiServer server;
    private Device device;
    private Store.User user;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        device = new Device();
        user = new Store.User();
    }

    /** Logs in as a user of that sex and opens the settings from the me tab. */
    private void openSettings(String sex) {
        user.phone = "13812345678";
        user.password = "secret1";
        user.sex = sex;
        server.store.add(user);
        device.launch();
        // 1700 ms outlasts the splash delay: SplashActivityTest shows the splash still up at 1000
        // ms and the login screen by 1700 ms.
        device.waitFor(1700);
        logIn();
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        device.click("tv_MainMy");
        device.click("ll_Setting");
        assertTrue(device.top() instanceof SettingActivity);
        device.waitFor(500);
    }

    private void logIn() {
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        // Clicking toggles the box, so this expects a freshly opened login screen where it starts
        // unticked. The account deletion test relies on that when it logs in again.
        device.click("cb_Policy");
        device.click("btn_login");
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void aVerifiedWomanHidesHerDistance() {
        // This is the same verification value that HomeFragmentTest.user gives its users. It is
        // set before openSettings so the stored user already carries it.
        user.is_identity_authentication = "2";
        openSettings("女");
        device.click("iv_Is_hide_distance");
        assertTrue(device.waitUntil(() -> "保存成功".equals(device.lastToast()), 3000));
        // The first click saves "1" on the server, and the second click saves "0" back.
        assertEquals("1", user.is_hide_distance);
        device.click("iv_Is_hide_distance");
        assertTrue(device.waitUntil(() -> "0".equals(user.is_hide_distance), 3000));
    }

    @Test
    public void aManWithoutVipGetsTheVipDialogAndTheBackArrowClosesSettings() {
        // This account has no membership, so the hide switch opens the members-only dialog instead
        // of saving.
        user.vip_end_datetime = "0";
        openSettings("男");
        device.click("iv_Is_hide");
        assertEquals("会员专属特权！", text("tv_PayDia_PayMoney"));
        device.click("tv_Cenle");
        device.waitFor(300);
        // Cancelling the dialog leaves is_hide at "0", so nothing reached the server.
        assertEquals("0", user.is_hide);
        device.click("ll_finish");
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cache = Glide.getPhotoCacheDir(org.robolectric.RuntimeEnvironment.getApplication());
        // 2048 zero bytes in Glide's photo cache directory show as "2.00KB" (2048 / 1024 with two
        // decimals). After the cache is cleared the label reads "0.00B".
        Files.write(new File(cache, "picture").toPath(), new byte[2048]);
        openSettings("男");
        assertEquals("2.00KB", text("tv_cache"));
        device.click("ll_cache");
        assertEquals("清空完成", device.lastToast());
        assertEquals("0.00B", text("tv_cache"));
    }

    @Test
    public void loggingOutBringsBackTheLoginScreen() {
        openSettings("男");
        device.click("rl_Signout");
        device.click("btn_Authe");
        assertTrue(device.top() instanceof LoginActivity);
        // Logging out empties the stored token and signs the chat client out, not only the screen.
        assertEquals("", UserUtils.INSTANCE.getToken());
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void deletingTheAccountNeedsItsPasswordAndLeavesItPendingDeletion() {
        openSettings("男");
        device.click("rl_cancellation");
        device.click("tv_goPay");
        assertTrue(device.top() instanceof CantionActivity);
        assertEquals("13812345678", text("et_Phone"));
        device.click("confirm");
        assertEquals("请输入密码", device.lastToast());
        device.type("et_Password", "wrong1");
        device.click("confirm");
        assertTrue(device.waitUntil(() -> "密码错误".equals(device.lastToast()), 3000));
        device.type("et_Password", "secret1");
        device.click("confirm");
        assertTrue(device.waitUntil(() -> device.top() instanceof LoginActivity, 3000));
        // After deletion the account is flagged on the server. Logging in again must open some
        // other window over the login screen, such as a dialog, while LoginActivity stays on top,
        // so the main screen is never reached.
        assertTrue(user.pendingDeletion);
        logIn();
        assertTrue(device.waitUntil(() -> device.topWindow() != device.top().getWindow().getDecorView(), 3000));
        assertEquals(LoginActivity.class, device.top().getClass());
    }

    @Test
    public void thePushSwitchesAreKeptByTheServerExceptTheChatOne() {
        openSettings("男");
        device.click("rl_pushSet");
        assertTrue(device.top() instanceof PushSettingActivity);
        device.waitFor(500);
        assertEquals("新消息通知", text("tv_PushSet_Msg"));
        device.clickItem("lv_PushSet", 0, null);
        assertTrue(device.waitUntil(() -> !((CheckBox) ((ListView) device.find("lv_PushSet")).getChildAt(0)
                .findViewById(R.id.cb_PushSet_Check)).isChecked(), 3000));
        // The first row's switch is kept on the server in pushOff under "1".
        assertTrue(user.pushOff.contains("1"));
        boolean chat = UserUtils.INSTANCE.getChatNotify();
        // The second row is the chat switch. It flips only the local UserUtils flag, so pushOff
        // keeps its single entry.
        device.clickItem("lv_PushSet", 1, null);
        assertNotEquals(chat, UserUtils.INSTANCE.getChatNotify());
        assertEquals(1, user.pushOff.size());
        device.click("rl_PushSet_Msg");
        // The master switch turns pushOn off on the server, clears the local message flag and
        // hides the whole list.
        assertTrue(device.waitUntil(() -> !user.pushOn, 3000));
        assertEquals(false, UserUtils.INSTANCE.getMsgNotify());
        assertEquals(android.view.View.GONE, device.find("lv_PushSet").getVisibility());
    }
}
