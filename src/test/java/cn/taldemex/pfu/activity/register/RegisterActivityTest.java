/*
 * Tests registration from the login screen's register link. The SMS code is guarded by a slider
 * puzzle, and the form's fields are checked locally in a fixed order before any request. The
 * server then checks the code, the invitation code and whether the phone is taken.
 * SexSelectActivity collects the avatar, name and sex before the account exists. Every test starts
 * with a fresh stub server and RegisterActivity opened by setUp, and picture writes a fixed PNG
 * image to a temp file for the avatar picker.
 */
package cn.taldemex.pfu.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.lib_framework.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;

import apistub.ApiServer;
import apistub.Store;
import apphost.Device;
import apphost.TestServer;
import cn.taldemex.pfu.activity.main.MainActivity;
import cn.taldemex.pfu.activity.sexselect.SexSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * This phone is never stored by setUp, so it starts unregistered.
     */
    private static final String PHONE = "13811112222";

    private ApiServer server;
    private Device device;

    @Before
    public void setUp() {
        server = TestServer.fresh();
        device = new Device();
        device.launch();
        device.waitFor(1700);
        device.click("tv_register");
    }

    /** Drags the puzzle's slider to the gap the user sees in its picture. */
    private void solvePuzzle() throws ReflectiveOperationException {
        View captcha = device.find("captCha");
        // The gap position is only held in the private field gapX, so it is read by reflection; if
        // the field is renamed, the lookup throws and the test fails.
        Field gap = captcha.getClass().getDeclaredField("gapX");
        gap.setAccessible(true);
        // Worked example: at density 2 with the view 300 px high, y is 300 - 80 = 220, and with
        // gapX 150 the drag runs from x 48 to 198, moving the slider by exactly gapX along one
        // row.
        float dp = captcha.getResources().getDisplayMetrics().density, y = captcha.getHeight() - 40 * dp;
        device.drag("captCha", 24 * dp, y, gap.getFloat(captcha) + 24 * dp, y);
    }

    /**
     * Types all four fields on every call, so each call overwrites the last one's values; empty
     * strings clear a field.
     */
    private void fillIn(String password, String repeat, String code, String invitation) {
        device.type("et_password", password);
        device.type("et_repeatpassword", repeat);
        device.type("et_VerCode", code);
        device.type("et_password_tow", invitation);
        device.click("btn_Register");
    }

    /**
     * A new temp file is created on each call, and being static it needs no test instance.
     */
    public static File picture() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        return file;
    }

    @Test
    public void aNewPhoneRegistersWithTheSmsCodeAndTheProfileThenLogsIn() throws Exception {
        Store.User inviter = new Store.User();
        inviter.phone = "13900000001";
        inviter.password = "x";
        inviter.inviteCode = "AB12CD";
        // The inviter's code must exist in the store for "AB12CD" to be accepted as the invitation
        // code below.
        server.store.add(inviter);
        device.type("et_phone", PHONE);
        device.click("btn_SendVerCode");
        solvePuzzle();
        assertTrue(device.waitUntil(() -> "发送成功".equals(device.lastToast()), 3000));
        // The code is read straight from the stub's store once it reports a send.
        String code = server.store.smsCodes.get(PHONE);
        fillIn("secret1", "secret1", code, "AB12CD");
        assertTrue(device.waitUntil(() -> device.top() instanceof SexSelectActivity, 3000));

        device.click("iv_headImag");
        device.click("tv_selfie");
        device.pick(picture());
        assertTrue(device.waitUntil(() -> "上传成功".equals(device.lastToast()), 5000));
        device.type("et_Name", "新人");
        device.click("ll_SelectWoman");
        device.click("btn_ConfirmSex");
        device.click("tv_goPay");
        assertTrue(device.waitUntil(() -> device.top() instanceof MainActivity, 3000));

        // The stored user must carry the password, name and sex typed here and an uploaded head
        // image, and the local user id must match, so registration also logged the user in.
        Store.User user = server.store.byPhone(PHONE);
        assertEquals("secret1", user.password);
        assertEquals("新人", user.name);
        assertEquals("女", user.sex);
        assertTrue(server.store.uploads.containsKey(user.head));
        assertEquals(user.id, UserUtils.INSTANCE.getUserId());
    }

    @Test
    public void theRegisterButtonChecksItsFieldsInOrderAndTheServerChecksTheCodes() throws Exception {
        // Snapshot of the request count; none of the local checks below may send anything.
        int sent = server.requestCount();
        device.click("btn_Register");
        assertEquals("手机号不能为空", device.lastToast());
        // A seven-digit number is refused both by the code button and by register.
        device.type("et_phone", "1381111");
        device.click("btn_SendVerCode");
        assertEquals("手机号有误", device.lastToast());
        device.click("btn_Register");
        assertEquals("手机号有误", device.lastToast());
        device.type("et_phone", PHONE);
        fillIn("", "", "", "");
        assertEquals("请输入密码", device.lastToast());
        fillIn("12345", "", "", "");
        // Five characters fail the six-character minimum.
        assertEquals("密码最短设置六位", device.lastToast());
        fillIn("secret1", "", "", "");
        assertEquals("第二次输入密码错误", device.lastToast());
        fillIn("secret1", "secret2", "", "");
        assertEquals("两次密码输入的不一致", device.lastToast());
        fillIn("secret1", "secret1", "", "");
        assertEquals("请输入验证码", device.lastToast());
        assertEquals(sent, server.requestCount());

        // Plants a known code so a wrong one and a right one can be sent without solving the
        // puzzle.
        server.store.smsCodes.put(PHONE, "123456");
        fillIn("secret1", "secret1", "654321", "");
        assertTrue(device.waitUntil(() -> "验证码错误".equals(device.lastToast()), 3000));
        // The right code with an unknown invitation code is refused, and the user stays on
        // RegisterActivity.
        fillIn("secret1", "secret1", "123456", "NOCODE");
        assertTrue(device.waitUntil(() -> "邀请码不存在".equals(device.lastToast()), 3000));
        assertTrue(device.top() instanceof RegisterActivity);

        // Once PHONE is registered, a new code request after the puzzle is refused, and the
        // planted "123456" is left in place, so no new code was issued.
        Store.User user = new Store.User();
        user.phone = PHONE;
        user.password = "secret1";
        server.store.add(user);
        device.click("btn_SendVerCode");
        solvePuzzle();
        assertTrue(device.waitUntil(() -> "该手机号已注册".equals(device.lastToast()), 3000));
        assertEquals("123456", server.store.smsCodes.get(PHONE));
    }

    @Test
    public void theProfileNeedsAnAvatarANameAndASex() throws Exception {
        server.store.smsCodes.put(PHONE, "123456");
        // Opens the profile step directly with the form's values as extras and an empty authcode,
        // skipping the form.
        device.open(SexSelectActivity.class.getName(), "phone=" + PHONE, "password=secret1", "vercode=123456",
                "authcode=");
        device.click("btn_ConfirmSex");
        assertEquals("请上传头像", device.lastToast());
        device.click("iv_headImag");
        device.click("tv_selfie");
        device.pick(picture());
        assertTrue(device.waitUntil(() -> "上传成功".equals(device.lastToast()), 5000));
        device.click("btn_ConfirmSex");
        assertEquals("请填写姓名", device.lastToast());
        device.type("et_Name", "新人");
        device.click("btn_ConfirmSex");
        assertEquals("请选择性别", device.lastToast());
        // None of the confirms passed its checks, so no user was created for PHONE.
        assertNull(server.store.byPhone(PHONE));
    }
}
