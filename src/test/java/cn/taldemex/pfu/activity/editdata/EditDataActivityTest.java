/*
 * Tests the personal-data editor reached from the Me tab. setUp seeds a user with a full profile,
 * logs in and waits until the form shows the stored name. The tests pick values through the city,
 * occupation, birthday, height and hobby pickers and then save. The saved values land on the
 * server's User object; a hobby choice over the limit that is then cancelled keeps no hobbies, and
 * an empty name is refused.
 */
package cn.taldemex.pfu.activity.editdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class EditDataActivityTest {

    private ApiServer server;
    private Device device;
    private Store.User user;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        user.name = "小林";
        user.sex = "男";
        user.head = "/head/1.png";
        user.age = "30";
        user.occupation = "产品经理";
        server.store.add(user);
        device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        device.click("tv_MainMy");
        device.click("ll_Personaldata");
        // The name comes from the server, so this wait makes sure the form has loaded before any
        // edit starts.
        assertTrue(device.waitUntil(() -> user.name.equals(text("et_Name")), 3000));
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void thePickedValuesAreSavedAndTheMeTabShowsThem() {
        device.type("et_Name", "林一");
        device.click("rl_City");
        // Province item 2 and its city item 0 give "北京市", which is checked on tv_City after
        // confirming.
        device.clickItem("rc_province", 2, "tv_Province");
        device.clickItem("rc_city", 0, "ll_TextBackground");
        device.click("tv_confirm");
        assertEquals("北京市", text("tv_City"));
        device.click("rl_Student");
        // The occupation picker uses the rc_city list id too; its item 0 is saved as "程序员".
        device.clickItem("rc_city", 0, "ll_TextBackground");
        device.click("rl_Birthday");
        // The preset date is confirmed as it stands, and this must still give an age other than
        // the seeded "30".
        device.click("tv_determine");
        device.click("rl_Stature");
        // Height item 40 must give a three-digit stature.
        device.clickItem("RecyclerView_hobby", 40, "ll_TextBackground");
        device.click("rl_Hobby");
        device.clickItem("RecyclerView_hobby", 0, "ll_TextBackground");
        // Hobby items 0 and 1 save as the two-entry list checked below, in this order.
        device.clickItem("RecyclerView_hobby", 1, "ll_TextBackground");
        device.click("tv_onfirm");
        device.click("ll_word");
        assertTrue(device.waitUntil(() -> "修改成功".equals(device.lastToast()), 3000));
        assertEquals("林一", user.name);
        assertEquals("北京市", user.offten_city);
        assertEquals("程序员", user.occupation);
        assertEquals(List.of("语音连麦", "视频聊天"), user.dy_program);
        assertTrue(user.stature.matches("\\d{3}"));
        assertTrue(user.age.matches("\\d+") && !user.age.equals("30"));
        assertTrue(device.top() instanceof MainActivity);
        // After saving the app is back on MainActivity, and a pull to refresh reloads the Me tab
        // so it shows the new name and, in tv_Age, the city.
        device.pull("refreshLayout", true);
        assertTrue(device.waitUntil(() -> "林一".equals(text("tv_Name")) && "北京市".equals(text("tv_Age")), 3000));
    }

    @Test
    public void hobbiesOverTheLimitAreNotKeptWhenTheDialogIsCancelled() {
        device.click("rl_Hobby");
        for (int i = 0; i < 5; i++) {
            // Five taps, one more than the limit of 4 that the toast names.
            device.clickItem("RecyclerView_hobby", i, "ll_TextBackground");
        }
        device.click("tv_onfirm");
        assertEquals("只能选择4个日常爱好", device.lastToast());
        // Cancelling drops the whole selection, so the saved hobby list is empty, not the first
        // four.
        device.click("tv_cancel");
        device.click("ll_word");
        assertTrue(device.waitUntil(() -> "修改成功".equals(device.lastToast()), 3000));
        assertEquals(List.of(), user.dy_program);
    }

    @Test
    public void anEmptyNameIsNotSaved() {
        // Refused on the device: the toast appears at once and the server name stays "小林".
        device.type("et_Name", "");
        device.click("ll_word");
        assertEquals("请填写名称", device.lastToast());
        assertEquals("小林", user.name);
    }
}
