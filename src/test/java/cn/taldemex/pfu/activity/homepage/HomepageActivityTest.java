/*
 * Robolectric tests that drive the profile screen through a Device wrapper against an in-memory
 * API stub. The stub starts empty for each test. setUp seeds two users, logs in as the first, and
 * waits for the nearby list to settle. Each test then opens row 0 to reach HomepageActivity. From
 * there it checks both what the screen shows and what the stub's store recorded after following,
 * remarking, unfollowing, blocking, reporting, recreating, or hitting the daily view quota. Server
 * answers arrive asynchronously, so checks poll with waitUntil rather than asserting at once.
 */
package cn.taldemex.pfu.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.blacklist.BlacklistActivity;
import cn.taldemex.pfu.activity.brotory.BrotoryActivity;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.note.NoteActivity;
import cn.taldemex.pfu.activity.report.ReportActivity;
import cn.taldemex.pfu.fragment.homepack.HomeFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class HomepageActivityTest {

    private ApiServer server;
    private Device device;
    private Store.User me;
    private Store.User her;

    @Before
    public void setUp() {
        // A fresh stub per test keeps follows, blocks, views and reports from one test out of the
        // next.
        server = TestServer.fresh();
        me = HomeFragmentTest.user(server.store, "13812345678", "小林", "男", "深圳市");
        her = HomeFragmentTest.user(server.store, "13600001000", "小雨", "女", "广州市");
        // Set on the stored record after creation, so the profile reads it from the stub when it
        // loads.
        her.occupation = "设计师";
        device = HomeFragmentTest.logIn(me);
        // The nearby list must hold exactly one name before any test runs, so row 0 clicked later
        // is always the other seeded user.
        assertTrue(device.waitUntil(() -> HomeFragmentTest.names(device).size() == 1, 3000));
    }

    private String text(String idName) {
        // Throws ClassCastException if the id resolves to a view that is not a TextView.
        return ((TextView) device.find(idName)).getText().toString();
    }

    private void openHerProfile() {
        device.clickItem("lv_Nearby", 0, null);
        // The activity reaches the top before its profile data arrives, so the wait also requires
        // the age line in the view dump.
        assertTrue(device.waitUntil(() -> device.top() instanceof HomepageActivity
                && device.dump().contains("tv_Age: 23岁"), 3000));
    }

    @Test
    public void aRowOpensTheProfileWhereFollowingAndARemarkShow() {
        openHerProfile();
        assertEquals("小雨", text("tv_NearbyItem_Name"));
        assertEquals("广州市", text("tv_Cityer"));
        // The follow label flips from the follow text to the unfollow text, and the store must
        // record the same relation.
        assertEquals("加入关注", text("tv_like_hhh"));
        device.click("tv_like");
        assertTrue(device.waitUntil(() -> text("tv_like_hhh").equals("取消关注"), 3000));
        assertTrue(server.store.follows(me.id, her.id));

        device.click("ll_more");
        device.click("tv_remark");
        assertTrue(device.waitUntil(() -> device.top() instanceof NoteActivity, 3000));
        device.type("et_Name", "雨雨");
        device.click("ll_word");
        assertTrue(device.waitUntil(() -> device.top() instanceof HomepageActivity
                && text("tv_NearbyItem_Name").equals("雨雨"), 3000));
        // the reloaded profile's page replaces the old ones
        assertEquals(1, ((ViewGroup) device.find("fl_fragment_container")).getChildCount());
        // Remarks are keyed as "<myId>><herId>", and element 0 holds the remark name that replaced
        // her display name on the profile.
        assertEquals("雨雨", server.store.remarks.get(me.id + ">" + her.id)[0]);

        device.back();
        // The history screen opened here must list her too, and its row must open the same
        // profile.
        device.open(BrotoryActivity.class.getName());
        assertTrue(device.waitUntil(() -> device.dump().contains("tv_NearbyItem_Name: 小雨"), 3000));
        device.clickItem("mRecyclerView", 0, null);
        assertTrue(device.waitUntil(() -> device.top() instanceof HomepageActivity, 3000));
        device.back();
        // Passing "rl_News" clicks that child of row 0 rather than the whole row; tv_block there
        // unfollows, checked by the toast and the store.
        device.clickItem("mRecyclerView", 0, "rl_News");
        device.click("tv_block");
        assertTrue(device.waitUntil(() -> "取消关注成功".equals(device.lastToast()), 3000));
        assertFalse(server.store.follows(me.id, her.id));
    }

    @Test
    public void aRecreatedProfileShowsHerAgain() {
        openHerProfile();
        // Records the page count before recreation so the test can confirm the reload did not add
        // pages on top of the restored ones.
        int pages = ((ViewGroup) device.find("fl_fragment_container")).getChildCount();
        device.recreate();
        // the reloaded profile's pages replace the restored ones
        device.waitFor(1500);
        assertTrue(device.dump().contains("tv_Age: 23岁"));
        assertEquals(pages, ((ViewGroup) device.find("fl_fragment_container")).getChildCount());
    }

    @Test
    public void blockingFromTheProfileMovesHerToTheBlacklist() {
        openHerProfile();
        device.click("ll_more");
        device.click("tv_block");
        // btn_Authe confirms the block dialog; the app returns to the main screen and she drops
        // out of the nearby list.
        device.click("btn_Authe");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        assertEquals("拉黑成功", device.lastToast());
        assertTrue(HomeFragmentTest.names(device).isEmpty());

        device.open(BlacklistActivity.class.getName());
        assertTrue(device.waitUntil(() -> device.dump().contains("tv_Name: 小雨"), 3000));
        // tv_Shield in her blacklist row removes the block, which the store must reflect.
        device.clickItem("mRecyclerView", 0, "tv_Shield");
        assertTrue(device.waitUntil(() -> "移除黑名单成功".equals(device.lastToast()), 3000));
        assertFalse(server.store.blocked(me.id, her.id));
    }

    @Test
    public void pastTheDailyQuotaAProfileDoesNotOpen() {
        // The date uses the same yyyy-MM-dd form as the stub's view keys, e.g. "<today>
        // <myId>>5000".
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Ten views already logged today against other ids use up the quota, so opening her row is
        // refused with a toast and the app stays on the main screen.
        for (int i = 0; i < 10; i++) {
            server.store.views.add(today + " " + me.id + ">" + (5000 + i));
        }
        device.clickItem("lv_Nearby", 0, null);
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity
                && "今日查看次数已用完，开通会员不限次数".equals(device.lastToast()), 3000));
    }

    @Test
    public void aReportNeedsAReasonThenAPictureThenText() throws Exception {
        openHerProfile();
        device.click("ll_more");
        device.click("tv_report");
        assertTrue(device.waitUntil(() -> device.top() instanceof ReportActivity
                && device.dump().contains("tv_name: 骚扰谩骂"), 3000));
        // Submitting is checked in order: first the reason, then a picture, then a description,
        // each with its own toast.
        device.click("ll_word");
        assertEquals("请选择举报原因", device.lastToast());
        // Row 1 is the second reason; the stored report later shows it as reason id "2".
        device.clickItem("mRecyclerView", 1, null);
        device.click("ll_word");
        assertEquals("请选择图片进行举报", device.lastToast());

        device.clickItem("recycler", 0, null);
        device.click("tv_selfie");
        File picture = File.createTempFile("report", ".png");
        // Writes the bytes decoded from the embedded Base64 text to a temp .png file for the
        // picker to return.
        Files.write(picture.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        // device.external() becomes non-null once the app has launched an outside picker request,
        // so pick is only called when a request is waiting for it.
        assertTrue(device.waitUntil(() -> device.external() != null, 3000));
        device.pick(picture);
        // The picture grid holding two items shows the chosen picture was added back on the report
        // screen.
        assertTrue(device.waitUntil(() -> device.top() instanceof ReportActivity
                && ((androidx.recyclerview.widget.RecyclerView) device.find("recycler")).getAdapter().getItemCount() == 2,
                5000));
        device.click("ll_word");
        assertEquals("请补充描述后提交", device.lastToast());
        device.type("et_desc", "发广告");
        device.click("ll_word");
        assertTrue(device.waitUntil(() -> "举报成功".equals(device.lastToast()), 5000));
        // The first stored report must name her, carry the chosen reason and text, and point at an
        // uploaded picture.
        Map<String, String> report = server.store.reports.get(0);
        assertEquals(her.id, report.get("report_user"));
        assertEquals("2", report.get("report_selected_id"));
        assertEquals("发广告", report.get("desc"));
        assertTrue(server.store.uploads.containsKey(report.get("report_picture")));
    }
}
