/*
 * Opens the hair-show screen straight by class name after a fresh server and the launch wait, and
 * checks the title view's text. No login happens, so only the screen's own layout is covered.
 */
package cn.taldemex.pfu.activity.hairshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.Device;
import apphost.TestServer;

@RunWith(RobolectricTestRunner.class)
public class HairShowActivityTest {

    @Test
    public void opensWithItsTitle() {
        TestServer.fresh();
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        assertTrue(device.open(HairShowActivity.class.getName()) instanceof HairShowActivity);
        assertEquals("发节目", ((TextView) device.find("tv_title")).getText().toString());
    }
}
