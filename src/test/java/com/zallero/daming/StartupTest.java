/*
 * Tests the first launch: each test starts the splash screen as the launcher would and lets its
 * queued work run. It then acts on the latest dialog shown. Agreeing must open login, finish the
 * splash and be remembered on the next launch. Disagreeing must finish the splash and start
 * nothing.
 */
package com.zallero.daming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.zallero.daming.activity.LoginActivity;
import com.zallero.daming.activity.StartupPageActivity;
import com.zallero.daming.activity.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Splash, agreement popup (remembered once agreed, "content" opens the text), then login. */
public class StartupTest extends AppTestBase {

    private StartupPageActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartupPageActivity splash = start(StartupPageActivity.class, intent);
        // Runs work posted on the main looper within the next 600 ms, so anything the splash
        // schedules by then happens before the test looks for the popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return splash;
    }

    @Test
    public void agreeingOpensLoginAndIsRemembered() {
        StartupPageActivity splash = launch();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());

        popup.findViewById(R.id.tv_agree_content).performClick();
        assertEquals(UserAgreementActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(popup.isShowing());

        popup.findViewById(R.id.btn_agree).performClick();
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Forgets the dialogs shown so far; without this, the null check below would find the
        // first launch's popup instead of proving the relaunch showed none.
        ShadowDialog.reset();
        StartupPageActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheApp() {
        StartupPageActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
    }
}
