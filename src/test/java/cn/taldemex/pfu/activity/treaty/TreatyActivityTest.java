/*
 * Walks the agreement screens. The two links on the login screen each open TreatyActivity, and
 * opening it directly with platformId=1 gives the third page. assertShows checks three things: the
 * top activity, the title text, and the last URL that Robolectric's WebView shadow recorded as
 * loaded.
 */
package cn.taldemex.pfu.activity.treaty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class TreatyActivityTest {

    private final Device device = new Device();

    private void assertShows(String title, String page) {
        assertTrue(device.top() instanceof TreatyActivity);
        assertEquals(title, ((TextView) device.find("tvTitle")).getText().toString());
        assertEquals("http://agreements.example/" + page,
                shadowOf((WebView) device.find("blog_detail_webview")).getLastLoadedUrl());
    }

    @Test
    public void eachAgreementOpensItsPage() {
        // Called only for its effect; this test needs no handle on the server.
        TestServer.fresh();
        device.launch();
        device.waitFor(1700);
        device.click("tv_Agreement");
        assertShows("用户使用协议", "yhxy.html");
        // The title bar's back control closes the agreement and returns to the login screen.
        device.click("ll_finish");
        assertTrue(device.top() instanceof LoginActivity);
        device.click("tv_Policy");
        assertShows("用户隐私政策", "yszc.html");
        device.back();
        device.open(TreatyActivity.class.getName(), "platformId=1");
        assertShows("平台使用规范", "sygf.html");
    }
}
