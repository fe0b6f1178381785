/*
 * Runs the view-request screen end to end against a stub server whose Store the tests seed and
 * then inspect. Each test starts with a fresh server, an owner account and a launched device, and
 * logs in through the real login form. The first test answers two requests from the messages tab
 * and then reopens the screen as the allowed applicant. The second test uploads a photo for a
 * request, holds it in the photo viewer until the store marks it burned, and checks the burned
 * label.
 */
package cn.taldemex.pfu.fragment.message.look_apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lib_framework.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;

/** View requests to my profile: allowed or refused from the messages tab's 查看申请. */
@RunWith(RobolectricTestRunner.class)
public class LookApplyActivityTest {

    /**
     * Recreated in setUp for every test, so no store state carries over from one test to the next.
     */
    private ApiServer server;
    private Device device;
    private Store.User owner;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        owner = user("13855556666", "女");
        // Gives the owner an img_auth of "2" before any request is created, so every seeded
        // request is made against that album setting.
        owner.img_auth = "2";
        device = new Device();
        device.launch();
        device.waitFor(1700);
    }

    /**
     * Builds the display name from the phone's last two digits: "13800001111".substring(9) is
     * "11", so the name is "用户11". The stored user comes back from store.add, which is where the
     * id is set.
     */
    private Store.User user(String phone, String sex) {
        Store.User user = new Store.User();
        user.phone = phone;
        user.password = "secret1";
        user.name = "用户" + phone.substring(9);
        user.sex = sex;
        return server.store.add(user);
    }

    /**
     * The id comes from the store's item counter and the pic path is derived from it, so a later
     * upload has to be put under request.pic to be found.
     */
    private Store.ViewRequest request(Store.User applicant) {
        Store.ViewRequest request = new Store.ViewRequest();
        request.id = server.store.nextItemId();
        request.ownerId = owner.id;
        request.applicantId = applicant.id;
        request.pic = "/uploads/" + request.id + ".png";
        server.store.viewRequests.add(request);
        return request;
    }

    private void logIn(Store.User user) {
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        // The policy box has to be ticked before btn_login will go through; the helper then waits
        // up to 3 s for MainActivity.
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
    }

    private ListView list() {
        return (ListView) device.find("lv_LookApply");
    }

    @Test
    public void requestsAreAllowedOrRefusedAndTheApplicantSeesTheAnswer() {
        Store.User first = user("13800001111", "男");
        Store.User second = user("13800002222", "男");
        Store.ViewRequest allowed = request(first);
        Store.ViewRequest refused = request(second);
        logIn(owner);
        // the messages tab's 查看申请 row
        device.click("tv_MainMsg");
        // The messages list is expected to hold four kind rows, and row 1 is the one that opens
        // LookApplyActivity.
        assertTrue(device.waitUntil(() -> ((ListView) device.find("lv_SystemMsg")).getCount() == 4, 3000));
        device.clickItem("lv_SystemMsg", 1, null);
        assertTrue(device.top() instanceof LookApplyActivity);
        assertTrue(device.waitUntil(() -> list().getCount() == 2, 3000));
        // newest first: the second applicant's row is on top
        device.clickItem("lv_LookApply", 1, "btn_LookApply_Allow");
        assertTrue(device.waitUntil(() -> "已同意对方申请".equals(device.lastToast()), 3000));
        device.clickItem("lv_LookApply", 0, "btn_LookApply_Refuse");
        assertTrue(device.waitUntil(() -> "已拒绝对方申请".equals(device.lastToast()), 3000));
        // State 1 marks an allowed request and 2 a refused one, and only the allowed applicant
        // gets album state 1 for the owner.
        assertEquals(1, allowed.state);
        assertEquals(2, refused.state);
        assertEquals(1, server.store.albumState(owner.id, first.id));
        assertEquals(0, server.store.albumState(owner.id, second.id));
        assertEquals(View.VISIBLE, list().getChildAt(1).findViewById(cn.taldemex.pfu.R.id.tv_LookApply_AllowState)
                .getVisibility());

        // the applicant's messages show the answer (the session set as the login sets it)
        device.back();
        UserUtils.INSTANCE.setUserId(first.id);
        UserUtils.INSTANCE.setToken(server.store.newSession(first));
        // sysId=2 is the same extra the messages row passes, so this opens the list the applicant
        // would see, now loaded with first's session token.
        device.open(LookApplyActivity.class.getName(), "sysId=2");
        assertTrue(device.waitUntil(() -> list().getCount() == 1, 3000));
        assertEquals("已通过你的查看申请，有效期15天", ((TextView) list().getChildAt(0)
                .findViewById(cn.taldemex.pfu.R.id.tv_LookApply_Apply)).getText().toString());
    }

    @Test
    public void theApplicantsPhotoShowsForItsSecondsOnceAndIsThenBurned() throws IOException {
        Store.ViewRequest request = request(user("13800003333", "男"));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An all-black 40×40 PNG is enough, because the test only needs bytes the viewer can
        // decode.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        server.store.uploads.put(request.pic, png.toByteArray());
        logIn(owner);
        device.open(LookApplyActivity.class.getName(), "sysId=2");
        assertTrue(device.waitUntil(() -> list().getCount() == 1, 3000));
        assertEquals("阅后即焚照片", ((TextView) device.find("tv_FireState")).getText().toString());
        device.click("iv_LookApply_Img");
        assertTrue(device.top() instanceof LookApplyImgActivity);
        device.waitFor(500);
        // Holds the image for 3.3 s, which is longer than the photo's viewing time, so the viewer
        // burns it and reports that to the server.
        device.hold(device.find("iv_LookApply_Img"), 3300);
        assertTrue(device.waitUntil(() -> request.burned, 3000));
        assertTrue(device.find("ll_FireTrue").isShown());
        device.back();
        assertTrue(device.top() instanceof LookApplyActivity);
        // The list screen reloads on return and shows "已焚毁" in place of "阅后即焚照片".
        assertEquals("已焚毁", ((TextView) device.find("tv_FireState")).getText().toString());
    }
}
