/*
 * Tests the chat window with two users taking turns on one device. setUp makes a man and a woman
 * who each have a chat password, signs the chat client out and launches to the login screen.
 * switchTo signs out of chat and clears the stored user before logging in as the other user, so
 * delivery is checked by opening the same conversation from the other account. The tests cover
 * sending and receiving messages, the daily limit on new chats, the long-press menu, customer
 * service, red envelopes paid and received through the wallet, and burn-after-reading pictures.
 */
package cn.taldemex.pfu.fragment.message.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.lib_framework.utils.UserUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.red_envelopes.RedEnvelopesActivity;
import com.hyphenate.easeui.ui.red_envelopes_info.RedEnvelopesInfoActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.homepage.HomepageActivity;
import cn.taldemex.pfu.activity.login.LoginActivity;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.pay_password.PayPasswordActivity;
import cn.taldemex.pfu.activity.wallet.WalletActivity;
import cn.taldemex.pfu.fragment.message.look_apply.LookApplyImgActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatWindowTest {

    private ApiServer server;
    private Device device;
    private Store.User he;
    private Store.User she;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        he = user("13811110001", "男", "阿明");
        she = user("13811110002", "女", "小雪");
        // a new process: nobody is signed in to the chat yet
        EMClient.getInstance().logout(true);
        device = new Device();
        device.launch();
        device.waitFor(1700);
    }

    private Store.User user(String phone, String sex, String name) {
        Store.User user = new Store.User();
        user.phone = phone;
        user.password = "secret1";
        user.sex = sex;
        user.name = name;
        // e_password is built from the phone, so each user gets a distinct one.
        user.e_password = "em" + phone;
        return server.store.add(user);
    }

    private void logIn(Store.User user) {
        device.type("et_phone", user.phone);
        device.type("et_password", user.password);
        // Clicking toggles the box, and a login screen reached through switchTo may show it
        // already ticked, so it is clicked only when unticked.
        if (!((android.widget.CheckBox) device.find("cb_Policy")).isChecked()) {
            device.click("cb_Policy");
        }
        device.click("btn_login");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
    }

    /** Signs out as SettingActivity does (chat, then the stored user) and signs in as the other user. */
    private void switchTo(Store.User user) {
        EMClient.getInstance().logout(true);
        UserUtils.INSTANCE.clearData();
        device.open(LoginActivity.class.getName());
        logIn(user);
    }

    private void chatWith(Store.User user) {
        // Opens the window directly with the other user's id, not through the message list.
        device.open(ChatWindowActivity.class.getName(), "userId=" + user.id);
    }

    private void send(String text) {
        device.type("chat_input", text);
        device.click("chat_send");
    }

    private boolean shows(String id, String text) {
        try {
            // A null id matches any view showing the text, as chatFromProfile and the dialog
            // checks use. When nothing matches the call throws, which this method turns into false
            // so it works inside waitUntil and assertFalse.
            device.find(id, text);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private void tapKeys(String keys) {
        for (char key : keys.toCharArray()) {
            // Each digit is found as the view showing that character, so the keypad must already
            // be on screen.
            device.tap(device.find(null, String.valueOf(key)));
        }
    }

    /** Fills the red envelope screen and pays from the wallet: the pay dialog, then the keypad when it shows. */
    private void payEnvelope(String money, String content) {
        device.type("et_RedEnvelopes_Money", money);
        device.type("et_RedEnvelopes_Content", content);
        device.click("btn_RedEnvelopes");
        device.click("btn_PayDia_Payment");
        device.waitFor(500);
    }

    @Test
    public void messagesReachTheOtherUserWhoAnswers() {
        logIn(he);
        chatWith(she);
        send("你好");
        send("在吗");
        // Your own messages appear in ToContent views, and received ones in FromContent views.
        assertTrue(shows("tv_ChatWindow_ToContent", "你好") && shows("tv_ChatWindow_ToContent", "在吗"));

        switchTo(she);
        chatWith(he);
        assertTrue(shows("tv_ChatWindow_FromContent", "你好") && shows("tv_ChatWindow_FromContent", "在吗"));
        send("你好呀");

        switchTo(he);
        chatWith(she);
        assertTrue(shows("tv_ChatWindow_FromContent", "你好呀"));
        device.click("iv_ChatWindow_FromHead");
        assertTrue(device.top() instanceof HomepageActivity);
        assertEquals(she.id, device.top().getIntent().getStringExtra("userid"));
    }

    /** Taps 私聊 on the user's profile (ConsiderableFragment's ll_Chat). */
    private void chatFromProfile(Store.User user) {
        device.open(HomepageActivity.class.getName(), "userid=" + user.id);
        // Waits up to 3000 ms for the profile to show its chat button before tapping it.
        assertTrue(device.waitUntil(() -> shows(null, "私聊"), 3000));
        device.tap(device.find(null, "私聊"));
        device.waitFor(500);
    }

    @Test
    public void theProfilesChatCountsNewChatsADayThenOffersVerificationOrVip() {
        // chatsStarted entries have the form "from>to@date" with today's ISO date. Two seeded
        // entries make the chat with her the third new one today.
        String today = java.time.LocalDate.now().toString();
        server.store.chatsStarted.add(he.id + ">9001@" + today);
        server.store.chatsStarted.add(he.id + ">9002@" + today);
        logIn(he);
        chatFromProfile(she);
        assertTrue(device.top() instanceof ChatWindowActivity);
        assertEquals("小雪", ((TextView) device.find("chat_title")).getText().toString());
        // Opening the chat recorded this pair for today, and opening it again for the same user
        // still reaches the window.
        assertTrue(server.store.chatsStarted.contains(he.id + ">" + she.id + "@" + today));
        chatFromProfile(she);
        assertTrue(device.top() instanceof ChatWindowActivity);

        Store.User other = user("13811110003", "女", "小云");
        // A fourth new partner today is refused for an unverified man. The profile stays on top
        // and shows the tip offering verification or membership.
        chatFromProfile(other);
        assertTrue(device.top() instanceof HomepageActivity);
        assertTrue(device.waitUntil(() -> shows("tv_Tips", "完成认证，继续私聊；\n开通会员，私聊更多！"), 3000));

        he.is_identity_authentication = "2";
        // Adds 9003 to 9009. With 9001, 9002 and her, that makes ten chats today. switchTo logs in
        // again so the new verification value is picked up.
        for (int i = 3; i < 10; i++) {
            server.store.chatsStarted.add(he.id + ">" + (9000 + i) + "@" + today);
        }
        switchTo(he);
        chatFromProfile(other);
        assertTrue(device.waitUntil(() -> shows("tv_PayDia_PayMoney", "开通会员，私聊更多！"), 3000));
        // Refused chats are not recorded, so the count does not grow.
        assertFalse(server.store.chatsStarted.contains(he.id + ">" + other.id + "@" + today));
    }

    @Test
    public void theLongPressMenuCopiesDeletesRecallsAndForwards() {
        logIn(he);
        EMMessage old = EMMessage.createTxtSendMessage("三分钟前", she.id);
        // Backdated three minutes and sent through the chat manager before the window opens, so
        // recalling it is refused as too late.
        old.setMsgTime(System.currentTimeMillis() - 3 * 60 * 1000);
        EMClient.getInstance().chatManager().sendMessage(old);
        chatWith(she);
        send("第一条");
        send("第二条");
        send("第三条");

        device.longClick(device.find("tv_ChatWindow_ToContent", "第一条"));
        device.click("tv_copy");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第一条", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        device.longClick(device.find("tv_ChatWindow_ToContent", "第二条"));
        device.click("tv_delete");
        assertFalse(shows("tv_ChatWindow_ToContent", "第二条"));

        device.longClick(device.find("tv_ChatWindow_ToContent", "第三条"));
        device.click("tv_recall");
        // A recall removes the bubble and leaves a notice in its place, while delete just removes
        // the bubble.
        assertTrue(device.waitUntil(() -> !shows("tv_ChatWindow_ToContent", "第三条"), 2000));
        assertTrue(shows(null, "你撤回了一条消息"));

        device.longClick(device.find("tv_ChatWindow_ToContent", "三分钟前"));
        device.click("tv_recall");
        assertTrue(device.waitUntil(() -> "已超出撤回时间".equals(device.lastToast()), 2000));
        assertTrue(shows("tv_ChatWindow_ToContent", "三分钟前"));

        device.longClick(device.find("tv_ChatWindow_ToContent", "第一条"));
        device.click("tv_forward");
        assertTrue(device.top() instanceof ForwardMessageActivity);
        // The forward screen lists the conversation by the partner's id text.
        device.tap(device.find(null, she.id));
        assertEquals("已转发", device.lastToast());

        switchTo(she);
        chatWith(he);
        // Delete only affected the sender's copy, so she still gets "第二条". The recall removed
        // "第三条" for her. "第一条" arrives twice: the original and the forward.
        assertTrue(shows("tv_ChatWindow_FromContent", "第二条"));
        assertFalse(shows("tv_ChatWindow_FromContent", "第三条"));
        int copies = 0;
        for (EMMessage message : EMClient.getInstance().chatManager()
                .getConversation(he.id, EMConversation.EMConversationType.Chat, false).getAllMessages()) {
            if (message.getBody() instanceof EMTextMessageBody
                    && "第一条".equals(((EMTextMessageBody) message.getBody()).getMessage())) {
                copies++;
            }
        }
        assertEquals(2, copies);
    }

    @Test
    public void customerServiceOpensAChatWithTheServiceAccount() {
        Store.User service = user("13811110009", "女", "客服小美");
        logIn(he);
        device.click("tv_MainMy");
        device.click("ll_MyService");
        // With no user flagged as service the entry only shows a toast. Flagging the stored user
        // makes the next tap open a chat with them.
        assertTrue(device.waitUntil(() -> "暂无客服".equals(device.lastToast()), 3000));

        service.service = true;
        device.click("ll_MyService");
        assertTrue(device.waitUntil(() -> device.top() instanceof ChatWindowActivity, 3000));
        assertEquals("客服小美", ((TextView) device.find("chat_title")).getText().toString());
        send("你好，请问");
        switchTo(service);
        chatWith(he);
        assertTrue(shows("tv_ChatWindow_FromContent", "你好，请问"));
    }

    @Test
    public void aRedEnvelopeIsPaidFromTheWalletWithThePayPassword() {
        logIn(he);
        chatWith(she);
        device.click("chat_extend_red_envelopes");
        assertTrue(device.top() instanceof RedEnvelopesActivity);
        device.click("btn_RedEnvelopes");
        assertEquals("请输入金额", device.lastToast());
        device.type("et_RedEnvelopes_Money", "300");
        // 300 is capped to 200 in the field itself, even though the sender has no coins.
        assertEquals("200", ((EditText) device.find("et_RedEnvelopes_Money")).getText().toString());

        payEnvelope("10", "");
        // With 0 coins, paying asks whether to top up. OK leads to the wallet, and the two backs
        // return to the chat window.
        assertTrue(shows(null, "账户余额不足是否去充值?"));
        device.tap(device.find(null, "OK"));
        assertTrue(device.top() instanceof WalletActivity);
        device.back();
        device.back();

        he.coins = 50;
        device.click("chat_extend_red_envelopes");
        device.waitFor(500);
        payEnvelope("10", "新年快乐");
        // Now there are enough coins, but with no pay password the toast and the password screen
        // come before any keypad.
        assertEquals("请设置支付密码", device.lastToast());
        assertTrue(device.top() instanceof PayPasswordActivity);
        device.back();

        he.payPassword = "123456";
        // Back returns to the envelope screen with its fields still filled, so send and pay are
        // pressed again without retyping.
        device.click("btn_RedEnvelopes");
        device.click("btn_PayDia_Payment");
        assertTrue(device.waitUntil(() -> shows(null, "请输入支付密码"), 3000));
        tapKeys("111111");
        assertTrue(device.waitUntil(() -> "支付密码错误".equals(device.lastToast()), 3000));
        // A wrong code takes nothing. The right one takes 10 of the 50 coins, leaving 40, and the
        // store gains an envelope to her that she has not yet received.
        assertEquals(50, he.coins);
        tapKeys("123456");
        assertTrue(device.waitUntil(() -> device.top() instanceof ChatWindowActivity, 3000));
        assertTrue(shows("tv_RedEnvelopes_Content", "新年快乐"));
        assertEquals(40, he.coins);
        Store.RedEnvelope envelope = server.store.redEnvelopes.get(0);
        assertEquals(she.id, envelope.to);
        assertEquals(10, envelope.money);
        assertFalse(envelope.received);
    }

    @Test
    public void theReceiverOpensTheEnvelopeOnceAndBothSeeItTaken() {
        // Exactly 10 coins, so paying the envelope leaves him with 0, which is checked at the end.
        he.coins = 10;
        he.payPassword = "123456";
        logIn(he);
        chatWith(she);
        device.click("chat_extend_red_envelopes");
        device.waitFor(500);
        payEnvelope("10", "");
        tapKeys("123456");
        assertTrue(device.waitUntil(() -> device.top() instanceof ChatWindowActivity, 3000));
        device.click("bubble");
        // The sender tapping his own bubble sees the envelope as not yet taken.
        assertTrue(device.waitUntil(() -> shows("tv_RedEnvelopesInfo_State", "未领取"), 3000));

        switchTo(she);
        chatWith(he);
        assertTrue(shows(null, "领取红包"));
        device.click("bubble");
        // She opens the envelope and is credited 10. Opening it again shows it as already taken,
        // and her coins stay at 10, so it pays only once.
        device.click("ll_RedEn");
        assertTrue(device.waitUntil(() -> device.top() instanceof RedEnvelopesInfoActivity
                && shows("tv_RedEnvelopesInfo_State", "您已领取红包"), 3000));
        assertEquals("10", ((TextView) device.find("tv_RedEnvelopesInfo_Money")).getText().toString());
        assertEquals(10, she.coins);
        device.back();
        device.click("bubble");
        assertTrue(device.waitUntil(() -> shows("tv_RedEnvelopesInfo_State", "您已领取红包"), 3000));
        assertEquals(10, she.coins);

        switchTo(he);
        chatWith(she);
        // The sender's bubble now reads as taken, and his details screen says the other side took
        // it.
        assertTrue(shows(null, "已领取"));
        device.click("bubble");
        assertTrue(device.waitUntil(() -> shows("tv_RedEnvelopesInfo_State", "对方已领取红包"), 3000));
        assertEquals(0, he.coins);
    }

    /** The received burn picture's cover (ll_FireIcon) hides the whole picture. */
    private boolean covered() {
        View cover = device.find("ll_FireIcon");
        View picture = device.find("image");
        // The cover must be shown and match the picture's size. The width check stops two views
        // that were never laid out, both 0×0, from passing.
        return cover.isShown() && picture.getWidth() > 0 && cover.getWidth() == picture.getWidth()
                && cover.getHeight() == picture.getHeight();
    }

    /** The sender's avatar keeps its width, right of his burn picture's bubble. */
    private boolean headBesideBubble() {
        View head = device.find("iv_userhead");
        // The avatar must have a width and start at or right of the bubble's right edge.
        return head.getWidth() > 0 && head.getLeft() >= device.find("bubble").getRight();
    }

    @Test
    public void aBurnAfterReadingPictureIsSeenOnceThenBurned() throws Exception {
        logIn(he);
        File picture = File.createTempFile("fire", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "png", picture);
        // what the chat's burn-after-reading item sends for a picked picture (EaseChatFragment.sendFireImageMessage)
        EMMessage fire = EMMessage.createImageSendMessage(Uri.fromFile(picture), false, she.id);
        // The "fire" attribute is what marks the picture as burn after reading.
        fire.setAttribute("fire", true);
        EMClient.getInstance().chatManager().sendMessage(fire);
        chatWith(she);
        assertTrue(shows("tv_Fire", "阅后即焚") && headBesideBubble());

        switchTo(she);
        chatWith(he);
        assertTrue(shows("tv_Fire", "阅后即焚"));
        assertTrue(covered());
        device.click("bubble");
        assertTrue(device.top() instanceof LookApplyImgActivity);
        assertEquals(View.VISIBLE, device.find("ll_FireFalse").getVisibility());
        device.waitFor(1000);
        // After a one-second wait, a 3300 ms hold on the picture turns the screen to its burned
        // panel. Back then shows the bubble labelled burned and still covered.
        device.hold(device.find("iv_LookApply_Img"), 3300);
        assertEquals(View.VISIBLE, device.find("ll_FireTrue").getVisibility());
        device.back();
        assertTrue(shows("tv_Fire", "已焚毁"));
        assertTrue(covered());

        switchTo(he);
        chatWith(she);
        // The sender also sees his picture as burned, with the avatar still beside the bubble.
        assertTrue(shows("tv_Fire", "已焚毁") && headBesideBubble());
    }
}
