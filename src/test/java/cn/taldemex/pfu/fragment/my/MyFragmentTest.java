/*
 * Robolectric tests of the profile tab. setUp puts one user into a fresh ApiServer store, logs in
 * through the login screen on a Device, opens tv_MainMy and waits until tv_Name shows the user's
 * name, so each test starts on a fully loaded tab. The first test reads the tab's TextViews and
 * the UserUtils values, then checks which activity each row opens. The second drives the camera
 * avatar flow and checks both the server store and UserUtils.
 */
package cn.taldemex.pfu.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
import cn.taldemex.pfu.activity.certcenter.CertCenterActivity;
import cn.taldemex.pfu.activity.complaint.ComplaintActivity;
import cn.taldemex.pfu.activity.editdata.EditDataActivity;
import cn.taldemex.pfu.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private ApiServer server;
    private Device device;
    /**
     * The seeded account; the avatar test reads user.head after the upload, so it expects the
     * server to set that field on this same object.
     */
    private Store.User user;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        user.name = "小林";
        user.sex = "男";
        user.city = "深圳";
        user.age = "26";
        user.occupation = "程序员";
        // Authentication state "4" is the one the first test expects to be shown as a revoked
        // verification in tv_Authentication.
        user.is_identity_authentication = "4";
        // An end date far ahead keeps the account a member; the first test expects
        // UserUtils.getVip() to give "1".
        user.vip_end_datetime = "2099-01-01";
        server.store.add(user);
        device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        device.click("tv_MainMy");
        // Waiting for the name proves the profile has loaded, so the tests' immediate text reads
        // do not race the request.
        assertTrue(device.waitUntil(() -> user.name.equals(text("tv_Name")), 3000));
    }

    /**
     * Casts the found view, so an id that is not a TextView throws ClassCastException.
     */
    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void theMeTabShowsTheProfileKeepsItsStatesAndOpensItsRows() {
        // The ids don't match what they show: tv_Age holds the city, and tv_Constellation holds
        // the age with 岁 appended.
        assertEquals("深圳", text("tv_Age"));
        assertEquals("26岁", text("tv_Constellation"));
        assertEquals("程序员", text("tv_Occupation"));
        assertEquals("2099-01-01到期", text("tv_Vip"));
        assertEquals("您的认证已撤销，如需恢复请再次点击认证", text("tv_Authentication"));
        assertEquals("1", UserUtils.INSTANCE.getVip());
        assertEquals("4", UserUtils.INSTANCE.getAuthentication());
        device.click("ll_AuthCenter");
        assertTrue(device.top() instanceof CertCenterActivity);
        // Returns to the tab before the next row is clicked, since each click looks up its row on
        // the top screen.
        device.back();
        device.click("ll_Personaldata");
        assertTrue(device.top() instanceof EditDataActivity);
        device.back();
        device.click("ll_Complaint");
        assertTrue(device.top() instanceof ComplaintActivity);
    }

    @Test
    public void aNewAvatarFromTheCameraIsStoredAndShown() throws Exception {
        device.click("iv_head");
        device.click("tv_selfie");
        // Resolved through the class path, so the image must sit under the test resources at
        // /pictures/face.png.
        device.pick(new File(getClass().getResource("/pictures/face.png").toURI()));
        assertTrue(device.waitUntil(() -> "修改成功".equals(device.lastToast()), 3000));
        // The upload is stored under its path, and the user's head must be that same path.
        assertTrue(server.store.uploads.containsKey(user.head));
        assertEquals(user.head, UserUtils.INSTANCE.getHeadImg());
    }
}
