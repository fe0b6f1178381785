/*
 * Tests password reset by SMS code, both through the login screen's link to RevisePasswordActivity
 * and through ForPasswordActivity opened directly. A user with password "old123" is stored in
 * setUp. Success must return to LoginActivity with the stored password replaced. The fields are
 * checked locally in a fixed order, and only the code is judged by the server.
 */
package cn.taldemex.pfu.activity.revise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class RevisePasswordActivityTest {

    private static final String PHONE = "13833334444";

    private ApiServer server;
    private Device device;
    private Store.User user;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        user = new Store.User();
        user.phone = PHONE;
        user.password = "old123";
        user.e_password = "pw";
        server.store.add(user);
        device = new Device();
        device.launch();
        device.waitFor(1700);
    }

    /**
     * Types the phone, asks for a code, waits until the stub holds one for PHONE and returns it;
     * the screen on top must have et_phone_for and tv_code.
     */
    private String sendCode() {
        device.type("et_phone_for", PHONE);
        device.click("tv_code");
        assertTrue(device.waitUntil(() -> server.store.smsCodes.containsKey(PHONE), 3000));
        return server.store.smsCodes.get(PHONE);
    }

    @Test
    public void aForgottenPasswordIsChangedWithTheSmsCodeAndTheNewOneLogsIn() {
        device.click("ll_Revise_password");
        assertTrue(device.top() instanceof RevisePasswordActivity);
        device.type("et_Code", sendCode());
        device.type("et_Password", "new456");
        // On this screen et_password is the repeat field, even though the login form uses the same
        // id for its password.
        device.type("et_password", "new456");
        device.click("btn_Revise");
        assertTrue(device.waitUntil(() -> "修改成功".equals(device.lastToast()), 3000));
        assertTrue(device.top() instanceof LoginActivity);
        assertEquals("new456", user.password);

        // The new password must now work in the login form.
        device.type("et_phone", PHONE);
        device.type("et_password", "new456");
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
    }

    @Test
    public void theFieldsAndTheCodeAreCheckedAndBackClosesTheScreen() {
        device.click("ll_Revise_password");
        device.click("btn_Revise");
        assertEquals("手机号不能为空", device.lastToast());
        device.type("et_phone_for", PHONE);
        device.click("btn_Revise");
        assertEquals("验证码不能为空", device.lastToast());
        // No code was requested in this test, so the server has none for PHONE and this one is
        // refused.
        device.type("et_Code", "111111");
        device.click("btn_Revise");
        assertEquals("密码不能为空", device.lastToast());
        device.type("et_Password", "new456");
        device.click("btn_Revise");
        assertEquals("请在输入一次密码", device.lastToast());
        device.type("et_password", "new457");
        device.click("btn_Revise");
        assertEquals("两次密码不一致", device.lastToast());
        device.type("et_password", "new456");
        device.click("btn_Revise");
        assertTrue(device.waitUntil(() -> "验证码错误".equals(device.lastToast()), 3000));
        // After the refusal the stored password is still the old one.
        assertEquals("old123", user.password);
        device.click("ll_finish");
        assertTrue(device.top() instanceof LoginActivity);
    }

    @Test
    public void theForgotPasswordScreenChangesThePasswordToo() {
        device.open(ForPasswordActivity.class.getName());
        device.type("et_Code", sendCode());
        device.type("et_Password", "new456");
        device.type("et_password", "new456");
        device.click("btn_Revise");
        assertTrue(device.waitUntil(() -> "修改成功".equals(device.lastToast()), 3000));
        assertTrue(device.top() instanceof LoginActivity);
        assertEquals("new456", user.password);
    }
}
