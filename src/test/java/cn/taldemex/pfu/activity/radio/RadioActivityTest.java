/*
 * Opens RadioActivity after launch and checks its title and that its TabLayout holds exactly two
 * tabs in a fixed order. open returns the started activity, so its type is asserted directly.
 */
package cn.taldemex.pfu.activity.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.Device;
import apphost.TestServer;

@RunWith(RobolectricTestRunner.class)
public class RadioActivityTest {

    @Test
    public void opensOnItsTwoPages() {
        // Called only for its effect before launch; the returned server is not needed here.
        TestServer.fresh();
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        assertTrue(device.open(RadioActivity.class.getName()) instanceof RadioActivity);
        assertEquals("我的广播", ((TextView) device.find("tv_title")).getText().toString());
        TabLayout tabs = (TabLayout) device.find("tab_layout");
        assertEquals(2, tabs.getTabCount());
        assertEquals("我的动态", tabs.getTabAt(0).getText().toString());
        assertEquals("我的节目", tabs.getTabAt(1).getText().toString());
    }
}
