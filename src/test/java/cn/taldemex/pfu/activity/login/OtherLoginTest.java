/*
 * Drives the login screen's QQ and WeChat buttons in Robolectric against a fresh stub API server,
 * with UMShareAPI's test hook choosing which account a sign-in returns. Each test starts from a
 * launched app with the chat client logged out, and tearDown clears the hook so no account carries
 * into the next test. One test follows an unbound QQ openid to registration and a WeChat openid
 * stored on a user to MainActivity. The other shows that nothing reaches the server without
 * consent or a returned account.
 */
package cn.taldemex.pfu.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.lib_framework.utils.UserUtils;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.register.RegisterActivity;

@RunWith(RobolectricTestRunner.class)
public class OtherLoginTest {

    private ApiServer server;
    private Device device;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        // Logging out before launch means the app never starts with a chat session left by an
        // earlier test.
        EMClient.getInstance().logout(true);
        device = new Device();
        device.launch();
        // Gives the app 1700 ms to get through its start before the first click on the login
        // screen.
        device.waitFor(1700);
    }

    @After
    public void tearDown() {
        UMShareAPI.setAccountForTest(null, null);
    }

    @Test
    public void anUnboundQqAccountGoesToRegistrationAndABoundWeChatAccountLogsIn() {
        Store.User user = new Store.User();
        user.phone = "13877778888";
        user.password = "secret1";
        user.e_password = "pw";
        // This openid equals the one the WEIXIN sign-in returns later, and that match is what lets
        // the WeChat login find this user.
        user.wechat = "wx-open-1";
        server.store.add(user);
        // The policy box must be ticked first; the second test shows that without it the login
        // buttons only toast.
        device.click("cb_Policy");

        UMShareAPI.setAccountForTest(SHARE_MEDIA.QQ, Map.of("openid", "qq-open-9", "name", "Q友", "gender", "女"));
        device.click("ll_LoginQQ");
        assertTrue(device.waitUntil(() -> device.top() instanceof RegisterActivity, 3000));
        assertEquals("qq-open-9", UserUtils.INSTANCE.getQqOpenid());
        // An empty token proves the unbound QQ account got no session, even though its openid was
        // kept for registration.
        assertEquals("", UserUtils.INSTANCE.getToken());
        device.back();

        UMShareAPI.setAccountForTest(SHARE_MEDIA.WEIXIN, Map.of("openid", "wx-open-1", "name", "微信", "gender", "男"));
        device.click("ll_LoginWX");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));
        assertEquals("1", device.top().getIntent().getStringExtra("auth"));
        assertEquals(user.id, UserUtils.INSTANCE.getUserId());
        // The token saved on the device must map back to this same stored user, so the session
        // exists on the server as well.
        assertEquals(user, server.store.session(UserUtils.INSTANCE.getToken()));
    }

    @Test
    public void withoutConsentOrASignedInAccountNothingIsSent() {
        // Snapshot of the request count; the last check requires that neither click below adds to
        // it.
        int sent = server.requestCount();
        device.click("ll_LoginWX");
        assertEquals("请阅读用户协议和隐私政策再进行登录或注册！", device.lastToast());
        device.click("cb_Policy");
        device.click("ll_LoginQQ");
        // With consent given but no account set on the hook, the QQ button still shows the loading
        // toast, yet 300 ms later no request has been counted and LoginActivity stays on top.
        assertEquals("登录中...", device.lastToast());
        device.waitFor(300);
        assertEquals(sent, server.requestCount());
        assertTrue(device.top() instanceof LoginActivity);
    }
}
