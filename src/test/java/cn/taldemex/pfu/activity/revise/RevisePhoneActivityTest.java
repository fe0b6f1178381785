/*
 * Tests changing the bound phone. setUp logs in as OLD and opens RevisePhoneActivity; the new
 * number is typed there, but the code goes to the OLD number. On success both the stored user and
 * UserUtils hold NEW, and logging in with NEW works. The second test checks the local order
 * (phone, then code), a wrong code, and a number already bound to another stored user.
 */
package cn.taldemex.pfu.activity.revise;

import static org.junit.Assert.assertEquals;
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
import cn.taldemex.pfu.activity.login.LoginActivity;
import cn.taldemex.pfu.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RevisePhoneActivityTest {

    private static final String OLD = "13844445555";
    private static final String NEW = "13855556666";

    private ApiServer server;
    private Device device;
    private Store.User user;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        user = new Store.User();
        user.phone = OLD;
        user.password = "secret1";
        user.e_password = "pw";
        server.store.add(user);
        device = new Device();
        device.launch();
        device.waitFor(1700);
        logIn(OLD);
        device.open(RevisePhoneActivity.class.getName());
    }

    /**
     * Always uses "secret1", the password stored in setUp.
     */
    private void logIn(String phone) {
        device.type("et_phone", phone);
        device.type("et_password", "secret1");
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
    }

    @Test
    public void theNewPhoneIsBoundWithTheCodeSentToTheOldOneAndThenLogsIn() {
        device.type("et_phone", NEW);
        device.click("tv_code");
        // The code is stored under OLD, not under the NEW number typed in the field.
        assertTrue(device.waitUntil(() -> server.store.smsCodes.containsKey(OLD), 3000));
        device.type("et_code", server.store.smsCodes.get(OLD));
        device.click("btn_revise");
        assertTrue(device.waitUntil(() -> "修改成功".equals(device.lastToast()), 3000));
        assertTrue(device.top() instanceof MainActivity);
        assertEquals(NEW, user.phone);
        assertEquals(NEW, UserUtils.INSTANCE.getPhone());

        device.open(LoginActivity.class.getName());
        logIn(NEW);
    }

    @Test
    public void thePhoneAndTheCodeAreChecked() {
        Store.User other = new Store.User();
        other.phone = "13866667777";
        other.password = "x";
        server.store.add(other);
        // Both the code button and submit refuse an empty phone.
        device.click("tv_code");
        assertEquals("手机号不能为空", device.lastToast());
        device.click("btn_revise");
        assertEquals("手机号不能为空", device.lastToast());
        device.type("et_phone", NEW);
        device.click("btn_revise");
        assertEquals("验证码不能为空", device.lastToast());
        // No code was requested here, so "000000" is refused by the server.
        device.type("et_code", "000000");
        device.click("btn_revise");
        assertTrue(device.waitUntil(() -> "验证码错误".equals(device.lastToast()), 3000));
        device.type("et_phone", other.phone);
        device.click("btn_revise");
        // The code is still wrong, yet the bound-number toast is shown, so the server checks the
        // number before the code; the user's phone stays OLD.
        assertTrue(device.waitUntil(() -> "该手机号已绑定其他账号".equals(device.lastToast()), 3000));
        assertEquals(OLD, user.phone);
        assertTrue(device.top() instanceof RevisePhoneActivity);
    }
}
