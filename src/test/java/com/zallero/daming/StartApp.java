package com.zallero.daming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import java.io.File;
import java.time.Duration;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The program's start (see README): the backend stand-in, then the app under Robolectric from the
 * launcher activity of its manifest. It prints each screen it reaches, then runs the steps given in
 * -Dsteps, separated by ';':  tap ID-or-TEXT | type ID TEXT | wait MS | back | call HANDLER JSON
 * (a call from the portal page) | pick FILE... (the system picker's answer) | scan TEXT (a QR code
 * shown to the camera) | ime ID (the keyboard's action) | rate ID STARS | scroll ID [up] (a finger's
 * swipe over what holds ID) | pull ID (a finger's drag down over the list ID and its lift: a pull
 * to refresh); TEXT sms:PHONE types the code last texted to PHONE, as read off the
 * console. A key may end in #N (its N-th match) and /N (the N-th child of the view named). Only
 * what is on screen is found and printed, and a showing popup, else a showing dialog, takes every
 * key. The default steps agree to the terms on the first launch. The user allows every permission that the
 * manifest asks for; the device is a phone of 360 by 640 dp with a back camera.
 */
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppTestBase {
    private static final Pattern KEY = Pattern.compile("(.*?)(?:#(\\d+))?((?:/\\d+)*)");
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** For a screen opened for a result: the screen that asked and the intent it asked with. */
    private final Map<Activity, Map.Entry<Activity, Intent>> askers = new HashMap<>();
    private Intent external;

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in on port " + System.getProperty("http.proxyPort"));
        String app = RuntimeEnvironment.getApplication().getPackageName();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                pm.getPackageInfo(app, PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The user's finger puts the screens in touch mode, where a list keeps no selected row.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Camera.CameraInfo camera = new Camera.CameraInfo();
        camera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, camera);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app);
        ResolveInfo info = pm.resolveActivity(launcher, 0);
        launcher.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        open(launcher, null);
        for (String step : System.getProperty("steps", "wait 700;tap 同意").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            String[] w = step.split(" ", 3);
            Activity top = stack.peek().get();
            switch (w[0]) {
                case "tap": tap(find(step.substring(4).trim())); break;
                case "type": ((TextView) find(w[1])).setText(w.length < 3 ? "" : w[2].startsWith("sms:")
                        ? server.store().lastCode(w[2].substring(4)) : w[2]); break;
                case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(w[1]))); break;
                case "back": back(top); break;
                case "call": ((BridgeWebView) view(top, R.id.webview)).callHandler(w[1], w.length > 2 ? w[2] : "",
                        answer -> System.out.println("  page got: " + answer)); break;
                case "pick": Intent picked = new Intent();
                    for (String file : step.substring(5).trim().split(" +")) {
                        ClipData.Item item = new ClipData.Item(Uri.fromFile(new File(file).getAbsoluteFile()));
                        if (picked.getClipData() == null) picked.setData(item.getUri()).setClipData(new ClipData("", new String[0], item));
                        else picked.getClipData().addItem(item);
                    }
                    shadowOf(top).receiveResult(external, Activity.RESULT_OK, picked); break;
                case "scan": ((ZXingView) view(top, R.id.zxingview)).decodeBitmap(qrCode(step.substring(5).trim())); break;
                case "ime": TextView field = (TextView) find(w[1]);
                    field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION); break;
                case "rate": ((RatingBar) find(w[1])).setRating(Float.parseFloat(w[2])); break;
                case "scroll": scroll(find(w[1]), w.length > 2 && w[2].equals("up") ? -1 : 1); break;
                case "pull": pull(find(w[1])); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            settle();
        }
    }

    private void open(Intent intent, Map.Entry<Activity, Intent> asker) throws InterruptedException {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        stack.push(controller);
        if (asker != null) askers.put(controller.get(), asker);
        controller.setup();
        settle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets answers arrive, follows the screens opened and closed, and prints the one on top. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity top = stack.peek().get();
        IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
        Intent next = started == null ? null : started.intent;
        if (next != null) {
            // An address of the app's own opens the screen that the manifest names for it.
            ResolveInfo own = next.getComponent() == null ? top.getPackageManager().resolveActivity(next, 0) : null;
            if (own != null && own.activityInfo.packageName.equals(top.getPackageName())) {
                next.setClassName(own.activityInfo.packageName, own.activityInfo.name);
            }
            if (next.getComponent() == null) {
                external = next;
                System.out.println("  system screen: " + next);
            } else {
                // The screen below stops, as on a device, and resumes when it is on top again.
                stack.peek().pause().stop();
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) stack.pop().destroy();
                }
                // Clearing the top closes the screens above the one brought back, and that one, which opens anew.
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                        && stack.stream().anyMatch(c -> c.get().getComponentName().equals(next.getComponent()))) {
                    ComponentName closed;
                    do closed = stack.pop().destroy().get().getComponentName(); while (!closed.equals(next.getComponent()));
                }
                // A forwarded result goes to the screen that asked the one forwarding it.
                open(next, (next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0 ? askers.remove(top)
                        : started.requestCode >= 0 ? new SimpleEntry<>(top, next) : null);
                return;
            }
        }
        if (top.isFinishing()) {
            stack.pop().pause().stop().destroy();
            Map.Entry<Activity, Intent> asker = askers.remove(top);
            if (asker != null && !asker.getKey().isDestroyed()) {
                shadowOf(asker.getKey()).receiveResult(asker.getValue(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
            }
            if (stack.isEmpty()) {
                System.out.println("  the app closed");
                return;
            }
            stack.peek().restart().resume();
            settle();
            return;
        }
        print(top);
    }

    /** The back key closes a popup or a dialog first, as on a device. */
    private void back(Activity top) {
        PopupWindow popup = showingPopup();
        Dialog dialog = showingDialog();
        if (popup != null) {
            popup.dismiss();
        } else if (dialog != null) {
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            top.onBackPressed();
        }
    }

    /**
     * A tap goes to the clickable view that holds what is named, or to the row of a list that holds
     * it; on a disabled view it does nothing.
     */
    private static void tap(View v) throws InterruptedException {
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = (View) v.getParent();
        }
        if (v.isEnabled()) click(v); else System.out.println("  not enabled: nothing happens");
    }

    /** A swipe by a screenful of the nearest view that holds v and scrolls that way (1 down, -1 up). */
    private static void scroll(View v, int direction) {
        while (!v.canScrollVertically(direction)) {
            if (!(v.getParent() instanceof View)) throw new IllegalArgumentException("nothing there scrolls further");
            v = (View) v.getParent();
        }
        int dy = direction * v.getHeight() * 4 / 5;
        if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(dy); else v.scrollBy(0, dy);
    }

    /** A finger put on the top of v, drawn down by most of its height in ten moves, then lifted. */
    private static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, dy = v.getHeight() * 4 / 5f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, dy, 0));
    }

    /** The screen's view of that id, which a step needs. */
    private static View view(Activity top, int id) {
        View v = top.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no " + top.getResources().getResourceEntryName(id) + " on this screen");
        return v;
    }

    /** The view named by key in a showing popup, else in a showing dialog, else on the screen: the window on top. */
    private View find(String key) {
        Matcher m = KEY.matcher(key);
        m.matches();
        List<View> found = new ArrayList<>();
        PopupWindow popup = showingPopup();
        Dialog dialog = showingDialog();
        search(popup != null ? popup.getContentView() : dialog != null ? dialog.getWindow().getDecorView()
                : stack.peek().get().getWindow().getDecorView(), m.group(1), found);
        int n = m.group(2) == null ? 1 : Integer.parseInt(m.group(2));
        View v = found.size() < n ? null : found.get(n - 1);
        for (String child : m.group(3).split("/")) {
            if (!child.isEmpty() && v != null) v = v instanceof ViewGroup ? ((ViewGroup) v).getChildAt(Integer.parseInt(child) - 1) : null;
        }
        if (v == null) throw new IllegalArgumentException("nothing on screen named " + key);
        return v;
    }

    private PopupWindow showingPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && onTop(popup.getContentView().getContext()) ? popup : null;
    }

    private Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && onTop(dialog.getContext()) ? dialog : null;
    }

    /** Whether a window made with this context shows over the screen on top, not one below it. */
    private boolean onTop(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return !(context instanceof Activity) || context == stack.peek().get();
    }

    /** Whether any of v shows in its window, not scrolled, paged or clipped away. */
    private static boolean onScreen(View v) {
        return v.getVisibility() == View.VISIBLE && v.getGlobalVisibleRect(new Rect());
    }

    private static void search(View v, String key, List<View> found) {
        if (!onScreen(v)) return;
        if (key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) search(((ViewGroup) v).getChildAt(i), key, found);
        }
    }

    private void print(Activity top) {
        System.out.println("== " + top.getClass().getSimpleName());
        dump(top.getWindow().getDecorView(), "  ");
        Dialog dialog = showingDialog();
        PopupWindow popup = showingPopup();
        if (dialog != null) {
            System.out.println("  == dialog");
            dump(dialog.getWindow().getDecorView(), "    ");
        }
        if (popup != null) {
            System.out.println("  == popup");
            dump(popup.getContentView(), "    ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
    }
    private static void dump(View v, String indent) {
        if (!onScreen(v)) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        String hint = v instanceof TextView && ((TextView) v).getHint() != null ? ((TextView) v).getHint().toString() : "";
        if (id != null || !text.isEmpty() || !hint.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text.isEmpty() ? "" : " \"" + text + "\"") + (hint.isEmpty() ? "" : " (" + hint + ")"));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
