/*
 * Drives the search screen against the stub API. setUp logs in a man through HomeFragmentTest's
 * helpers, taps the search entry on the main screen and checks that SearchActivity is on top. Each
 * test adds users to the store before it runs a query. The search helper types the name, submits
 * it through the keyboard action and polls the result list. Clicking a row either opens that
 * user's profile with their id or keeps search on top and shows a toast naming the reason.
 */
package cn.taldemex.pfu.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.homepage.HomepageActivity;
import cn.taldemex.pfu.fragment.homepack.HomeFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private ApiServer server;
    private Device device;
    private Store.User me;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        me = HomeFragmentTest.user(server.store, "13812345678", "小林", "男", "深圳市");
        device = HomeFragmentTest.logIn(me);
        device.click("ll_Search");
        assertTrue(device.top() instanceof SearchActivity);
    }

    /**
     * Waits up to 3000 ms for the list to reach the expected row count, then returns the real
     * count. If the wait times out, the caller's assertEquals reports the actual number.
     */
    private int search(String name, int rows) {
        device.type("et_Search", name);
        device.ime("et_Search");
        device.waitUntil(() -> ((ListView) device.find("lv_Search")).getCount() == rows, 3000);
        return ((ListView) device.find("lv_Search")).getCount();
    }

    @Test
    public void aNameShowsItsUsersAndANameNobodyHasShowsTheEmptyView() {
        Store.User her = HomeFragmentTest.user(server.store, "13600001000", "小雨", "女", "广州市");
        HomeFragmentTest.user(server.store, "13600001001", "晓彤", "女", "广州市");
        // The query matches only the first woman's name, so exactly one row shows even though two
        // women were added.
        assertEquals(1, search("雨", 1));
        assertTrue(device.dump().contains("tv_NearbyItem_Name: 小雨"));
        device.clickItem("lv_Search", 0, null);
        assertTrue(device.waitUntil(() -> device.top() instanceof HomepageActivity, 3000));
        assertEquals(her.id, device.top().getIntent().getStringExtra("userid"));

        device.back();
        // A name nobody has gives zero rows, and the list's empty view text appears instead.
        assertEquals(0, search("无此人", 0));
        assertTrue(device.waitUntil(() -> device.dump().contains("暂无数据"), 3000));
    }

    @Test
    public void blockedAndSameSexRowsDoNotOpen() {
        Store.User blocked = HomeFragmentTest.user(server.store, "13600001000", "阿花1", "女", "广州市");
        Store.User blocker = HomeFragmentTest.user(server.store, "13600001001", "阿花2", "女", "广州市");
        HomeFragmentTest.user(server.store, "13500000001", "阿花3", "男", "广州市");
        server.store.blocks.add(me.id + ">" + blocked.id);
        server.store.blocks.add(blocker.id + ">" + me.id);
        assertEquals(3, search("阿花", 3));
        device.clickItem("lv_Search", 0, null);
        assertEquals("您已拉黑对方", device.lastToast());
        device.clickItem("lv_Search", 1, null);
        assertEquals("您已被对方拉黑", device.lastToast());
        device.clickItem("lv_Search", 2, null);
        assertEquals("无法查看同性用户资料", device.lastToast());
        assertTrue(device.top() instanceof SearchActivity);
    }
}
