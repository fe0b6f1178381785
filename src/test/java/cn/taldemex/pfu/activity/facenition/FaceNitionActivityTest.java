/*
 * Boots the app through Device, waits out the launch delay, then opens the face-recognition screen
 * directly by class name and checks that its page title appears in the view dump.
 */
package cn.taldemex.pfu.activity.facenition;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.Device;

@RunWith(RobolectricTestRunner.class)
public class FaceNitionActivityTest {

    @Test
    public void itsIntentShowsItsPage() {
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        assertTrue(device.open(FaceNitionActivity.class.getName()) instanceof FaceNitionActivity);
        assertTrue(device.dump().contains("人脸识别"));
    }
}
