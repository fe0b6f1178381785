/*
 * Tests the wallet. setUp stores a man with no coins and logs him in to the main screen. Each test
 * opens the wallet directly and waits for the package list. PayTask.setPaidForTest and
 * WXAPIFactory.setPaidForTest decide whether the two payment SDKs report success. The @After
 * resets both so that every test starts unpaid. Top-ups credit coins only when the flag says paid.
 * A withdrawal passes amount checks, then binding an account, then setting and entering a pay
 * password before coins are taken.
 */
package cn.taldemex.pfu.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.bind_zfb.BindZfbActivity;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.pay_password.PayPasswordActivity;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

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
        device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
    }

    private void openWallet() {
        device.open(WalletActivity.class.getName());
        // Six children in the recycler mean the packages have loaded. Clicking ll_content#0 before
        // that would find no row.
        assertTrue(device.waitUntil(() -> ((android.view.ViewGroup) device.find("mRecyclerView")).getChildCount() == 6, 3000));
    }

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
        WXAPIFactory.setPaidForTest(false);
    }

    private String balance() {
        return ((TextView) device.find("tv_parice")).getText().toString();
    }

    private void topUp(String channel) {
        device.click("btn_WalletRecharge");
        // The channel is the id of the pay dialog row to choose: ll_PayDia_Zfb or ll_PayDia_Wx.
        device.click(channel);
        device.click("btn_PayDia_Payment");
    }

    @Test
    public void aTopUpIsCreditedOnlyWhenPaid() {
        openWallet();
        assertEquals("0个", balance());
        device.click("btn_WalletRecharge");
        // Recharging with no package selected only shows a toast; the pay dialog does not open.
        assertEquals("请选择金币后进行充值", device.lastToast());
        device.click("mRecyclerView/ll_content#0");
        topUp("ll_PayDia_Zfb");
        // With the flag false the payment counts as cancelled, so the balance stays 0.
        assertTrue(device.waitUntil(() -> "已取消支付".equals(device.lastToast()), 3000));
        assertEquals(0, user.coins);
        PayTask.setPaidForTest(true);
        topUp("ll_PayDia_Zfb");
        // The first package credits 120 coins, and paying again through the other channel adds
        // another 120, for 240. The test also expects the wallet to stay on top afterwards.
        assertTrue(device.waitUntil(() -> "120个".equals(balance()), 3000));
        assertEquals(120, user.coins);
        WXAPIFactory.setPaidForTest(true);
        topUp("ll_PayDia_Wx");
        assertTrue(device.waitUntil(() -> "240个".equals(balance()), 3000));
        assertTrue(device.top() instanceof WalletActivity);
    }

    @Test
    public void aWithdrawalAsksForAlipayAndThePayPasswordThenTakesTheCoins() {
        user.coins = 200;
        openWallet();
        assertEquals("200个", balance());
        device.click("ll_word");
        device.click("btn_WalletTip");
        device.click("btn_Withdrawal");
        assertEquals("请输入金额", device.lastToast());
        device.type("et_Withdrawal_PayMoney", "30");
        device.click("btn_Withdrawal");
        // 30 is not a multiple of 20, so it is refused before anything is sent.
        assertEquals("提现金币的数量必须是20的整数倍", device.lastToast());
        device.type("et_Withdrawal_PayMoney", "900");
        // Typing 900 with 200 coins is capped to the balance as the user types, leaving "200" in
        // the field.
        assertEquals("200", ((TextView) device.find("et_Withdrawal_PayMoney")).getText().toString());
        device.type("et_Withdrawal_PayMoney", "100");
        device.click("btn_Withdrawal");
        // With no account bound, the first valid withdrawal goes to the binding screen. Submitting
        // it stores the account on user.zhifucount and returns to the wallet.
        assertTrue(device.waitUntil(() -> device.top() instanceof BindZfbActivity, 3000));
        device.type("et_Name", "张三");
        device.type("et_ZfbCount", "zs@example.com");
        device.click("btn_Submit");
        assertTrue(device.waitUntil(() -> device.top() instanceof WalletActivity, 3000));
        assertEquals("zs@example.com", user.zhifucount);
        device.click("ll_word");
        device.type("et_Withdrawal_PayMoney", "100");
        device.click("btn_Withdrawal");
        assertTrue(device.waitUntil(() -> device.top() instanceof PayPasswordActivity, 3000));
        // With no pay password set, the withdrawal opens the pay password screen. The test sets
        // the password directly on the stored user and backs out instead of filling that screen.
        user.payPassword = "123456";
        device.back();
        device.click("ll_word");
        device.type("et_Withdrawal_PayMoney", "100");
        device.click("btn_Withdrawal");
        device.waitFor(500);
        // A wrong six-digit code is rejected with a toast. The right one takes 100 of the 200
        // coins, leaving 100.
        device.press("6", "5", "4", "3", "2", "1");
        assertTrue(device.waitUntil(() -> "密码输入错误".equals(device.lastToast()), 3000));
        device.press("1", "2", "3", "4", "5", "6");
        assertTrue(device.waitUntil(() -> user.coins == 100, 3000));
    }
}
