/*
 * Tests the login screen against a fresh stub server holding one account. It covers a good login,
 * a server-side refusal, the local input checks, recovery of an account pending deletion, and the
 * return to login when the session expires. logIn fills both fields and makes sure the policy box
 * is ticked before tapping the button.
 */
package cn.taldemex.pfu.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.lib_framework.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ApiServer server;
    private Device device;
    private Store.User user;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        user.name = "测试";
        user.sex = "男";
        server.store.add(user);
        device = new Device();
        device.launch();
        device.waitFor(1700);
    }

    private void logIn(String phone, String password) {
        device.type("et_phone", phone);
        device.type("et_password", password);
        // Clicking toggles the box, so it is clicked only when unchecked, and repeated calls leave
        // it ticked.
        if (!((android.widget.CheckBox) device.find("cb_Policy")).isChecked()) {
            device.click("cb_Policy");
        }
        device.click("btn_login");
    }

    @Test
    public void phoneAndPasswordOpenTheMainScreenWithTheSession() {
        logIn("13812345678", "secret1");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        // The cached user id and token must match the account and a live session in the store.
        assertEquals(user.id, UserUtils.INSTANCE.getUserId());
        assertEquals(user, server.store.session(UserUtils.INSTANCE.getToken()));
        assertTrue(device.waitUntil(() -> server.store.isOnline(user.id), 3000));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        logIn("13812345678", "wrong");
        assertTrue(device.waitUntil(() -> "密码错误".equals(device.lastToast()), 3000));
        assertTrue(device.top() instanceof LoginActivity);
        // A failed login leaves the token empty.
        assertEquals("", UserUtils.INSTANCE.getToken());
    }

    @Test
    public void theInputChecksStopTheLoginBeforeAnythingIsSent() {
        // Counting requests before and after shows that none of these checks reached the server.
        int sent = server.requestCount();
        logIn("", "secret1");
        assertEquals("手机号不能为空", device.lastToast());
        // Ten digits fail the phone-format check.
        logIn("1381234567", "secret1");
        assertEquals("手机号有误", device.lastToast());
        logIn("13812345678", "");
        assertEquals("密码不能为空", device.lastToast());
        // The box was ticked by logIn, so this click unticks it to reach the policy check.
        device.click("cb_Policy");
        device.type("et_password", "secret1");
        device.click("btn_login");
        assertEquals("请阅读用户协议和隐私政策再进行登录或注册！", device.lastToast());
        // A short pause lets any request that did go out arrive before the count is compared.
        device.waitFor(300);
        assertEquals(sent, server.requestCount());
        assertTrue(device.top() instanceof LoginActivity);
    }

    @Test
    public void anAccountPendingDeletionIsRestoredFromTheRecoveryDialog() {
        user.pendingDeletion = true;
        logIn("13812345678", "secret1");
        // The recovery dialog is a window of its own, so a top window other than the activity's
        // decor view means it has opened.
        assertTrue(device.waitUntil(() -> device.topWindow() != device.top().getWindow().getDecorView(), 3000));
        device.type("et_phone", "13812345678");
        device.type("et_password", "secret1");
        device.click("btn_Cancel");
        assertTrue(device.waitUntil(() -> "账号已恢复，请重新登录".equals(device.lastToast()), 3000));
        // Recovering clears the store's deletion flag.
        assertFalse(user.pendingDeletion);
    }

    @Test
    public void anExpiredSessionBringsBackTheLoginScreen() {
        logIn("13812345678", "secret1");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        // Expiring every session makes the next call, here from the messages tab, fail on its
        // token.
        server.store.expireSessions();
        device.click("tv_MainMsg");
        assertTrue(device.waitUntil(() -> device.top() instanceof LoginActivity, 3000));
        // The login screen is reopened flagged as a token error, and the cached token is cleared.
        assertTrue(((LoginActivity) device.top()).isTokenError);
        assertEquals("", UserUtils.INSTANCE.getToken());
    }
}
