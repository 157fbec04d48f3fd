/*
 * Drives the login and portal activities under Robolectric, then calls the web page's bridge
 * handlers directly on the BridgeWebView and checks each answer against the app's shared
 * preferences and the stub server's store. The first test depends on its order of steps. Login
 * stores a token, and initData hands that token back. chooseAlbum opens a picker, and feeding the
 * picker's result back produces an upload. logOut clears the token and returns to login. The
 * second test seeds a token and follows startScan into the scanner activity. There it decodes a
 * generated QR bitmap and hands the scanner's result back to the portal by hand.
 */
package com.zallero.daming;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.gson.JsonParser;
import com.zallero.daming.activity.LoginActivity;
import com.zallero.daming.activity.SweepCodePageActivity;
import com.zallero.daming.view.JsBridgeWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.Store;

/** After login the portal shell answers the page's calls: initData, a picked photo uploaded, logOut. */
public class PortalTest extends AppTestBase {

    @Test
    public void portalAnswersInitDataUploadsAPhotoAndLogsOut() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_authCode, "123456");
        tap(login, R.id.btn_login);
        // Login answers asynchronously, so a token appearing in shared preferences is the only
        // signal that it finished; the token is read only after this wait.
        waitFor("login", () -> App.getShare().getString("token", null) != null);
        String token = App.getShare().getString("token", null);
        // next(login) is the intent login fired on success, so the portal starts exactly as login
        // launched it.
        JsBridgeWebActivity portal = start(JsBridgeWebActivity.class, next(login));
        BridgeWebView web = portal.findViewById(R.id.webview);
        assertEquals("http://portal.example:8085/h5", shadowOf(web).getLastLoadedUrl());

        AtomicReference<String> answer = new AtomicReference<>();
        // The answer is read on the very next line with no wait, so this check relies on initData
        // calling back before callHandler returns.
        web.callHandler("initData", "", answer::set);
        JsonObject user = new JsonParser().parse(answer.get()).getAsJsonObject();
        assertEquals(token, user.get("token").getAsString());
        assertEquals("Demo User", user.get("name").getAsString());

        // Cleared so the wait below can only be satisfied by the upload's answer, not by the
        // initData answer still held here.
        answer.set(null);
        web.callHandler("chooseAlbum", "", answer::set);
        Intent picker = next(portal);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The first two bytes are the JPEG start marker, so the picked file looks like an image;
        // the rest is filler that must come back byte for byte.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4};
        File picked = new File(portal.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(photo);
        }
        // Delivers the picker's result as if the user had chosen the file, which is what starts
        // the upload.
        shadowOf(portal).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor("upload answer", () -> answer.get() != null);
        String url = new JsonParser().parse(answer.get()).getAsJsonObject().getAsJsonArray("files").get(0).getAsString();
        Store.StoredFile stored = server.store().file(url.substring(url.lastIndexOf('/') + 1));
        assertArrayEquals(photo, stored.bytes);
        // The owner is the phone number that logged in above, which shows the upload carried the
        // session's token.
        assertEquals("13800000001", stored.owner);

        // logOut gives no answer, so no callback is passed.
        web.callHandler("logOut", "", null);
        Intent out = next(portal);
        assertEquals(LoginActivity.class.getName(), out.getComponent().getClassName());
        // CLEAR_TASK is tested as one bit of the flags, so other flags on the intent do not affect
        // the check.
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(App.getShare().getString("token", null));
        assertTrue(portal.isFinishing());
    }

    @Test
    public void scannedCodeReachesThePage() throws Exception {
        // commit() writes synchronously, so the portal finds a token when it starts and login can
        // be skipped.
        App.getShare().edit().putString("token", "t").commit();
        JsBridgeWebActivity portal = start(JsBridgeWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), JsBridgeWebActivity.class));
        BridgeWebView web = portal.findViewById(R.id.webview);
        AtomicReference<String> answer = new AtomicReference<>();
        web.callHandler("startScan", "", answer::set);
        Intent scan = next(portal);
        // The scanner is started from the intent the portal fired for startScan, so it receives
        // whatever extras the portal put on it.
        SweepCodePageActivity scanner = start(SweepCodePageActivity.class, scan);
        shadowOf(scanner).setCallingActivity(portal.getComponentName()); // started for a result

        // Each module of the 200×200 matrix becomes one black or white pixel, which gives the
        // scanner a clean image encoding "door-42".
        BitMatrix matrix = new QRCodeWriter().encode("door-42", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap code = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) code.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        ((ZXingView) scanner.findViewById(R.id.zxingview)).decodeBitmap(code);
        assertTrue(scanner.isFinishing());
        // The two activities are started separately here, so the scanner's result code and intent
        // are handed to the portal by hand, as the system would on finish.
        shadowOf(portal).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("{\"data\":\"door-42\"}", answer.get());
    }
}
