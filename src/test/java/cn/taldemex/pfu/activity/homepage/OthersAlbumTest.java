/*
 * Tests what a logged-in man can do with a woman's album: unlock it for free or with coins and the
 * pay password, ask permission to view her profile, and view her burn-after-reading and red-packet
 * photos. setUp builds both users and three album photos on a fresh stub server and logs the man
 * in. Tests then change fields on those store records directly before opening screens, and assert
 * on both the UI and the store's unlock, burn, payment and coin records.
 */
package cn.taldemex.pfu.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.album.ConsiderableActivity;
import cn.taldemex.pfu.activity.homepage.HomepageFragment.album.ConsalbumActivity;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.wallet.WalletActivity;

/** Another user's album. */
@RunWith(RobolectricTestRunner.class)
public class OthersAlbumTest {

    private ApiServer server;
    private Device device;
    private Store.User man;
    private Store.User woman;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        man = user("13811112222", "男");
        woman = user("13822223333", "女");
        // Setting 1 locks the album behind a 20-coin unlock, as the price button's text in the
        // first test shows.
        woman.img_auth = "1";
        woman.photo_price = "20";
        // Three photos in list order: index 0 plain, index 1 burn-after-reading, and index 2 a red
        // packet worth 10.00.
        photo("0", "0.00");
        photo("1", "0.00");
        photo("0", "10.00");
        device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", man.phone);
        device.type("et_password", man.password);
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
    }

    private Store.User user(String phone, String sex) {
        Store.User user = new Store.User();
        user.phone = phone;
        user.password = "secret1";
        // The display name is the last four digits, so 13811112222 becomes 2222.
        user.name = phone.substring(7);
        user.sex = sex;
        return server.store.add(user);
    }

    private Store.Photo photo(String burn, String packet) {
        Store.Photo photo = new Store.Photo();
        // Ids come from the store's shared counter, and the url is built from the id, such as
        // /album/7.jpg for id 7.
        photo.id = server.store.nextItemId();
        photo.userId = woman.id;
        photo.url = "/album/" + photo.id + ".jpg";
        photo.burn = burn;
        photo.packet = packet;
        server.store.photos.add(photo);
        return photo;
    }

    /** The owner's profile screen, as a tap on the owner in a list opens it. */
    private void showProfile(Store.User owner) {
        // The extras carry the owner's id and name, and the wait ends when the name view shows
        // that name.
        device.open(HomepageActivity.class.getName(), "userid=" + owner.id, "username=" + owner.name);
        assertTrue(device.waitUntil(() -> shows("tv_NearbyItem_Name", owner.name), 3000));
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** Whether a view with that id shows that text (a reloaded profile adds its fragments over the old ones). */
    private boolean shows(String id, String text) {
        try {
            // A missing view makes find throw IllegalArgumentException, which counts as false here
            // so the polling can keep going.
            return device.find(id, text) != null;
        } catch (IllegalArgumentException notThere) {
            return false;
        }
    }

    private void payPassword(String digits) {
        assertTrue(device.waitUntil(() -> device.dump().contains("请输入支付密码"), 3000));
        for (char digit : digits.toCharArray()) {
            // Each digit is tapped on the view whose text is that digit, found anywhere on screen.
            device.tap(device.find(null, String.valueOf(digit)));
        }
    }

    @Test
    public void aFreeUnlockOpensTheLockedAlbum() {
        showProfile(woman);
        assertEquals("解锁ta的相册（20金币）,会员免费", text("btn_Price"));
        assertEquals(View.GONE, device.find("mRecyclerView").getVisibility());
        device.click("btn_Price");
        // The dialog offers one free unlock for today. Confirming it records the unlock as
        // man>woman and reloads the profile with all three photos.
        assertTrue(device.waitUntil(() -> shows("tv_Content", "您今日可用免费解锁次数1"), 3000));
        device.click("btn_Authe");
        assertTrue(device.waitUntil(() -> server.store.unlocks.contains(man.id + ">" + woman.id), 3000));
        // the profile reloads unlocked
        assertTrue(device.waitUntil(() -> shows("tv_Picture", "有3张照片"), 3000));
    }

    @Test
    public void withTheFreeUnlockUsedTheAlbumIsPaidForWithThePayPassword() {
        // A count of 1 under his id plus today's date marks today's free unlock as used, so the
        // price button leads to paying.
        server.store.freeUnlocks.put(man.id + " " + LocalDate.now(), 1);
        man.payPassword = "135790";
        showProfile(woman);
        // no coins: the payment leads to the wallet
        device.click("btn_Price");
        assertTrue(device.waitUntil(() -> shows("tv_block", "付费获取,20金币"), 3000));
        device.click("tv_block");
        assertTrue(device.waitUntil(() -> shows("rb_PayDia_WalletMoney", "钱包余额（剩余：¥0）"), 3000));
        device.click("btn_PayDia_Payment");
        // With zero coins the pay dialog reports too little balance and offers the wallet.
        assertTrue(shows("tv_PayDia_PayMoney", "账户余额不足是否去充值?"));
        device.click("tv_goPay");
        assertTrue(device.top() instanceof WalletActivity);
        device.back();

        man.coins = 50;
        // The first pass enters a wrong password, which only toasts. The second pass pays and
        // moves 20 coins, so he goes from 50 to 30 and she from 0 to 20.
        for (String password : new String[]{"111111", "135790"}) {
            device.click("btn_Price");
            assertTrue(device.waitUntil(() -> shows("tv_block", "付费获取,20金币"), 3000));
            device.click("tv_block");
            assertTrue(device.waitUntil(() -> shows("rb_PayDia_WalletMoney", "钱包余额（剩余：¥50）"), 3000));
            device.click("btn_PayDia_Payment");
            payPassword(password);
            if (password.equals("111111")) {
                assertTrue(device.waitUntil(() -> ShadowToast.showedToast("密码输入错误"), 3000));
            }
        }
        assertTrue(device.waitUntil(() -> server.store.unlocks.contains(man.id + ">" + woman.id), 3000));
        assertEquals(30, man.coins);
        assertEquals(20, woman.coins);
        assertTrue(device.waitUntil(() -> shows("tv_Picture", "有3张照片"), 3000));
    }

    @Test
    public void aViewRequestSendsAPhotoAndThenShowsAsPending() throws IOException {
        // Setting 2 hides the profile until she approves a view request.
        woman.img_auth = "2";
        showProfile(woman);
        assertEquals("ta设置了限制，查看资料需要请求ta的同意", text("tv_See"));
        device.click("btn_See");
        assertTrue(shows("tv_Title", "向该用户申请查看资料"));
        device.click("btn_Authe");
        device.click("tv_selfie");
        File face = File.createTempFile("face", ".png");
        // A 40 by 40 image is written to a temp file for the picker to return with the request.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", face);
        device.pick(face);
        assertTrue(device.waitUntil(() -> ShadowToast.showedToast("申请已发送"), 5000));
        Store.ViewRequest request = server.store.viewRequest(woman.id, man.id);
        // The request is stored with state 0 and its picture among the uploads, and she gets a
        // notice naming him.
        assertEquals(0, request.state);
        assertTrue(server.store.uploads.containsKey(request.pic));
        assertEquals(man.name + "申请查看你的资料", server.store.notices.get(0).content);

        // the profile reloads with the request pending
        assertTrue(device.waitUntil(() -> shows("tv_See", "申请中"), 3000));

        // once she allows it (LookApplyActivity), the profile opens in full with the album
        request.state = 1;
        // Setting state 1 on the stored request plays her approval, so reopening the profile shows
        // the album.
        showProfile(woman);
        assertTrue(device.waitUntil(() -> shows("tv_Picture", "有3张照片"), 3000));
    }

    @Test
    public void aBurnPhotoShowsOnceAndARedPacketPhotoIsPaidFor() {
        // Setting 0 leaves the album open, and 15 coins cover the 10-coin red packet with 5 left.
        woman.img_auth = "0";
        man.payPassword = "135790";
        man.coins = 15;
        device.open(ConsiderableActivity.class.getName(), "eventId=" + woman.id);
        assertTrue(device.waitUntil(() -> device.find("mRecyclerView") instanceof RecyclerView
                && ((RecyclerView) device.find("mRecyclerView")).getAdapter() != null
                && ((RecyclerView) device.find("mRecyclerView")).getAdapter().getItemCount() == 3, 3000));
        // the burn-after-reading photo: held, shown for its seconds, burned for this viewer
        device.row("mRecyclerView", 1);
        assertTrue(device.top() instanceof ConsalbumActivity);
        assertEquals("按住屏幕查看", text("tv_see"));
        device.longClick(device.find("photo_view"));
        // Burns are recorded per viewer and photo, as man>photo id.
        String burned = man.id + ">" + server.store.photos.get(1).id;
        assertTrue(device.waitUntil(() -> server.store.burned.contains(burned), 3000));
        assertTrue(device.waitUntil(() -> device.find("ll_membership").isShown(), 3000));
        device.back();
        device.row("mRecyclerView", 1);
        // Reopening the burned photo shows the membership panel again and no longer the burn
        // layout.
        assertTrue(device.find("ll_membership").isShown());
        assertEquals(View.GONE, device.find("ll_Burn").getVisibility());
        device.back();

        // the red-packet photo: paid with the pay password, the coins move to the owner
        device.row("mRecyclerView", 2);
        assertEquals("10.00金币", text("tv_price"));
        device.click("btn_payment");
        payPassword("135790");
        // Paying records man>photo id and moves 10 coins: he goes from 15 to 5 and she from 0 to
        // 10, after which the red-packet cover hides.
        String paid = man.id + ">" + server.store.photos.get(2).id;
        assertTrue(device.waitUntil(() -> server.store.paidPhotos.contains(paid), 3000));
        assertEquals(5, man.coins);
        assertEquals(10, woman.coins);
        assertTrue(device.waitUntil(() -> device.find("ll_red").getVisibility() == View.GONE, 3000));
    }
}
