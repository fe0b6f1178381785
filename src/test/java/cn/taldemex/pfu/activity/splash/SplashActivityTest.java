/*
 * Checks where the launcher splash leads. With no stored token, the splash is still up after 1000
 * ms, and by 1700 ms the login screen shows with its phone, password, policy and login controls
 * visible. With a session token from the store, the splash goes to the main screen instead.
 */
package cn.taldemex.pfu.activity.splash;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.lib_framework.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import apistub.Store;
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
        ApiServer server = TestServer.fresh();
        Store.User user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        server.store.add(user);
        Device device = new Device();
        device.launch();
        // The id and token are stored after launch but before the delay ends. The test therefore
        // relies on the splash checking for a token only when its delay runs out. newSession makes
        // the token one the stub server accepts.
        UserUtils.INSTANCE.setUserId(user.id);
        UserUtils.INSTANCE.setToken(server.store.newSession(user));
        device.waitFor(1700);
        assertTrue(device.top() instanceof MainActivity);
    }
}
