/*
 * Walks a female user from login through the goddess application. Submitting with nothing attached
 * is refused. A photo and then a video are each picked through the external picker, and the final
 * submit returns to the main screen. The assertions then check both sides: the stub server's user
 * record and uploads, and the status cached locally in UserUtils.
 */
package cn.taldemex.pfu.activity.goddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.lib_framework.utils.UserUtils;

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
public class GoddessActivityTest {

    @Test
    public void aWomansApplicationWithAPhotoAndAVideoWaitsForReview() throws Exception {
        ApiServer server = TestServer.fresh();
        Store.User user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        user.sex = "女";
        server.store.add(user);
        // The same resource file is picked for both the photo and the video.
        File picture = new File(getClass().getResource("/pictures/face.png").toURI());
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        device.click("tv_MainMy");
        device.waitFor(500);
        device.click("ll_Goddess");
        assertTrue(device.top() instanceof GoddessActivity);
        device.click("btn_Submit");
        assertEquals("请上传本人照片", device.lastToast());
        device.click("ll_photo");
        device.click("tv_selfie");
        // The pick waits until Device reports that an external activity has been started.
        assertTrue(device.waitUntil(() -> device.external() != null, 3000));
        device.pick(picture);
        assertTrue(device.waitUntil(() -> device.dump().contains("照片已上传"), 3000));
        // PictureSelector ignores a second start within 800 ms (real time), as a user's next tap comes later
        device.waitFor(1000);
        device.click("ll_Video");
        device.click("tv_selfie");
        assertTrue(device.waitUntil(() -> device.external() != null, 3000));
        device.pick(picture);
        assertTrue(device.waitUntil(() -> device.dump().contains("视频已上传"), 3000));
        device.click("btn_Submit");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        assertEquals("你已提交申请，请等待管理员审核", device.lastToast());
        // The server marks the application with 2 and keeps keys for both uploads, and the app
        // caches the same value.
        assertEquals("2", user.nvshen);
        assertTrue(server.store.uploads.containsKey(user.goddessPhoto));
        assertTrue(server.store.uploads.containsKey(user.goddessVideo));
        assertEquals("2", UserUtils.INSTANCE.getGoddess());
    }
}
