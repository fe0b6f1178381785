/*
 * Seeds one post by me, a like on it and a comment on it from her, then logs in through
 * RadioFragmentTest's helpers and opens the post messages screen with sysId=1. The test checks
 * that the comment is shown with the commenter's name. It then checks that an empty reply is
 * refused with a toast and that a typed reply is stored as a new comment aimed back at her.
 */
package cn.taldemex.pfu.fragment.message.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.fragment.radio.RadioFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class RadioMsgActivityTest {

    @Test
    public void aCommentOnMyPostIsShownAndAnswered() {
        ApiServer server = TestServer.fresh();
        Store.User me = RadioFragmentTest.user(server, "13812345678", "林", "男");
        Store.User her = RadioFragmentTest.user(server, "13912345678", "雨", "女");
        Store.Post mine = RadioFragmentTest.post(server, me, "咖啡", "", 1000);
        // Likes are keyed as "userId>postId" and map to a time, 2000 here, which places the like
        // between the post at 1000 and the comment at 3000.
        server.store.likes.put(her.id + ">" + mine.id, 2000L);
        Store.Comment comment = new Store.Comment();
        comment.id = server.store.nextItemId();
        comment.dyId = mine.id;
        comment.userId = her.id;
        comment.toUserId = me.id;
        comment.content = "一起呀";
        comment.time = 3000;
        server.store.comments.add(comment);
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        RadioFragmentTest.openFeed(device, "13812345678");
        device.open(RadioMsgActivity.class.getName(), "sysId=1");
        ListView list = (ListView) device.find("lv_RadioMsg");
        // The list is expected to hold two entries, matching the one like and the one comment
        // seeded above.
        assertTrue(device.waitUntil(() -> list.getAdapter().getCount() == 2, 3000));
        assertEquals("一起呀", ((TextView) device.find("tv_RadioMsg_Content")).getText().toString());
        assertEquals("雨", ((TextView) device.find("tv_RadioMsg_Name")).getText().toString());

        device.click("tv_RadioMsg_Reply");
        // Sending with the reply box still empty must stop at the "请输入回复内容" toast, without any
        // call to the server.
        device.click("btn_RadioMsg_Reply");
        assertEquals("请输入回复内容", device.lastToast());
        device.type("et_RadioMsg_Reply", "好的");
        device.click("btn_RadioMsg_Reply");
        assertTrue(device.waitUntil(() -> "回复成功！".equals(device.lastToast()), 3000));
        // Index 1 is the reply because the seeded comment is the only earlier entry at index 0.
        // The reply goes to her as type "1", and comId links it to that comment.
        Store.Comment reply = server.store.comments.get(1);
        assertEquals(her.id, reply.toUserId);
        assertEquals("1", reply.type);
        assertEquals(comment.id, reply.comId);
        assertEquals("好的", reply.content);
    }
}
