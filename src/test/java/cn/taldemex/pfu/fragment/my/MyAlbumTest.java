/*
 * Robolectric tests of the album on the me tab, run against a stub store. setUp seeds one man and
 * logs him in through the login form. openMe switches to the me tab and waits for his name. Helper
 * methods seed photos straight into the store, make picture files for the picker, read the grid's
 * item count and search the view dump for dialog text. The tests cover uploading in open and
 * burn-after-reading modes and the gates on burn, red-packet and paid-album options. They also
 * cover toggling and deleting in the viewer, deleting from the whole album, privacy and price
 * settings, and recovering burned photos.
 */
package cn.taldemex.pfu.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.album.MyAlbumActivity;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.fragment.my.PhotoSee.PhotoSeeActivity;

/** My album on the me tab. */
@RunWith(RobolectricTestRunner.class)
public class MyAlbumTest {

    private ApiServer server;
    private Device device;
    private Store.User me;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        me = new Store.User();
        me.phone = "13833334444";
        me.password = "secret1";
        me.name = "阿明";
        me.sex = "男";
        server.store.add(me);
        device = new Device();
        device.launch();
        device.waitFor(1700);
        device.type("et_phone", me.phone);
        device.type("et_password", me.password);
        device.click("cb_Policy");
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
    }

    /** The me tab, which loads my summary and then my album. */
    private void openMe() {
        device.click("tv_MainMy");
        // The name check confirms the summary has loaded, so the album request that follows it is
        // under way.
        assertTrue(device.waitUntil(() -> me.name.equals(((TextView) device.find("tv_Name")).getText().toString()), 3000));
    }

    private int grid() {
        RecyclerView grid = (RecyclerView) device.find("mRecyclerView");
        // Returns -1 while no adapter is attached yet, so a poll for 0 items is not satisfied
        // before the grid has loaded.
        return grid.getAdapter() == null ? -1 : grid.getAdapter().getItemCount();
    }

    private Store.Photo photo(String burn) {
        Store.Photo photo = new Store.Photo();
        // Ids come from the store's counter, and the url is built from them, e.g. id 7 gives
        // "/album/7.jpg"; burn is "0" or "1".
        photo.id = server.store.nextItemId();
        photo.userId = me.id;
        photo.url = "/album/" + photo.id + ".jpg";
        photo.burn = burn;
        server.store.photos.add(photo);
        return photo;
    }

    private static File png() throws IOException {
        File file = File.createTempFile("camera", ".png");
        // A new BufferedImage starts with all pixels zero, so this writes a plain 40x40 image that
        // the picker can return.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private boolean dialogSays(String text) {
        return device.dump().contains(text);
    }

    @Test
    public void photosUploadedAsOpenAndAsBurnAfterReadingFillTheGrid() throws IOException {
        // Verified status lets the burn mode through; the next test shows the gate an unverified
        // user gets.
        me.is_identity_authentication = "2";
        openMe();
        // Four uploads in order: open, open, burn, open, matched one-to-one by the expected burn
        // flags below.
        for (String mode : new String[]{"tv_open", "tv_open", "tv_urning", "tv_open"}) {
            // Captured per pass so the wait looks for exactly one new photo in the store.
            int before = server.store.photos.size();
            device.click("tv_photo");
            device.click("tv_Photoalbum");
            // The viewing-permission dialog must appear before a mode can be chosen.
            assertTrue(dialogSays("该图片阅览权限"));
            device.click(mode);
            device.click("tv_selfie");
            device.pick(png());
            assertTrue(device.waitUntil(() -> server.store.photos.size() == before + 1, 5000));
            // the picker takes a second open within 800 ms for a double tap
            device.waitFor(1000);
        }
        List<String> burns = new ArrayList<>();
        for (Store.Photo photo : server.store.photos) {
            assertTrue(server.store.uploads.containsKey(photo.url));
            burns.add(photo.burn + " " + photo.packet);
        }
        // Only the burn upload stores burn "1"; none carries a red packet, so every packet is
        // "0.00".
        assertEquals(List.of("0 0.00", "0 0.00", "1 0.00", "0 0.00"), burns);
        assertTrue(device.waitUntil(() -> grid() == 4, 3000));
    }

    @Test
    public void burnRedPacketsAndAPaidAlbumAreForVerifiedUsersAndVips() {
        // Neither verified nor VIP: each option shows its gate dialog, no photo is stored and
        // img_auth keeps "0".
        openMe();
        device.click("tv_photo");
        device.click("tv_Photoalbum");
        device.click("tv_urning");
        assertTrue(dialogSays("完成认证或开通会员，解锁本功能。"));
        device.back();
        device.click("tv_photo");
        device.click("tv_Photoalbum");
        device.click("tv_redenvelopes");
        assertTrue(dialogSays("会员专属特权！"));
        device.back();
        device.click("ll_Privacy");
        device.click("tv_remark");
        assertTrue(dialogSays("会员特权！"));
        device.back();
        assertTrue(server.store.photos.isEmpty());
        assertEquals("0", me.img_auth);
    }

    @Test
    public void aPhotoIsSetToBurnAndDeletedInTheViewer() {
        Store.Photo first = photo("0");
        photo("0");
        openMe();
        assertTrue(device.waitUntil(() -> grid() == 2, 3000));
        // Opens the first photo in the viewer; iv_Comments there toggles its burn flag from "0" to
        // "1".
        device.row("mRecyclerView", 0);
        assertTrue(device.top() instanceof PhotoSeeActivity);
        device.click("iv_Comments");
        assertTrue(device.waitUntil(() -> "1".equals(first.burn), 3000));
        device.click("ll_word");
        assertTrue(dialogSays("是否确定删除该图片"));
        // btn_Authe confirms the delete; after returning, the grid reloads with one photo.
        device.click("btn_Authe");
        assertTrue(device.waitUntil(() -> "删除成功".equals(device.lastToast()), 3000));
        assertEquals(1, server.store.photos.size());
        device.back();
        assertTrue(device.waitUntil(() -> grid() == 1, 3000));
    }

    @Test
    public void aPhotoDeletedFromTheWholeAlbumLeavesItsGrid() {
        // Nine photos are seeded, but the me tab grid is expected to show 8; tapping item 7's
        // iv_photo opens the whole album with all 9.
        for (int i = 0; i < 9; i++) {
            photo("0");
        }
        openMe();
        assertTrue(device.waitUntil(() -> grid() == 8, 3000));
        device.clickItem("mRecyclerView", 7, "iv_photo");
        assertTrue(device.waitUntil(() -> device.top() instanceof MyAlbumActivity && grid() == 9, 3000));
        device.row("mRecyclerView", 0);
        device.click("ll_word");
        device.click("btn_Authe");
        assertTrue(device.waitUntil(() -> "删除成功".equals(device.lastToast()), 3000));
        device.back();
        // Deleting from the whole album must leave 8 there after returning.
        assertTrue(device.waitUntil(() -> device.top() instanceof MyAlbumActivity && grid() == 8, 3000));
    }

    @Test
    public void afterTheLastPhotoIsDeletedTheBurnSwitchActsOnThePhotoBeforeIt() {
        // The first photo burns and the second does not; after the second is deleted, the viewer
        // acts on the first, so the toggle turns its "1" into "0".
        Store.Photo first = photo("1");
        photo("0");
        openMe();
        assertTrue(device.waitUntil(() -> grid() == 2, 3000));
        device.row("mRecyclerView", 1);
        device.click("ll_word");
        device.click("btn_Authe");
        assertTrue(device.waitUntil(() -> "删除成功".equals(device.lastToast()), 3000));
        device.click("iv_Comments");
        assertTrue(device.waitUntil(() -> "0".equals(first.burn), 3000));
    }

    @Test
    public void albumPrivacyIsStoredAndAPaidAlbumNeedsAPrice() {
        // A far-off VIP end date makes the user a VIP, unlocking the paid album option.
        me.vip_end_datetime = "2099-01-01";
        openMe();
        device.click("ll_Privacy");
        device.click("tv_report");
        assertTrue(device.waitUntil(() -> "2".equals(me.img_auth), 3000));
        assertTrue(device.waitUntil(() -> "查看前需通过我的验证".equals(((TextView) device.find("tv_Privacy")).getText().toString()), 3000));
        // the label changes before the server answers; its answer's toast comes after
        assertTrue(device.waitUntil(() -> "设置成功".equals(device.lastToast()), 3000));
        device.click("ll_Privacy");
        device.click("tv_remark");
        // Each pair is the price typed and the toast expected; toasts are read without waiting, so
        // these checks happen before any server call.
        String[][] checks = {{"", "请设置金额"}, {"0.5", "金额不能为0"}, {".5", "金额不能为."}};
        for (String[] check : checks) {
            device.type("et_price", check[0]);
            device.click("tv_determine");
            assertEquals(check[1], device.lastToast());
        }
        device.type("et_price", "30");
        device.click("tv_determine");
        // A valid price stores paid mode "1" with the price, and the label shows it in brackets.
        assertTrue(device.waitUntil(() -> "1".equals(me.img_auth) && "30".equals(me.photo_price), 3000));
        assertTrue(device.waitUntil(() -> "查看付费相册（30)".equals(((TextView) device.find("tv_Privacy")).getText().toString()), 3000));
    }

    @Test
    public void burnedPhotosAreRecovered() {
        Store.Photo photo = photo("1");
        // Burned entries are keyed "<viewerId>><photoId>"; one entry shows up as one person having
        // burned a photo.
        server.store.burned.add("2001>" + photo.id);
        openMe();
        // Read without waiting, since openMe has already waited for the summary that carries this
        // count.
        assertEquals("已有1个人焚毁了你的照片", ((TextView) device.find("tv_Brunpeople")).getText().toString());
        device.click("tv_Recovery");
        assertTrue(dialogSays("恢复被焚毁的照片"));
        device.click("btn_Authe");
        assertTrue(device.waitUntil(() -> "已恢复1张被焚毁的照片".equals(device.lastToast()), 3000));
        // Confirming recovery clears the burned set, and the count label drops to 0.
        assertTrue(server.store.burned.isEmpty());
        assertEquals("已有0个人焚毁了你的照片", ((TextView) device.find("tv_Brunpeople")).getText().toString());
    }
}
