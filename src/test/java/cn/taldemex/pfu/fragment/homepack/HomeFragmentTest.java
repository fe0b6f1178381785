/*
 * Covers the home list and its row popup. setUp stores a man, 22 verified women spread over two
 * cities with every other one online, and a second man, then logs in as the first man. The static
 * helpers user, logIn and names are also used by SearchActivityTest to seed users, sign in and
 * read the list. The tests check paging, that men are excluded for a male viewer, the online and
 * city filters, and following and blocking from a row.
 */
package cn.taldemex.pfu.fragment.homepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.example.lib_framework.bean.HomeUserListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private ApiServer server;
    private Device device;
    private Store.User me;

    /**
     * Every user gets the same password that logIn types, age 23 and the verified value. The
     * result of store.add is returned so callers get the stored user with its id.
     */
    public static Store.User user(Store store, String phone, String name, String sex, String city) {
        Store.User user = new Store.User();
        user.phone = phone;
        user.password = "secret1";
        user.name = name;
        user.sex = sex;
        user.city = city;
        user.age = "23";
        user.is_identity_authentication = "2";
        return store.add(user);
    }

    /** Launches the app and logs in through the login screen. */
    public static Device logIn(Store.User user) {
        Device device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        device.click("cb_Policy");
        device.click("btn_login");
        // Login must reach MainActivity within 3000 ms; the 1700 ms wait before it covers the
        // splash.
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        return device;
    }

    /** The names the first page (推荐) of the home list shows. */
    public static List<String> names(Device device) {
        // Reads the adapter's items rather than the visible views, so rows scrolled off screen
        // still count.
        ListView list = (ListView) device.find("lv_Nearby");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((HomeUserListBean.ResultBean) list.getAdapter().getItem(i)).getUser_name());
        }
        return names;
    }

    @Before
    public void setUp() {
        server = TestServer.fresh();
        me = user(server.store, "13812345678", "小林", "男", "深圳市");
        for (int i = 0; i < 22; i++) {
            // Phone suffixes 1000 to 1021 keep phones unique. i < 11 puts women 0 to 10 in the
            // first city and 11 to 21 in the second. Even i are online, which makes 11 online in
            // all and 5 online in the second city (12, 14, 16, 18, 20).
            Store.User woman = user(server.store, "1360000" + (1000 + i), "女士" + i, "女", i < 11 ? "深圳市" : "广州市");
            server.store.setOnline(woman.id, i % 2 == 0);
        }
        user(server.store, "13500000001", "阿强", "男", "深圳市");
        device = logIn(me);
    }

    @Test
    public void theHomeListPagesAndNarrowsByOnlineAndCity() {
        // The first page holds 20 women. Loading more brings all 22, each once, and the other man
        // never appears.
        assertTrue(device.waitUntil(() -> names(device).size() == 20, 3000));
        assertTrue(device.dump().contains("tv_NearbyItem_City: 深圳市"));
        device.pull("nearby_Refresh", false);
        assertTrue(device.waitUntil(() -> names(device).size() == 22, 3000));
        assertEquals(22, new HashSet<>(names(device)).size());
        assertFalse(names(device).contains("阿强"));

        device.click("cb_Online");
        // Online only leaves the 11 even-numbered women.
        assertTrue(device.waitUntil(() -> names(device).size() == 11, 3000));
        device.click("ll_Location");
        // The picker rows chosen here must lead to the second city. With the online filter still
        // on, that leaves exactly the five women listed below, in order.
        device.clickItem("lv_LocProvinces", 6, null);
        device.clickItem("lv_LocCity", 1, null);
        device.click("tv_ConfirmLoc");
        assertTrue(device.waitUntil(() -> names(device).size() == 5, 3000));
        assertEquals(List.of("女士12", "女士14", "女士16", "女士18", "女士20"), names(device));
    }

    @Test
    public void aRowsPopupFollowsAndBlocks() {
        assertTrue(device.waitUntil(() -> names(device).size() == 20, 3000));
        Store.User first = server.store.byPhone("13600001000");
        // Passing a child id taps the row's more button instead of the row itself, which opens the
        // popup for the first woman.
        device.clickItem("lv_Nearby", 0, "iv_NearbyItem_More");
        device.click("ll_UserList_Like");
        assertTrue(device.waitUntil(() -> "添加关注成功".equals(device.lastToast()), 3000));
        assertTrue(server.store.follows(me.id, first.id));

        device.clickItem("lv_Nearby", 0, "iv_NearbyItem_More");
        device.click("ll_UserList_Block");
        assertTrue(device.waitUntil(() -> "拉黑成功".equals(device.lastToast()), 3000));
        assertTrue(server.store.blocks.contains(me.id + ">" + first.id));
        // Blocking also drops the existing follow and removes the woman from the list.
        assertFalse(server.store.follows(me.id, first.id));
        assertFalse(names(device).contains("女士0"));
    }
}
