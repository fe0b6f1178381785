/*
 * Exercises buying the VIP package on the member center, paying with wallet coins and with Alipay,
 * for a user who logs in through the form. setUp logs in, opens MemberCenterActivity and waits
 * until its list holds three entries, so every test starts with the packages loaded. pay opens the
 * payment dialog, picks a channel and confirms. PayTask's test switch decides whether Alipay
 * reports a payment, and the @After method turns it back to unpaid.
 */
package cn.taldemex.pfu.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.wallet.WalletActivity;

@RunWith(RobolectricTestRunner.class)
public class MemberCenterActivityTest {

    private Device device;
    private Store.User user;

    @Before
    public void setUp() {
        ApiServer server = TestServer.fresh();
        user = new Store.User();
        user.phone = "13812345678";
        user.password = "secret1";
        user.sex = "男";
        server.store.add(user);
        device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        device.open(MemberCenterActivity.class.getName());
        // Waiting for exactly three items means no test acts on a list the server has not filled
        // yet.
        assertTrue(device.waitUntil(() -> ((RecyclerView) device.find("mRecyclerView")).getAdapter().getItemCount() == 3, 3000));
    }

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    private void pay(String channel) {
        device.click("btn_OpenVIP");
        // The dialog counts as open once the top window is no longer the activity's own decor
        // view; the channel and confirm clicks need it shown.
        assertTrue(device.waitUntil(() -> device.topWindow() != device.top().getWindow().getDecorView(), 3000));
        device.click(channel);
        device.click("btn_PayDia_Payment");
    }

    @Test
    public void byWalletTheCoinsMustCoverThePackageAndThePayPasswordMustMatch() {
        pay("ll_PayDia_Wallet");
        // Before coins are set the user cannot cover the package, so a prompt appears and OK on it
        // must lead to WalletActivity.
        device.waitFor(300);
        device.press("OK");
        assertTrue(device.top() instanceof WalletActivity);
        device.back();
        user.coins = 2000;
        user.payPassword = "123456";
        pay("ll_PayDia_Wallet");
        // This second window is the pay password entry, which only opens once the coins suffice.
        assertTrue(device.waitUntil(() -> device.topWindow() != device.top().getWindow().getDecorView(), 3000));
        device.press("1", "2", "3", "4", "5", "6");
        assertTrue(device.waitUntil(() -> "购买成功".equals(device.lastToast()), 3000));
        // 2000 minus 440 left means the package took 1560 coins, and the VIP now ends 90 days
        // after today.
        assertEquals(440, user.coins);
        assertEquals(LocalDate.now().plusDays(90).toString(), user.vip_end_datetime);
        assertEquals("已开通", ((TextView) device.find("tv_NearbyItem_Loc")).getText().toString());
    }

    @Test
    public void byAlipayTheVipComesOnlyWhenPaid() {
        // Keeps the VIP end value from before any payment, so the cancelled attempt can be shown
        // to leave it as it was.
        String notVip = user.vip_end_datetime;
        pay("ll_PayDia_Zfb");
        // With the switch left false, the Alipay result is reported as cancelled and no VIP is
        // granted.
        assertTrue(device.waitUntil(() -> "已取消支付".equals(device.lastToast()), 3000));
        assertEquals(notVip, user.vip_end_datetime);
        PayTask.setPaidForTest(true);
        pay("ll_PayDia_Zfb");
        assertTrue(device.waitUntil(() -> "支付成功".equals(device.lastToast()), 3000));
        assertEquals(LocalDate.now().plusDays(90).toString(), user.vip_end_datetime);
        assertEquals("已开通", ((TextView) device.find("tv_NearbyItem_Loc")).getText().toString());
    }
}
