/*
 * Covers the invitation-code step of registration and the profile form after it. setUp adds an
 * inviter owning code AB12CD and an SMS code for the new phone on a fresh stub server. It then
 * opens the code screen with the phone, password, SMS code and sex as extras, which the final
 * registration carries to the server. Tests fill the form through Device and read the created
 * account back by phone.
 */
package cn.taldemex.pfu.activity.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.login.LoginActivity;
import cn.taldemex.pfu.activity.register.RegisterActivityTest;
import cn.taldemex.pfu.activity.registerData.RegisterDataActivity;

@RunWith(RobolectricTestRunner.class)
public class InvitacodeActivityTest {

    private static final String PHONE = "13822223333";

    private ApiServer server;
    private Device device;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        Store.User inviter = new Store.User();
        inviter.phone = "13900000001";
        inviter.password = "x";
        inviter.inviteCode = "AB12CD";
        server.store.add(inviter);
        server.store.smsCodes.put(PHONE, "123456");
        device = new Device();
        device.launch();
        device.waitFor(1700);
        device.open(InvitacodeActivity.class.getName(), "phone=" + PHONE, "password=secret1", "vercode=123456",
                "sex=男");
    }

    @Test
    public void anInvitationCodeLeadsToTheFullProfileWhichRegisters() throws Exception {
        // A code that belongs to an existing user opens the profile form.
        device.type("et_Authcode", "AB12CD");
        device.click("btn_Notarize");
        assertTrue(device.waitUntil(() -> device.top() instanceof RegisterDataActivity, 3000));
        device.click("ll_photo");
        device.click("tv_selfie");
        device.pick(RegisterActivityTest.picture());
        assertTrue(device.waitUntil(() -> "上传成功".equals(device.lastToast()), 5000));
        device.type("et_Name", "阿明");
        device.click("rl_Birthday");
        // Taking the first birthday option is what later stores the age as 18.
        device.click("ll_TextBackground");
        device.click("rl_City");
        // Picks a province and then the first city row, which the form shows as 北京市.
        device.click("rc_province/tv_Province#2");
        device.click("rc_city/ll_TextBackground");
        device.click("tv_confirm");
        assertEquals("北京市", ((TextView) device.find("tv_City")).getText().toString());
        device.click("rl_Student");
        // The occupation picker reuses the city list's row id, and its first row is stored as 程序员.
        device.click("rc_city/ll_TextBackground");
        device.click("ll_word");
        assertTrue(device.waitUntil(() -> device.top() instanceof LoginActivity, 3000));
        // Registering ends on the login screen, and the stored account carries the form's values
        // plus the sex passed in as an extra.
        assertEquals("注册成功", device.lastToast());

        Store.User user = server.store.byPhone(PHONE);
        assertEquals("阿明", user.name);
        assertEquals("男", user.sex);
        assertEquals("18", user.age);
        assertEquals("北京市", user.offten_city);
        assertEquals("程序员", user.occupation);
        assertTrue(server.store.uploads.containsKey(user.head));
    }

    @Test
    public void withNoAgeChosenTheProfileRegistersWithAnEmptyAge() throws Exception {
        // Skips the code and goes straight to the profile form.
        device.click("tv_Registered");
        device.click("ll_photo");
        device.click("tv_selfie");
        device.pick(RegisterActivityTest.picture());
        assertTrue(device.waitUntil(() -> "上传成功".equals(device.lastToast()), 5000));
        device.type("et_Name", "小东");
        device.click("rl_Student");
        device.click("rc_city/ll_TextBackground");
        device.click("ll_word");
        assertTrue(device.waitUntil(() -> device.top() instanceof LoginActivity, 3000));
        // Without a birthday choice the stored age is the empty string.
        assertEquals("", server.store.byPhone(PHONE).age);
    }

    @Test
    public void theCodeAndTheProfileAreCheckedAndBackCloses() {
        device.click("btn_Notarize");
        // An empty code is refused at once, while an unknown one needs the server's answer, hence
        // the wait.
        assertEquals("邀请码不能为空", device.lastToast());
        device.type("et_Authcode", "NOCODE");
        device.click("btn_Notarize");
        assertTrue(device.waitUntil(() -> "邀请码不存在".equals(device.lastToast()), 3000));
        assertTrue(device.top() instanceof InvitacodeActivity);

        device.click("tv_Registered");
        device.click("ll_word");
        assertEquals("请上传头像", device.lastToast());
        // Closing the form after the avatar check returns to the code screen, and no account was
        // created.
        device.click("ll_finish");
        assertTrue(device.top() instanceof InvitacodeActivity);
        assertNull(server.store.byPhone(PHONE));
    }
}
