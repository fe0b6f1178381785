/*
 * Opens the video splash over the login screen and checks that its button leads to the main
 * screen. Back then returns to the video splash, so the button must start MainActivity without
 * finishing the video screen.
 */
package cn.taldemex.pfu.activity.videosplash;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoSplashActivityTest {

    @Test
    public void itsButtonOpensTheMainScreenAndBackReturnsToTheVideo() {
        TestServer.fresh();
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        device.open(VideoSplashActivity.class.getName());
        device.click("btn_go");
        assertTrue(device.top() instanceof MainActivity);
        device.back();
        assertTrue(device.top() instanceof VideoSplashActivity);
    }
}
