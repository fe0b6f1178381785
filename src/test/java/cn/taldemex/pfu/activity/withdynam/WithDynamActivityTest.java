/*
 * Tests publishing a post from the feed, using RadioFragmentTest's helpers to make users and posts
 * and to log in and open the feed. What the release screen offers depends on how many posts the
 * user has already made and when. One test uses its free post with a picture and checks that the
 * post is stored, its upload kept and the post shown first in the feed. The other uses up the
 * quota and checks the verify-or-VIP tips and the members dialog on the comments switch.
 */
package cn.taldemex.pfu.activity.withdynam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.fragment.radio.RadioFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class WithDynamActivityTest {

    private ApiServer server;
    private Device device;
    private Store.User me;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        me = RadioFragmentTest.user(server, "13812345678", "林", "男");
        device = new Device();
        device.launch();
        device.waitFor(1700);
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void aPostWithAPictureIsPublishedAndHeadsTheFeed() throws Exception {
        // The seeded post is timestamped 1000 ms after the epoch, long past, so it doesn't count
        // toward today and one free post remains.
        RadioFragmentTest.post(server, me, "咖啡", "", 1000);
        RadioFragmentTest.openFeed(device, "13812345678");
        device.click("tv_release");
        assertTrue(device.waitUntil(() -> text("tv_Release").equals("今天还可免费发布1条"), 3000));
        device.type("et_Content", "新动态");
        device.row("recycler", 0);
        // The picked file comes back through device.pick. The wait below expects the picture grid
        // to hold two items once it is added.
        device.click("tv_selfie");
        File picture = File.createTempFile("picture", ".png");
        // A real 40×30 PNG is written so the picked file decodes like an actual picture.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        device.pick(picture);
        assertTrue(device.waitUntil(() -> device.top() instanceof WithDynamActivity
                && ((RecyclerView) device.find("recycler")).getAdapter().getItemCount() == 2, 5000));
        device.click("btn_Release");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 5000));
        assertEquals("发布成功", device.lastToast());
        // Index 1 because the seeded post is at index 0 and the new post is appended after it.
        Store.Post post = server.store.posts.get(1);
        assertEquals("新动态", post.content);
        // The picture was uploaded first, and the post stores the path under which the server kept
        // it.
        assertTrue(post.masterimg.startsWith("/uploads/"));
        assertTrue(server.store.uploads.containsKey(post.masterimg));
        assertTrue(device.waitUntil(() -> text("tv_Content").equals("新动态"), 3000));
    }

    @Test
    public void pastTheFreeQuotaAndOnTheMembersSwitchesTheUpsellsShow() {
        // A post timestamped now uses up today's free post, so the unverified user sees the tip
        // offering verification or membership.
        RadioFragmentTest.post(server, me, "咖啡", "", System.currentTimeMillis());
        RadioFragmentTest.openFeed(device, "13812345678");
        device.click("tv_release");
        assertTrue(device.waitUntil(() -> shows("tv_Tips", "完成认证，继续发布；开通会员，发布更多！"), 3000));
        device.back();

        // Now verified but with three posts today, the user is still over the limit, so releasing
        // offers only membership.
        me.is_identity_authentication = "2";
        RadioFragmentTest.post(server, me, "爬山", "", System.currentTimeMillis());
        RadioFragmentTest.post(server, me, "晚霞", "", System.currentTimeMillis());
        device.click("btn_Release");
        // the loading dialog shows first, then the upsell over it
        assertTrue(device.waitUntil(() -> shows("tv_PayDia_PayMoney", "开通会员，发布更多！"), 3000));
        device.back();

        device.click("iv_Comments");
        assertEquals("会员专属特权！", text("tv_PayDia_PayMoney"));
        // No upsell path stores a post, so only the three seeded posts exist.
        assertEquals(3, server.store.posts.size());
    }

    /**
     * While dialogs are opening the view may not exist yet, and device.find then throws. Treating
     * that as "not shown" lets waitUntil keep polling.
     */
    private boolean shows(String idName, String text) {
        try {
            return text.equals(text(idName));
        } catch (IllegalArgumentException notYet) {
            return false;
        }
    }
}
