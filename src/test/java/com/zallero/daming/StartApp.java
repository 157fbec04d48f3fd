package com.zallero.daming;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The program's start (see README): the backend stand-in, then the app under Robolectric from the
 * launcher activity of its manifest. It prints each screen it reaches, then runs the steps given in
 * -Dsteps, separated by ';':  tap ID-or-TEXT | type ID TEXT | wait MS | back | call HANDLER JSON
 * (a call from the portal page) | pick FILE (the system picker's answer); TEXT sms:PHONE types the
 * code last texted to PHONE, as read off the console. The default steps agree
 * to the terms on the first launch.
 */
public class StartApp extends AppTestBase {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Intent external;

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in on port " + System.getProperty("http.proxyPort"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        open(launcher);
        for (String step : System.getProperty("steps", "wait 700;tap 同意").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            String[] w = step.split(" ", 3);
            Activity top = stack.peek().get();
            switch (w[0]) {
                case "tap": click(find(w[1])); break;
                case "type": ((TextView) find(w[1])).setText(w.length < 3 ? "" : w[2].startsWith("sms:")
                        ? server.store().lastCode(w[2].substring(4)) : w[2]); break;
                case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(w[1]))); break;
                case "back": top.onBackPressed(); break;
                case "call": ((BridgeWebView) top.findViewById(R.id.webview)).callHandler(w[1], w.length > 2 ? w[2] : "",
                        answer -> System.out.println("  page got: " + answer)); break;
                case "pick": shadowOf(top).receiveResult(external, Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(new File(w[1]).getAbsoluteFile()))); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            settle();
        }
    }

    private void open(Intent intent) throws InterruptedException {
        stack.push(Robolectric.buildActivity(activityClass(intent), intent).setup());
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
        Intent next = shadowOf(top).getNextStartedActivity();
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
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                }
                open(next);
                return;
            }
        }
        if (top.isFinishing()) {
            stack.pop().pause().stop().destroy();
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

    private View find(String key) {
        View found = search(root(), key);
        if (found == null) throw new IllegalArgumentException("nothing on screen named " + key);
        return found;
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return stack.peek().get().getWindow().getDecorView();
    }

    private static View search(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = search(((ViewGroup) v).getChildAt(i), key);
                if (found != null) {
                    // A tap on a label goes to the clickable view that holds it.
                    while (!found.isClickable() && found.getParent() instanceof View && found != v) found = (View) found.getParent();
                    return found;
                }
            }
        }
        return null;
    }

    private void print(Activity top) {
        System.out.println("== " + top.getClass().getSimpleName());
        dump(top.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  == dialog");
            dump(dialog.getWindow().getDecorView(), "    ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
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
