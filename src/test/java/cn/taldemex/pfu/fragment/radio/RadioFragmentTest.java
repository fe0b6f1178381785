/*
 * Robolectric tests of the feed tab. setUp only starts the app on a fresh ApiServer and adds two
 * users. Each test first puts its banners and posts into the store, then calls openFeed, so the
 * feed's first load already sees them. The static helpers user, post and openFeed are public so
 * that other test classes can build the same state. Rows are read through the RecyclerView's
 * laid-out children.
 */
package cn.taldemex.pfu.fragment.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.banner.BannerActivity;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.memberinfo.MemberInfoActivity;

@RunWith(RobolectricTestRunner.class)
public class RadioFragmentTest {

    private ApiServer server;
    private Device device;
    private Store.User me;
    private Store.User her;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // Both users share the password secret1, which openFeed always types.
        me = user(server, "13812345678", "林", "男");
        her = user(server, "13912345678", "雨", "女");
        device = new Device();
        device.launch();
        device.waitFor(1700);
    }

    public static Store.User user(ApiServer server, String phone, String name, String sex) {
        Store.User user = new Store.User();
        user.phone = phone;
        user.password = "secret1";
        user.name = name;
        user.sex = sex;
        // Returns whatever store.add gives back, so callers hold the stored user and the id it was
        // given.
        return server.store.add(user);
    }

    public static Store.Post post(ApiServer server, Store.User author, String content, String masterimg, long time) {
        Store.Post post = new Store.Post();
        // The id comes from the store's counter; time decides the order, since the feed lists the
        // newest post first.
        post.id = server.store.nextItemId();
        post.userId = author.id;
        post.content = content;
        // masterimg joins picture paths with ","; an empty string means the post has no pictures.
        post.masterimg = masterimg;
        post.time = time;
        server.store.posts.add(post);
        return post;
    }

    /** Logs in through the login screen and opens the feed tab. */
    public static void openFeed(Device device, String phone) {
        device.type("et_phone", phone);
        device.type("et_password", "secret1");
        device.click("cb_Policy");
        device.click("btn_login");
        // Waits up to 3000 ms for MainActivity; tapping the feed tab before then would find no
        // tv_MainRadio.
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        device.click("tv_MainRadio");
    }

    private RecyclerView feed() {
        return (RecyclerView) device.find("mRecyclerView");
    }

    /**
     * getChildAt counts the laid-out child views, not adapter positions, so the row must be on
     * screen.
     */
    private String content(int row) {
        return ((TextView) feed().getChildAt(row).findViewById(cn.taldemex.pfu.R.id.tv_Content)).getText().toString();
    }

    @Test
    public void theFeedShowsTheBannerAndThePostsNewestFirstAndFiltersBySex() {
        Store.Banner banner = new Store.Banner();
        banner.imginfo = "http://pages.example/vip.html";
        server.store.banners.add(banner);
        // Her post is older (time 1000) and has two pictures; the man's post is newer (time 2000)
        // and has none. Newest first, the order is 爬山 then 海边.
        post(server, her, "海边", "/p/1.jpg,/p/2.jpg", 1000);
        post(server, user(server, "13712345678", "杰", "男"), "爬山", "", 2000);
        openFeed(device, "13812345678");
        // Only two rows, because the logged-in user has posted nothing.
        assertTrue(device.waitUntil(() -> feed().getAdapter().getItemCount() == 2, 3000));
        assertEquals("爬山", content(0));
        assertEquals("海边", content(1));
        // Each row's picture list reuses the id mRecyclerView, so it is looked up inside the row
        // view and not through device.find.
        RecyclerView pictures = feed().getChildAt(1).findViewById(cn.taldemex.pfu.R.id.mRecyclerView);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        assertEquals(2, pictures.getAdapter().getItemCount());

        device.click("ll_Sex");
        // tvTwo is the women-only choice, as the label check below shows; only her post is left.
        device.click("tvTwo");
        assertTrue(device.waitUntil(() -> feed().getAdapter().getItemCount() == 1, 3000));
        assertEquals("海边", content(0));
        assertEquals("只看女士", ((TextView) device.find("tv_Sex")).getText().toString());

        device.row("banner", 0);
        assertTrue(device.top() instanceof BannerActivity);
        ((BannerActivity) device.top()).openVip();
        // settle lets the activity started by openVip reach the top before the check.
        device.settle();
        assertTrue(device.top() instanceof MemberInfoActivity);
    }

    @Test
    public void aLikeIsCountedAndTakenBack() {
        // A single post, so ll_praise and tv_Num can only match that one row's views.
        Store.Post post = post(server, her, "海边", "", 1000);
        openFeed(device, "13812345678");
        assertTrue(device.waitUntil(() -> feed().getAdapter().getItemCount() == 1, 3000));
        device.click("ll_praise");
        // The count is checked right after the click, before the toast arrives, so the row is
        // expected to update without waiting for the server.
        assertEquals("1", ((TextView) device.find("tv_Num")).getText().toString());
        assertTrue(device.waitUntil(() -> "点赞成功".equals(device.lastToast()), 3000));
        // The store keys a like as the liker's id, ">", and the post id.
        assertTrue(server.store.likes.containsKey(me.id + ">" + post.id));

        device.click("ll_praise");
        assertEquals("0", ((TextView) device.find("tv_Num")).getText().toString());
        assertTrue(device.waitUntil(() -> "已取消点赞".equals(device.lastToast()), 3000));
        // The second tap takes the like back, so the store is expected to hold no like at all.
        assertTrue(server.store.likes.isEmpty());
    }

    @Test
    public void myOwnPostIsDeletedFromItsMenu() {
        post(server, her, "海边", "", 1000);
        // Time 2000 puts this post in row 0, above her post, so it is the one whose menu the test
        // opens.
        Store.Post mine = post(server, me, "咖啡", "", 2000);
        openFeed(device, "13812345678");
        assertTrue(device.waitUntil(() -> feed().getAdapter().getItemCount() == 2, 3000));
        device.click("iv_NearbyItem_More");
        device.click("ll_delete");
        assertTrue(device.waitUntil(() -> "删除成功".equals(device.lastToast()), 3000));
        // contains compares against the same Post object that post returned.
        assertFalse(server.store.posts.contains(mine));
        assertTrue(device.waitUntil(() -> feed().getAdapter().getItemCount() == 1, 3000));
        assertEquals("海边", content(0));
    }

    @Test
    public void onePullUpLoadsTheNextPage() {
        // Twelve posts with times 1000 to 1011; the first page shows ten of them, from 第11条 down
        // to 第2条.
        for (int i = 0; i < 12; i++) {
            post(server, her, "第" + i + "条", "", 1000 + i);
        }
        openFeed(device, "13812345678");
        assertTrue(device.waitUntil(() -> feed().getAdapter().getItemCount() == 10, 3000));
        // false asks for the load-more pull, so the two oldest posts are appended after the first
        // page.
        device.pull("refreshLayout", false);
        assertTrue(device.waitUntil(() -> feed().getAdapter().getItemCount() == 12, 3000));
        // Row 11 is last after the page is appended, which makes it the oldest post, 第0条.
        assertEquals("第0条", content(11));
    }
}
