package com.zallero.daming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zallero.daming.bean.BaseUrlBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.Server;
import stubserver.Store;

/** Starts the backend stand-in once, points the JVM's proxy at it, and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.DeviceSpinner.class)
public abstract class AppTestBase {
    /** AbsSpinner as on a device: setSelection takes effect in the next layout, not by calling the listener at once with no view. */
    @Implements(AbsSpinner.class)
    public static class DeviceSpinner extends ShadowAdapterView {
    }

    protected static Server server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new Server();
            int port = server.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
        // The person using the app allows what it asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Starts an activity with the intent its caller builds, through to resumed. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Runs the main looper until the condition holds, as network answers arrive, or fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static long lastTap;

    /** Taps a view; taps are spaced as a person spaces them, past the screens' 1.5 s repeat guard. */
    protected static void tap(Activity activity, int id) throws InterruptedException {
        click(activity.findViewById(id));
    }

    protected static void click(View view) throws InterruptedException {
        assertTrue(view.isEnabled());
        long wait = lastTap + 1600 - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
        view.performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) throws InterruptedException {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** The activity started next by this one, or null. */
    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** No city chosen again, for the other areas' tests. */
    @After
    public void noCity() {
        App.setCityName(null);
        App.setCityCode(null);
        App.setSiteCode(null);
        App.setshowCityName(null);
    }

    /** These tables of the stand-in as seeded. */
    protected static void reseed(String... tables) {
        Store seed = Store.load();
        for (String t : tables) {
            server.store().table(t).clear();
            server.store().table(t).addAll(seed.table(t));
        }
    }

    /** Logged in as LoginActivity leaves it, and Xi'an chosen as CityLocationActivity leaves it; returns the token. */
    protected static String logInWithXian(String phone) {
        String token = server.store().issueToken(phone);
        App.getShare().edit().putString("token", token).commit();
        BaseUrlBean site = new BaseUrlBean();
        site.setScUrl("http://shop.site-c.example:9091/");
        site.setCode("xa");
        site.setOpCode("xa01");
        App.setCityName("西安市");
        App.setCityCode("xa");
        App.setSiteCode(site.getCode());
        App.setshowCityName("西安市");
        App.sharePreferenceUtil.setStringValue("opCode", site.getOpCode());
        App.sharePreferenceUtil.setObjectValue("BaseUrlBean", site);
        return token;
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Starts the screen that "from" started last, checking it is the expected one. */
    protected static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown TextView under v with this text, or null. */
    protected static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps a view of the dialog shown last. */
    protected static void tapInDialog(int id) throws InterruptedException {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** A QR code holding this text, as the camera shows it to the scanner. */
    protected static Bitmap qrCode(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap code = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return code;
    }

    protected static JsonObject row(String table, String id) {
        return server.store().find(table, "id", id);
    }
}
