/*
 * Robolectric tests of the real-person verification flow, run against a stub store. setUp seeds
 * one woman with fixed credentials, loads a face picture from the test resources and launches the
 * app. logInToTheMeTab logs in through the form and switches to the me tab. reachTheFaceStep
 * builds on it, going through the auth center and the photo step to the BDface face step. The
 * tests then check the result saved on the user record and cached by UserUtils, the frozen-account
 * path, recreation at the face step, and the face update for an already verified user.
 */
package cn.taldemex.pfu.activity.realcertifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.lib_framework.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.login.LoginActivity;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.realcation.RealCationActivity;
import cn.taldemex.pfu.activity.realcertifi.Fragment.BDface.BDface;
import cn.taldemex.pfu.activity.updataface.UpdataFace;

@RunWith(RobolectricTestRunner.class)
public class RealCertifiActivityTest {

    private ApiServer server;
    private Device device;
    private Store.User user;
    private File picture;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        user.name = "小雨";
        user.sex = "女";
        server.store.add(user);
        // getResource returns null if the picture is missing from the test classpath, which fails
        // setUp with an exception.
        picture = new File(getClass().getResource("/pictures/face.png").toURI());
        device = new Device();
        device.launch();
        device.waitFor(1700);
    }

    private void logInToTheMeTab() {
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        // The policy box must be ticked before the login button works.
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        device.click("tv_MainMy");
        device.waitFor(500);
    }

    /** From the me tab through the photo step to the face step. */
    private void reachTheFaceStep() throws Exception {
        logInToTheMeTab();
        device.click("ll_AuthCenter");
        device.click("ll_Authentication");
        device.click("btn_Authe");
        assertTrue(device.top() instanceof RealCertifiActivity);
        device.click("btn_Next");
        // Tapping next with no photo is refused with a toast, showing the photo step gates the
        // next one.
        assertEquals("请上传照片", device.lastToast());
        device.click("fl_Pirct");
        device.click("tv_selfie");
        // Supplies the picture to the chooser opened by tv_selfie; the wait below covers the
        // return to the step screen.
        device.pick(picture);
        assertTrue(device.waitUntil(() -> device.top() instanceof RealCertifiActivity, 3000));
        device.click("btn_Next");
        device.click("btn_Recognition");
        assertTrue(device.top() instanceof BDface);
    }

    @Test
    public void aWomanIsVerifiedThroughTheThreeStepsAndTheMeTabShowsIt() throws Exception {
        reachTheFaceStep();
        // On the face step, the picked picture stands in for the capture; tv_fraction showing
        // means the face result is back.
        device.pick(picture);
        assertTrue(device.waitUntil(() -> device.dump().contains("tv_fraction"), 3000));
        device.click("btn_determine");
        device.click("btn_go");
        assertTrue(device.top() instanceof RealCationActivity);
        // After the last step, the record must show status "2" and point at two uploaded files,
        // one for the face and one for the auth image.
        assertEquals("2", user.is_identity_authentication);
        assertTrue(server.store.uploads.containsKey(user.face));
        assertTrue(server.store.uploads.containsKey(user.authImage));
        device.back();
        assertTrue(device.waitUntil(() -> device.find("ll_Real_people").isShown(), 3000));
        // The me tab shows the verified row, and UserUtils' cached status must match the server's
        // "2".
        assertEquals("2", UserUtils.INSTANCE.getAuthentication());
    }

    @Test
    public void aCancelledCaptureStaysOnTheStepAndAFrozenAccountIsSentToLogIn() throws Exception {
        // Frozen before the flow starts, so the steps still run but the face check is rejected.
        user.frozen = true;
        reachTheFaceStep();
        // Backing out of BDface cancels the capture and leaves the face step's button on screen
        // for another try.
        device.back();
        assertTrue(device.top() instanceof RealCertifiActivity);
        assertTrue(device.find("btn_Recognition").isShown());
        device.click("btn_Recognition");
        device.pick(picture);
        assertTrue(device.waitUntil(() -> "您的账号已被冻结".equals(device.lastToast()), 3000));
        // The rejected check leaves the status at "0".
        assertEquals("0", user.is_identity_authentication);
        // btn_Authe in the frozen-account prompt sends the user back to LoginActivity.
        device.click("btn_Authe");
        assertTrue(device.waitUntil(() -> device.top() instanceof LoginActivity, 3000));
    }

    @Test
    public void aScreenRecreatedAtTheFaceStepComesBackAtThePhotoStep() throws Exception {
        reachTheFaceStep();
        device.back();
        device.recreate();
        assertTrue(device.top() instanceof RealCertifiActivity);
        // fl_Pirct being shown means recreation returned to the photo step, not the face step.
        assertTrue(device.find("fl_Pirct").isShown());
    }

    @Test
    public void aVerifiedUserUpdatesTheFaceRecord() throws Exception {
        // Marked verified before login, so the auth screen opens UpdataFace instead of the three
        // steps.
        user.is_identity_authentication = "2";
        logInToTheMeTab();
        device.open(RealCationActivity.class.getName());
        device.click("ll_Authentication");
        assertTrue(device.top() instanceof UpdataFace);
        device.pick(picture);
        assertTrue(device.waitUntil(() -> "面容记录已更新".equals(device.lastToast()), 3000));
        assertTrue(server.store.uploads.containsKey(user.face));
        // A successful update uploads the new face file and finishes back to the main screen.
        assertTrue(device.top() instanceof MainActivity);
    }
}
