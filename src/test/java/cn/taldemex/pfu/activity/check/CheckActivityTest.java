/*
 * Opens CheckActivity by its intent right after launch, without logging in, and expects the page
 * text to contain "检查".
 */
package cn.taldemex.pfu.activity.check;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.Device;

@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {

    @Test
    public void itsIntentShowsItsPage() {
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        assertTrue(device.open(CheckActivity.class.getName()) instanceof CheckActivity);
        assertTrue(device.dump().contains("检查"));
    }
}
