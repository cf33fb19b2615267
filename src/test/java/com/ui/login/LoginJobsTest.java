/*
 * Covers app start and every login job through the real screens: the first-start agreement and
 * guide, the start of an already seen version, password and SMS-code login for dealer and
 * store-owner accounts, refused logins, registration, password reset and change, and WeChat login
 * with mobile binding. Screens are launched from intents, and each step reads the next intent the
 * screen started to check where the flow went. The login screen's password and code pages are
 * fragments found by type. Tests seed the AGREEMENT and VERSIONCODE preferences to stand for an
 * earlier start and read session state back from AppContext. SMS codes come from the server's
 * lastSmsCode, so the code typed is the one the server issued.
 */
package com.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.AppContext;
import com.base.event.OkBus;
import com.cydador.judanbao.AppTestCase;
import com.cydador.judanbao.R;
import com.model.User;
import com.model.login.WeiXinLogin;
import com.ui.main.FlashActivity;
import com.ui.main.GuideActivity;
import com.ui.main.MainActivity;
import com.ui.main.ZPTMainActivity;
import com.utils.CodeUtils;
import com.utils.PreferHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start and every login job, driven through the screens against the backend stand-in.
 */
public class LoginJobsTest extends AppTestCase {

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Returns the view of the first attached fragment of that type, or fails with an
     * AssertionError naming the type.
     */
    private static View page(LoginActivity login, Class<? extends Fragment> type) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void fill(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    private static LoginActivity passwordLogin(String mobile, String password) {
        // The fromFlash extra matches what the guide passes, as the first test checks.
        LoginActivity login = launch(LoginActivity.class, intent(LoginActivity.class).putExtra("fromFlash", true));
        View page = page(login, PwdLoginFragment.class);
        fill(page, R.id.pv_phone, mobile);
        fill(page, R.id.et_pwd, password);
        // The agreement checkbox is ticked before the login press.
        press(page.findViewById(R.id.mRigi_check));
        press(page.findViewById(R.id.bt_login));
        // The screen is returned so callers can read the intent it started or the toast it showed.
        return login;
    }

    @Test
    public void firstStartShowsAgreementThenGuideThenLogin() {
        FlashActivity flash = launch(FlashActivity.class, intent(FlashActivity.class));
        // With no AGREEMENT preference set, the start screen opens the agreement dialog first.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // Accepting the agreement leads on to the guide.
        agreement.findViewById(R.id.tv_ok).performClick();

        Intent guide = nextStarted(flash);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity guideScreen = launch(GuideActivity.class, guide);
        click(guideScreen, R.id.tv_skip);
        Intent login = nextStarted(guideScreen);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The guide passes fromFlash=true, the same extra passwordLogin sets.
        assertTrue(login.getBooleanExtra("fromFlash", false));
    }

    @Test
    public void aStartOfASeenVersionWithoutLoginGoesStraightToLogin() {
        PreferHelper.setSharedParam("AGREEMENT", true);
        // With the agreement accepted and the stored version equal to the app's, the guide is
        // skipped, and with no session the start goes to login.
        PreferHelper.setSharedParam("VERSIONCODE", AppContext.getVersionCode(RuntimeEnvironment.getApplication()));
        FlashActivity flash = launch(FlashActivity.class, intent(FlashActivity.class));
        assertEquals(LoginActivity.class.getName(), nextStarted(flash).getComponent().getClassName());
    }

    @Test
    public void dealerPasswordLoginOpensMainAndTheNextStartSkipsLogin() {
        // The mobile is typed with spaces. The stored login name is its eleven digits without
        // them, as checked below.
        LoginActivity login = passwordLogin("138 0000 0001", "abc123456");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // An item type of "4" marks the dealer account, whose login opens MainActivity. The store
        // owner's type is not "4", and his login opens ZPTMainActivity.
        assertEquals("4", AppContext.getItemType());
        assertTrue(AppContext.getInstance().isHasLogined());
        assertEquals("13800000001", AppContext.getLoginName());

        // What an earlier start left: the agreement accepted, the guide seen for this version.
        PreferHelper.setSharedParam("AGREEMENT", true);
        PreferHelper.setSharedParam("VERSIONCODE", AppContext.getVersionCode(RuntimeEnvironment.getApplication()));
        FlashActivity flash = launch(FlashActivity.class, intent(FlashActivity.class));
        // With a session stored by the login above, the start skips login and goes to main.
        assertEquals(MainActivity.class.getName(), nextStarted(flash).getComponent().getClassName());
    }

    @Test
    public void storeOwnerPasswordLoginOpensTheStoreOwnerMain() {
        LoginActivity login = passwordLogin("13800000003", "store8888");
        assertEquals(ZPTMainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertFalse("4".equals(AppContext.getItemType()));
    }

    @Test
    public void emptyFieldsWrongPasswordAndShortPasswordAreRefused() {
        LoginActivity empty = launch(LoginActivity.class, intent(LoginActivity.class).putExtra("fromFlash", true));
        // With both fields empty, the login button stays disabled.
        assertFalse(page(empty, PwdLoginFragment.class).findViewById(R.id.bt_login).isEnabled());

        passwordLogin("13800000001", "abc");
        // A three-character password falls below the 6~18 range and is refused.
        assertEquals("请输入6~18位的密码", waitForToast());

        LoginActivity login = passwordLogin("13800000001", "wrong-pass");
        assertEquals("账号或密码错误", waitForToast());
        assertFalse(AppContext.getInstance().isHasLogined());
        // After the wrong password no session exists and the login screen started nothing.
        assertTrue(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity() == null);
    }

    @Test
    public void smsCodeLoginWithTheCodeTheServerSent() {
        LoginActivity login = launch(LoginActivity.class, intent(LoginActivity.class).putExtra("fromFlash", true));
        View page = page(login, CaptchaLoginFragment.class);
        fill(page, R.id.pv_phone, "13800000001");
        // Sending the code makes the server record it, and lastSmsCode reads that value back.
        press(page.findViewById(R.id.tv_send_code));
        assertEquals("发送成功", waitForToast());
        fill(page, R.id.et_pwd, server.lastSmsCode("13800000001"));
        press(page.findViewById(R.id.mRigi_check));
        press(page.findViewById(R.id.bt_login));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(AppContext.getInstance().isHasLogined());
    }

    @Test
    public void registerANewAccount() {
        RegisterActivity register = launch(RegisterActivity.class, intent(RegisterActivity.class));
        type(register, R.id.edt_account, "13912345678");
        type(register, R.id.edt_pwd, "newpass123");
        // The verification code is read from CodeUtils, which holds the value the screen checks
        // against.
        type(register, R.id.tv_vcode, CodeUtils.getInstance().getCode());
        click(register, R.id.mRigi_check);
        click(register, R.id.bt_confirm);
        // The screen finishes only after the server has accepted the registration, so this waits
        // for that.
        waitUntil(register::isFinishing);

        LoginActivity login = passwordLogin("13912345678", "newpass123");
        // nextStarted takes the intent for the main screen, showing that the new account can log
        // in.
        nextStarted(login);
        assertTrue(AppContext.getInstance().isHasLogined());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class, intent(ForgetPwdActivity.class));
        type(forget, R.id.pv_phone, "13800000003");
        click(forget, R.id.tv_send_code);
        assertEquals("发送成功!", waitForToast());
        type(forget, R.id.et_captcha, server.lastSmsCode("13800000003"));
        // The same button first checks the SMS code, which must succeed before the new password
        // can be set.
        click(forget, R.id.bt_doRequest);
        assertEquals("验证成功", waitForToast());
        type(forget, R.id.et_pwd, "store8888");
        // The second press of the button sends the new password.
        click(forget, R.id.bt_doRequest);
        assertEquals("设置新密码成功", waitForToast());
    }

    @Test
    public void loggedInUserChangesThePassword() {
        // nextStarted takes the intent the login started, so the session exists before the change
        // screen opens.
        nextStarted(passwordLogin("13800000002", "abc123456"));
        UpdatePwdActivity update = launch(UpdatePwdActivity.class, intent(UpdatePwdActivity.class));
        type(update, R.id.et_old_pwd, "abc123456");
        type(update, R.id.et_new_pwd, "changed123");
        // The confirmation differs from the new password in its last character, so the change is
        // refused.
        type(update, R.id.et_confirm_pwd, "changed124");
        click(update, R.id.bt_confirm);
        assertEquals("两次输入的密码不一致", waitForToast());

        type(update, R.id.et_confirm_pwd, "changed123");
        click(update, R.id.bt_confirm);
        assertEquals("修改密码成功", waitForToast());
        // Logging in with the new password shows the change reached the server.
        nextStarted(passwordLogin("13800000002", "changed123"));
        assertTrue(AppContext.getInstance().isHasLogined());
    }

    @Test
    public void weChatLoginOfAnUnboundAccountBindsTheMobile() {
        LoginActivity login = launch(LoginActivity.class, intent(LoginActivity.class).putExtra("fromFlash", true));
        WeiXinLogin answer = new WeiXinLogin();
        answer.openId = "wx_openid_new";
        // Posting event 89 on OkBus with a WeiXinLogin carrying only an openId drives the login
        // screen's WeChat handling. For an openId with no bound account, it starts
        // BindMobileActivity.
        OkBus.getInstance().onEvent(89, answer);
        Intent bind = nextStarted(login);
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());

        BindMobileActivity screen = launch(BindMobileActivity.class, bind);
        type(screen, R.id.pv_phone, "13800000003");
        type(screen, R.id.et_pwd, "store8888");
        // Binding with the store owner's mobile and password logs in as that account and opens the
        // store-owner main screen.
        click(screen, R.id.bt_bind);
        assertEquals(ZPTMainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        User user = AppContext.getInstance().getUserInfo();
        assertTrue(AppContext.getInstance().isHasLogined());
        // The bound session's user info carries the mobile just bound.
        assertEquals("13800000003", user.getUser_info().mobile);
    }
}
