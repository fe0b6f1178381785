/*
 * Each test logs in a verified man through the form, then reaches one screen: the me tab's invite
 * entry, MyShareActivity, or RewardsActivity followed by RewardsVipActivity. text reads a TextView
 * by id, and shows wraps it so that waitUntil can poll a view that may not exist yet. The QR test
 * decodes the shown bitmap with ZXing and compares the text with the stub server's URL and with
 * the clipboard.
 */
package cn.taldemex.pfu.activity.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.my_share.MyShareActivity;

/** The invitation code from the me tab, the share card with its QR code, the rewards screens. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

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
        // "2" is the same status a completed verification stores.
        user.is_identity_authentication = "2";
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

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /**
     * Counts an IllegalArgumentException from the lookup as not shown yet, so polling goes on; any
     * other exception still ends the test.
     */
    private boolean shows(String id, String text) {
        try {
            return text.equals(text(id));
        } catch (IllegalArgumentException notYet) {
            return false;
        }
    }

    @Test
    public void theMeTabIssuesAnInvitationCodeToCopy() {
        device.click("tv_MainMy");
        device.click("ll_Invite");
        assertEquals("免费申请邀请码", text("tv_Title"));
        device.click("btn_Authe");
        assertTrue(device.waitUntil(() -> shows("tv_Title", "申请成功"), 3000));
        // After applying, the content shows the code the server saved on the user, and a second
        // tap on the same button copies it.
        assertEquals(user.inviteCode, text("tv_Content"));
        device.click("btn_Authe");
        assertEquals("复制成功", device.lastToast());
    }

    @Test
    public void theShareCardShowsTheLinkWithTheCodeAsAQrCode() throws Exception {
        // Set on the stored user before the screen opens, so the screen loads this code.
        user.inviteCode = "K7Q2ZD";
        device.open(MyShareActivity.class.getName());
        assertTrue(device.waitUntil(() -> ((ImageView) device.find("iv_MyShare_QrCode")).getDrawable() instanceof BitmapDrawable, 3000));
        Bitmap qr = ((BitmapDrawable) ((ImageView) device.find("iv_MyShare_QrCode")).getDrawable()).getBitmap();
        // Copies the bitmap's ARGB pixels row by row, with stride equal to the width, into the
        // array that RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // decode throws if no QR code is found, which fails the test.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The code must be the stub server's URL plus /share/register?code=K7Q2ZD.
        assertEquals(server.url() + "/share/register?code=K7Q2ZD", link);
        device.click("tv_MyShare_CopyLink");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theRewardsScreensCountTheUsersRegisteredWithTheCode() {
        user.inviteCode = "K7Q2ZD";
        Store.User invitee = new Store.User();
        invitee.name = "小周";
        // The invitee's send_code equals the user's invite code, which is what makes the rewards
        // screens count this invitee as 1.
        invitee.send_code = "K7Q2ZD";
        server.store.add(invitee);
        device.open(RewardsActivity.class.getName(), "proxy=3");
        assertTrue(device.waitUntil(() -> "1".equals(text("tv_user_num")), 3000));
        assertEquals("K7Q2ZD", text("tv_copy"));
        assertTrue(device.waitUntil(() -> shows("tv_invitation", "小周"), 3000));
        device.click("btn_commit");
        // With a single invitee there is nothing to redeem yet.
        assertTrue(device.waitUntil(() -> "暂无可兑换的奖励".equals(device.lastToast()), 3000));
        device.back();
        device.open(RewardsVipActivity.class.getName());
        assertTrue(device.waitUntil(() -> "1".equals(text("tv_user_num")), 3000));
        ((com.google.android.material.tabs.TabLayout) device.find("tab_Layout")).getTabAt(1).select();
        device.waitFor(500);
        // Selecting the second tab changes the label to the accumulated-days text.
        assertEquals("累计天数", text("tv_Str"));
    }
}
