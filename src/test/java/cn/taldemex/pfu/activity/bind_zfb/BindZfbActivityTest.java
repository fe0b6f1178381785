/*
 * Walks the settings flow for binding an account. It logs in, opens the bind screen, meets the
 * empty-field checks in order and then submits. Afterwards the server user holds the name, and the
 * same settings row opens the unbind screen showing the account.
 */
package cn.taldemex.pfu.activity.bind_zfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.setting.SettingActivity;
import cn.taldemex.pfu.activity.unbind_zfb.UnBindZfbActivity;

@RunWith(RobolectricTestRunner.class)
public class BindZfbActivityTest {

    @Test
    public void theSettingsBindAnAlipayAccountAndShowItOnceBound() {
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
        device.open(SettingActivity.class.getName());
        device.click("rl_BindZfb");
        assertTrue(device.waitUntil(() -> device.top() instanceof BindZfbActivity, 3000));
        // Submitting empty shows the name check first; the account check appears only once a name
        // is typed.
        device.click("btn_Submit");
        assertEquals("请输入支付宝实名姓名", device.lastToast());
        device.type("et_Name", "张三");
        device.click("btn_Submit");
        assertEquals("请输入支付宝账号", device.lastToast());
        device.type("et_ZfbCount", "zs@example.com");
        device.click("btn_Submit");
        assertTrue(device.waitUntil(() -> device.top() instanceof SettingActivity, 3000));
        // Reads the same User object that was added to the store, so the saved name is visible
        // without a request.
        assertEquals("张三", user.zhifuname);
        // Once bound, this row leads to UnBindZfbActivity instead. The account text appears only
        // after loading, hence the wait.
        device.click("rl_BindZfb");
        assertTrue(device.waitUntil(() -> device.top() instanceof UnBindZfbActivity, 3000));
        assertTrue(device.waitUntil(() -> "zs@example.com".equals(
                ((TextView) device.find("tv_UnBindZfb_Phone")).getText().toString()), 3000));
        device.click("tv_UnBindZfb");
        // No wait: the bind screen is expected on top straight after the tap.
        assertTrue(device.top() instanceof BindZfbActivity);
    }
}
