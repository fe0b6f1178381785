/*
 * Tests commenting on the details page of another user's post. setUp signs in one user, opens the
 * feed holding her single post and taps it. Posting stores a comment from the signed-in user to
 * the post's author and updates the count label, and deleting removes it. Empty text, a post
 * closed to comments and a used-up daily quota each stop the comment.
 */
package cn.taldemex.pfu.activity.dynamicdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.fragment.radio.RadioFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class DynamicdetailsActivityTest {

    private ApiServer server;
    private Device device;
    private Store.User me;
    private Store.Post post;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        me = RadioFragmentTest.user(server, "13812345678", "林", "男");
        Store.User her = RadioFragmentTest.user(server, "13912345678", "雨", "女");
        post = RadioFragmentTest.post(server, her, "海边", "/p/1.jpg", 1000);
        device = new Device();
        device.launch();
        device.waitFor(1700);
        RadioFragmentTest.openFeed(device, "13812345678");
        // The feed must show her one post before row 0 is tapped.
        assertTrue(device.waitUntil(() -> ((RecyclerView) device.find("mRecyclerView")).getChildCount() == 1, 3000));
        device.row("mRecyclerView", 0);
        assertTrue(device.waitUntil(() -> "海边".equals(text("tv_Content")), 3000));
    }

    private String text(String id) {
        // Returns "" while another screen is still on top, so a wait started before the details
        // page opens compares against "" instead of reading another screen's view.
        return device.top() instanceof DynamicdetailsActivity ? ((TextView) device.find(id)).getText().toString() : "";
    }

    private int comments() {
        return ((RecyclerView) device.find("rv_Comments")).getAdapter().getItemCount();
    }

    @Test
    public void aCommentIsPostedShownAndDeleted() {
        device.type("et_Content", "你好");
        device.click("btn_Submit");
        assertTrue(device.waitUntil(() -> comments() == 1, 3000));
        assertEquals("评论成功", device.lastToast());
        assertEquals("评论 1", text("tv_Comments"));
        Store.Comment comment = server.store.comments.get(0);
        assertEquals(me.id, comment.userId);
        assertEquals(post.userId, comment.toUserId);

        // Tapping tv_Message removes the comment just posted, both from the list and from the
        // store.
        device.click("tv_Message");
        assertTrue(device.waitUntil(() -> comments() == 0, 3000));
        assertEquals("删除成功", device.lastToast());
        assertTrue(server.store.comments.isEmpty());
    }

    @Test
    public void anEmptyCommentAClosedPostAndTheDailyQuotaStopTheComment() {
        device.click("btn_Submit");
        assertEquals("请输入评论内容", device.lastToast());

        // Changed directly on the server's post object, so the refusal of the next submit comes
        // from the server side.
        post.isComment = "1";
        device.type("et_Content", "你好");
        device.click("btn_Submit");
        assertTrue(device.waitUntil(() -> "该动态禁止评论".equals(device.lastToast()), 3000));

        // Records 3 comments made today under the key id, "@" and today's date as yyyy-MM-dd in
        // the default time zone. After this, the next submit shows a dialog instead of posting.
        server.store.commentCounts.put(me.id + "@" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), 3);
        device.click("btn_Submit");
        // The dialog counts as shown once the top window is no longer the activity's own decor
        // view.
        assertTrue(device.waitUntil(() -> device.topWindow() != device.top().getWindow().getDecorView(), 3000));
        assertEquals("完成认证，继续评论；\n开通会员，评论更多！", ((TextView) device.find("tv_Tips")).getText().toString());
        assertTrue(server.store.comments.isEmpty());
    }
}
