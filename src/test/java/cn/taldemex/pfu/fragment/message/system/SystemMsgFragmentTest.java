/*
 * Seeds three notices for one user, logs in through the login form and opens the messages tab
 * before each test. The notices are two of kind "5" with times 3 and 2 and one of kind "4" with
 * time 1. The first test reads the kind rows' titles, latest content and unread badges, opens the
 * system and wallet lists, and checks that the system badge clears after viewing. The second test
 * checks the two notice actions: a row with copy text copies it to the clipboard, and a type-18
 * row's renew link opens the member centre.
 */
package cn.taldemex.pfu.fragment.message.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.member.MemberCenterActivity;
import cn.taldemex.pfu.fragment.message.system_msg_list.SystemMsgListActivity;
import cn.taldemex.pfu.fragment.message.wallet.WalletMsgActivity;

@RunWith(RobolectricTestRunner.class)
public class SystemMsgFragmentTest {

    private ApiServer server;
    private Device device;
    private Store.User user;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        user.sex = "男";
        server.store.add(user);
        // Type 14 with a copy value makes this the copyable notice. Its time of 3 is the highest,
        // so it is the latest system notice.
        notice("5", 14, "客服微信 kf01，点击复制", "kf01", 3);
        notice("5", 18, "您的会员即将到期", "", 2);
        notice("4", 0, "提现已到账", "", 1);
        device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        device.click("tv_MainMsg");
    }

    private void notice(String sysId, int type, String content, String copy, long time) {
        Store.Notice notice = new Store.Notice();
        notice.userId = user.id;
        notice.sysId = sysId;
        notice.type = type;
        notice.content = content;
        notice.copy = copy;
        notice.time = time;
        server.store.notices.add(notice);
    }

    /**
     * getChildAt indexes the laid-out child views, so row numbers here are only right while the
     * whole list is visible on screen.
     */
    private TextView rowText(String list, int row, int id) {
        return ((ListView) device.find(list)).getChildAt(row).findViewById(id);
    }

    private boolean rows(String list, int count) {
        // Waits on getChildCount rather than the adapter count, so it passes only once the rows
        // are actually laid out and rowText can reach them.
        return device.waitUntil(() -> ((ListView) device.find(list)).getChildCount() == count, 3000);
    }

    @Test
    public void theKindsShowTheirUnreadCountsAndOpenTheirNotices() {
        assertTrue(rows("lv_SystemMsg", 4));
        assertEquals("系统消息", rowText("lv_SystemMsg", 3, R.id.tv_MsgTitle).getText().toString());
        // Row 3 is the "5" kind: it shows the content of its newest notice (time 3) and a badge of
        // 2, one per unread notice of that kind.
        assertEquals("客服微信 kf01，点击复制", rowText("lv_SystemMsg", 3, R.id.tv_MsgContent).getText().toString());
        assertEquals("2", rowText("lv_SystemMsg", 3, R.id.tv_MsgNum).getText().toString());
        assertEquals("1", rowText("lv_SystemMsg", 2, R.id.tv_MsgNum).getText().toString());
        // A kind with no notices hides its badge instead of showing 0.
        assertEquals(View.GONE, rowText("lv_SystemMsg", 0, R.id.tv_MsgNum).getVisibility());

        device.clickItem("lv_SystemMsg", 3, null);
        assertTrue(device.top() instanceof SystemMsgListActivity);
        assertTrue(rows("lv_SystemMsgList", 2));
        // The list is ordered newest first, so the time-2 notice sits at row 1.
        assertEquals("您的会员即将到期", rowText("lv_SystemMsgList", 1, R.id.tv_SystemMsg_Content).getText().toString());
        device.back();
        // Viewing the list marks those notices read, and the badge is gone once the tab reloads.
        assertTrue(device.waitUntil(() -> rowText("lv_SystemMsg", 3, R.id.tv_MsgNum).getVisibility() == View.GONE, 3000));

        device.clickItem("lv_SystemMsg", 2, null);
        assertTrue(device.top() instanceof WalletMsgActivity);
        assertTrue(rows("lv_WalletMsg", 1));
        assertEquals("提现已到账", rowText("lv_WalletMsg", 0, R.id.tv_WalletMsg_Content).getText().toString());
    }

    @Test
    public void aCopyNoticeCopiesItsTextAndARenewalOpensTheMemberCentre() {
        assertTrue(rows("lv_SystemMsg", 4));
        device.clickItem("lv_SystemMsg", 3, null);
        assertTrue(rows("lv_SystemMsgList", 2));
        // Only the type-18 notice shows a renew link, so the type-14 row at 0 has it hidden.
        assertEquals(View.GONE, rowText("lv_SystemMsgList", 0, R.id.tv_SystemMsg_Renew).getVisibility());
        device.clickItem("lv_SystemMsgList", 0, null);
        assertEquals("复制成功", device.lastToast());
        ClipboardManager clipboard = (ClipboardManager) device.top().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the notice's copy field, "kf01", and not the full content line.
        assertEquals("kf01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        device.clickItem("lv_SystemMsgList", 1, "tv_SystemMsg_Renew");
        assertTrue(device.top() instanceof MemberCenterActivity);
    }
}
