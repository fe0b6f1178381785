/*
 * Checks that OtherlistActivity, opened with another user's id as eventId, lists only that user's
 * posts and that a like shows at once and is recorded on the server. Users, posts and the feed
 * login reuse helpers from RadioFragmentTest.
 */
package cn.taldemex.pfu.activity.otherlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.fragment.radio.RadioFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class OtherlistActivityTest {

    @Test
    public void oneUsersPostsAreListedAndLiked() {
        ApiServer server = TestServer.fresh();
        Store.User me = RadioFragmentTest.user(server, "13812345678", "林", "男");
        Store.User her = RadioFragmentTest.user(server, "13912345678", "雨", "女");
        RadioFragmentTest.post(server, her, "海边", "", 1000);
        Store.Post latest = RadioFragmentTest.post(server, her, "晚霞", "/p/1.jpg", 2000);
        // My own post must stay out of her list, which is why the expected count is 2 and not 3.
        RadioFragmentTest.post(server, me, "咖啡", "", 3000);
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        RadioFragmentTest.openFeed(device, "13812345678");
        device.open(OtherlistActivity.class.getName(), "eventId=" + her.id);
        RecyclerView list = (RecyclerView) device.find("mRecyclerView");
        assertTrue(device.waitUntil(() -> list.getAdapter().getItemCount() == 2, 3000));
        // The first tv_Content must hold the post created with 2000 and not the one created with
        // 1000.
        assertEquals("晚霞", ((TextView) device.find("tv_Content")).getText().toString());

        device.click("ll_praise");
        // The count reads 1 right after the click, before the server has answered.
        assertEquals("1", ((TextView) device.find("tv_Num")).getText().toString());
        // The stub keys likes as liker id, then ">", then post id.
        assertTrue(device.waitUntil(() -> server.store.likes.containsKey(me.id + ">" + latest.id), 3000));
    }
}
