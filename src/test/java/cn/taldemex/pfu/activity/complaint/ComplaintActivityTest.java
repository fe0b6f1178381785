/*
 * Tests the feedback screen reached from the Me tab after logging in. A full submit stores one
 * feedback entry with its type, its text and the key of the uploaded screenshot. Missing parts are
 * caught by checks in a fixed order before anything is sent.
 */
package cn.taldemex.pfu.activity.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

    private ApiServer server;
    private Device device;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        Store.User user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        user.sex = "男";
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
        device.click("ll_Complaint");
        assertTrue(device.top() instanceof ComplaintActivity);
    }

    @Test
    public void feedbackWithAScreenshotATextAndATypeIsSent() throws Exception {
        // Item 0 of the screenshot list is tapped as a whole (no child id), which opens the
        // picture source choice.
        device.clickItem("rc_screenshot", 0, null);
        device.click("tv_selfie");
        device.pick(new File(getClass().getResource("/pictures/face.png").toURI()));
        assertTrue(device.waitUntil(() -> device.top() instanceof ComplaintActivity, 3000));
        device.type("et_Content", "打不开相册");
        // The reason is chosen by tapping the ll_Shape view inside item 2, and the stored type "2"
        // below matches that position.
        device.clickItem("rc_Reason", 2, "ll_Shape");
        device.click("btn_Submit");
        assertTrue(device.waitUntil(() -> "反馈成功".equals(device.lastToast()), 3000));
        Map<String, String> sent = server.store.feedback.get(0);
        assertEquals("2", sent.get("type"));
        assertEquals("打不开相册", sent.get("description"));
        // The images field must be a key of uploads, which ties the feedback to the uploaded
        // screenshot.
        assertTrue(server.store.uploads.containsKey(sent.get("images")));
    }

    @Test
    public void theChecksStopFeedbackThatLacksAPart() throws Exception {
        // The checks run in the order screenshot, then text, then type; each submit shows only the
        // first one that fails.
        device.click("btn_Submit");
        assertEquals("请上传相关截图", device.lastToast());
        device.clickItem("rc_screenshot", 0, null);
        device.click("tv_selfie");
        device.pick(new File(getClass().getResource("/pictures/face.png").toURI()));
        assertTrue(device.waitUntil(() -> device.top() instanceof ComplaintActivity, 3000));
        device.click("btn_Submit");
        assertEquals("请输入您遇到的问题", device.lastToast());
        device.type("et_Content", "打不开相册");
        device.click("btn_Submit");
        assertEquals("请选择反馈的类型", device.lastToast());
        // No submit got past the checks, so nothing reached the server.
        assertTrue(server.store.feedback.isEmpty());
    }
}
