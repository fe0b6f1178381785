/*
 * Walks PayPasswordActivity's single submit button through its checks in order: no code, no
 * password, a password not six digits long, a wrong SMS code, and finally the code the stub server
 * stored. The user logs in through the form first. The pay password stays empty until the right
 * code is sent, and success ends on MainActivity.
 */
package cn.taldemex.pfu.activity.pay_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordActivityTest {

    @Test
    public void theSmsCodeSetsASixDigitPayPassword() {
        ApiServer server = TestServer.fresh();
        Store.User user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        server.store.add(user);
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        device.open(PayPasswordActivity.class.getName());
        device.click("btn_Revise");
        assertEquals("请输入验证码", device.lastToast());
        device.click("tv_Code");
        assertTrue(device.waitUntil(() -> "发送成功".equals(device.lastToast()), 3000));
        // Picks a code that surely differs from the stored one: "111111" if the stored code is
        // "000000", else "000000"; a stored "482913" gives "000000".
        device.type("et_Code", "000000".equals(server.store.smsCodes.get(user.phone)) ? "111111" : "000000");
        device.click("btn_Revise");
        assertEquals("请输入密码", device.lastToast());
        device.type("et_Password", "12345");
        device.click("btn_Revise");
        // Five digits fail the length check locally, before any request.
        assertEquals("请设置六位数密码", device.lastToast());
        device.type("et_Password", "123456");
        device.click("btn_Revise");
        // The code is judged by the server, so this toast has to be waited for.
        assertTrue(device.waitUntil(() -> "验证码错误".equals(device.lastToast()), 3000));
        // A rejected code leaves the pay password empty.
        assertEquals("", user.payPassword);
        device.type("et_Code", server.store.smsCodes.get(user.phone));
        device.click("btn_Revise");
        assertTrue(device.waitUntil(() -> "设置成功！".equals(device.lastToast()), 3000));
        assertEquals("123456", user.payPassword);
        assertTrue(device.top() instanceof MainActivity);
    }
}
