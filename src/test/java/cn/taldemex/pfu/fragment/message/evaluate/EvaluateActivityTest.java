/*
 * Launches the app on a fresh stub server, opens EvaluateActivity directly by class name, and
 * checks that it is on top and that its page text contains "评价".
 */
package cn.taldemex.pfu.fragment.message.evaluate;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.Device;
import apphost.TestServer;

@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    @Test
    public void itOpensByItsIntentAndShowsItsPage() {
        TestServer.fresh();
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        device.open(EvaluateActivity.class.getName());
        assertTrue(device.top() instanceof EvaluateActivity);
        assertTrue(device.dump().contains("评价"));
        // Nobody logged in first, so going back is expected to land on LoginActivity rather than
        // on the main screen.
        device.back();
        assertTrue(device.top() instanceof cn.taldemex.pfu.activity.login.LoginActivity);
    }
}
