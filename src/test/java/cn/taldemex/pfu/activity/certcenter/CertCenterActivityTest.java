/*
 * Logs in a user whose identity flag is "4", goes through the Me tab to the verification center
 * and uploads a picked selfie. Afterwards the server holds one photo, the flag reads "2" and the
 * main screen shows the real-person view.
 */
package cn.taldemex.pfu.activity.certcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CertCenterActivityTest {

    @Test
    public void anOwnPhotoRestoresARevokedVerification() throws Exception {
        ApiServer server = TestServer.fresh();
        Store.User user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        user.sex = "男";
        user.is_identity_authentication = "4";
        server.store.add(user);
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        device.click("tv_MainMy");
        // Gives the Me tab 500 ms before its row is tapped.
        device.waitFor(500);
        device.click("ll_AuthCenter");
        assertTrue(device.top() instanceof CertCenterActivity);
        device.click("btn_AuthImage");
        device.click("tv_selfie");
        // The picture comes from the test resources and is handed to the chooser that the tap on
        // tv_selfie opened.
        device.pick(new File(getClass().getResource("/pictures/face.png").toURI()));
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        // Read off the User object added to the store, which the server changes in place.
        assertEquals("2", user.is_identity_authentication);
        assertEquals(1, server.store.photos.size());
        assertTrue(device.waitUntil(() -> device.find("ll_Real_people").isShown(), 3000));
    }
}
