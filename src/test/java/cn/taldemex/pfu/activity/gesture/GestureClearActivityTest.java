/*
 * Drives the gesture-lock screen reached from settings. A logged-in user draws patterns on the
 * lock view, and the tests read the prompt each draw leaves, the toast, the top activity and the
 * gesture saved in UserUtils. setUp must run first: it creates the account on a fresh server and
 * walks the UI to the screen. draw then feeds one pattern at a time and waits for its prompt to
 * clear.
 */
package cn.taldemex.pfu.activity.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.lib_framework.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.setting.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class GestureClearActivityTest {

    private Device device;

    @Before
    public void setUp() {
        Store.User user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        user.sex = "男";
        TestServer.fresh().store.add(user);
        device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        device.click("tv_MainMy");
        device.click("ll_Setting");
        device.click("rl_Unlock");
        assertTrue(device.top() instanceof GestureClearActivity);
    }

    /** Draws the pattern, notes the prompt shown ("" for none) and lets the screen clear it a second later. */
    private String draw(String dots) {
        device.draw("pattern_lock_view", dots);
        // A draw that ends the screen, such as a matching second draw, leaves no prompt to read.
        if (!(device.top() instanceof GestureClearActivity)) {
            return "";
        }
        TextView tvPrompt = (TextView) device.find("tv_prompt");
        String prompt = tvPrompt.getVisibility() == android.view.View.VISIBLE ? tvPrompt.getText().toString() : "";
        // Waiting past the prompt's one-second clear keeps one draw's prompt from being read by
        // the next.
        device.waitFor(1100);
        return prompt;
    }

    @Test
    public void aPatternDrawnTwiceIsSetThenAWrongOneIsRefusedAndTheRightOneRemovesIt() {
        draw("0124");
        draw("0124");
        assertEquals("设置成功", device.lastToast());
        assertTrue(device.top() instanceof SettingActivity);
        assertEquals("0124", UserUtils.INSTANCE.getGesture());

        device.click("rl_Unlock");
        // With a gesture already set, reopening the screen checks instead of setting, so 01245 is
        // refused because it differs from 0124.
        assertEquals("图案有误请重新绘制", draw("01245"));
        draw("0124");
        device.click("btn_cancel");
        assertTrue(device.top() instanceof SettingActivity);
        assertEquals("", UserUtils.INSTANCE.getGesture());
    }

    @Test
    public void aShortPatternOrTwoDifferentOnesSetNothing() {
        assertEquals("应该至少连接4个点", draw("012"));
        // As asserted, draws pair up even after a too-short one: 012 counts as a first draw, so
        // 0124 mismatches it, then 0125 starts a new pair and 0126 mismatches that.
        assertEquals("两次绘制开锁图案不一样", draw("0124"));
        assertEquals("", draw("0125"));
        assertEquals("两次绘制开锁图案不一样", draw("0126"));
        assertEquals("", UserUtils.INSTANCE.getGesture());
    }
}
