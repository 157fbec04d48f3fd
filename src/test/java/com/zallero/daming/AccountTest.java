/*
 * Drives the account screens end to end under Robolectric: registering with a texted code, logging
 * in with a password, and resetting a forgotten password. Each test starts at LoginActivity and
 * follows the intents it fires into the next screen. Typing and tapping go through inherited
 * helpers, and each test checks both the toasts and the server's store. A code is read from the
 * store only after the tap that requests it has been answered. A successful login shows as the
 * token the app writes to shared preferences.
 */
package com.zallero.daming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zallero.daming.activity.LoginActivity;
import com.zallero.daming.activity.RegisterActivity;
import com.zallero.daming.activity.UpdataPasswordActivity;
import com.zallero.daming.util.Md5Utils;
import com.zallero.daming.view.JsBridgeWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Register, log in, reset a forgotten password: from the login screen, against the stand-in. */
public class AccountTest extends AppTestBase {

    /**
     * Builds a fresh login screen on each call; the second call in the login test relies on the
     * token saved by the first login.
     */
    private LoginActivity login() {
        return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * Reads a preference the app wrote, giving null when the key is absent, so an unsaved token
     * shows as null.
     */
    private static String stored(String key) {
        return App.getShare().getString(key, null);
    }

    @Test
    public void registerWithTheCodeTheServerSent() throws Exception {
        LoginActivity login = login();
        tap(login, R.id.btn_register);
        // The register tap only fires an intent, so the screen is started by hand from that
        // intent.
        RegisterActivity register = start(RegisterActivity.class, next(login));

        tap(register, R.id.btn_register_t);
        // Submitting with nothing filled in is refused first for the missing phone, before any
        // request is sent.
        assertEquals("请输入手机号", toast());

        type(register, R.id.et_phone, "13900000002");
        tap(register, R.id.cdtb_obtain_code);
        // lastCode exists only once the server has answered the send, so the success toast must
        // arrive before the code is read.
        waitForToast("发送成功");
        // The code button disables itself after a send, so a second tap here would fail click's
        // enabled check.
        assertTrue(!register.findViewById(R.id.cdtb_obtain_code).isEnabled());
        type(register, R.id.et_verification_code, server.store().lastCode("13900000002"));
        type(register, R.id.et_pass, "abc123");
        tap(register, R.id.btn_register_t);
        assertEquals("请勾选用户协议", toast());
        tap(register, R.id.rbtn_agreement);
        tap(register, R.id.btn_register_t);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        // The store must hold Md5Utils' hash of the typed password, not the password itself.
        assertEquals(Md5Utils.getMD5("abc123"), server.store().passwordHash("13900000002"));
    }

    @Test
    public void logInAndAWrongPasswordIsRefused() throws Exception {
        LoginActivity login = login();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_authCode, "654321");
        tap(login, R.id.btn_login);
        // Any toast other than the one starting with the in-progress text counts as the answer; a
        // wrong password must start nothing and save no token.
        waitFor("refusal", () -> toast() != null && !toast().startsWith("登陆中"));
        assertNull(next(login));
        assertNull(stored("token"));

        type(login, R.id.et_authCode, "123456");
        tap(login, R.id.btn_login);
        waitFor("login", () -> stored("token") != null);
        assertEquals(JsBridgeWebActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(server.store().phoneForToken(stored("token")) , "13800000001");

        // A second login screen, built with the token already saved, forwards to the web screen
        // and finishes at once.
        LoginActivity again = login();
        assertEquals(JsBridgeWebActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        LoginActivity login = login();
        tap(login, R.id.tv_forget_pass);
        UpdataPasswordActivity reset = start(UpdataPasswordActivity.class, next(login));
        type(reset, R.id.et_phone, "13800000002");
        tap(reset, R.id.cdtb_obtain_code);
        waitForToast("发送成功");
        type(reset, R.id.et_verification_code, server.store().lastCode("13800000002"));
        type(reset, R.id.et_pass, "newpass1");
        tap(reset, R.id.btn_updata_pass);
        waitForToast("密码修改成功");
        assertTrue(reset.isFinishing());

        // The first login screen is still alive under the finished reset screen, so it is reused
        // with the new password.
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_authCode, "newpass1");
        tap(login, R.id.btn_login);
        waitFor("login", () -> stored("token") != null);
        assertEquals(JsBridgeWebActivity.class.getName(), next(login).getComponent().getClassName());
    }
}
