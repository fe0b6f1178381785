package cn.taldemex.pfu.activity.splash;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.lib_framework.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.login.LoginActivity;
import cn.taldemex.pfu.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutATokenTheLauncherLeadsToLoginAfterItsDelay() {
        Device device = new Device();
        assertTrue(device.launch() instanceof SplashActivity);
        device.waitFor(1000);
        assertTrue(device.top() instanceof SplashActivity);
        device.waitFor(700);
        assertTrue(device.top() instanceof LoginActivity);
        for (String id : new String[]{"et_phone", "et_password", "cb_Policy", "btn_login"}) {
            assertTrue(id, device.find(id).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aStoredTokenLeadsToTheMainScreen() {
        TestServer.fresh();
        Device device = new Device();
        UserUtils.INSTANCE.init(device.launch());
        UserUtils.INSTANCE.setToken("a stored session");
        device.waitFor(1700);
        assertTrue(device.top() instanceof MainActivity);
    }
}
