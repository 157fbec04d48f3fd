/*
 * Drives login, city choice, the home activity with its tabs, and the settings and profile screens
 * under Robolectric, checking both the screens and the server's store that the tests read and edit
 * directly. logIn types a phone and code, waits for a token to appear in shared preferences, then
 * starts the activity the login screen launched. home() chains that with picking the hot city, so
 * most tests begin on HomeActivity. Small helpers find the visible tab fragment, the list row
 * around a view, and the class of the next started activity. Tests that change store rows put them
 * back in finally blocks, so the seeded values other tests assert, such as the name Demo User,
 * hold again.
 */
package com.zallero.daming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.zallero.daming.activity.BalanceActivity;
import com.zallero.daming.activity.CityLocationActivity;
import com.zallero.daming.activity.HomeActivity;
import com.zallero.daming.activity.LoginActivity;
import com.zallero.daming.activity.MyDataActivity;
import com.zallero.daming.activity.MyNeighborhoodCircleActivity;
import com.zallero.daming.activity.MySetUpActivity;
import com.zallero.daming.activity.NeighborhoodCircleActivity;
import com.zallero.daming.activity.OrderModuleActivity;
import com.zallero.daming.activity.SearchPageActivity;
import com.zallero.daming.activity.ShopCardMainActivity;
import com.zallero.daming.activity.ShopPageActivity;
import com.zallero.daming.activity.UpdataPasswordActivity;
import com.zallero.daming.fragment.HomeFragment;
import com.zallero.daming.fragment.MainFragment;
import com.zallero.daming.fragment.OpenDoorFragment;
import com.zallero.daming.fragment.ServiceFragment;
import com.zallero.daming.fragment.ShopFragment;
import com.zallero.daming.util.Md5Utils;
import com.zallero.daming.view.JsBridgeWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The way into the native home, the home and mine tabs, settings, version check, profile. */
public class HomeTest extends AppTestBase {
    /**
     * The seeded account behind every name, token-owner and SOS assertion here; the server store
     * looks the account up by this number.
     */
    private static final String PHONE = "13800000001";

    /** Logs in on the login screen; returns the portal it opens. */
    private static JsBridgeWebActivity logIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_authCode, "123456");
        tap(login, R.id.btn_login);
        // Login finishes asynchronously; the token landing in shared preferences marks that it
        // succeeded, and only then is the login screen's started intent taken with next.
        waitFor("login", () -> App.getShare().getString("token", null) != null);
        return start(JsBridgeWebActivity.class, next(login));
    }

    /** Picks a hot city on the city screen; returns the intent it opens the home with. */
    private static Intent choose(CityLocationActivity city, String name) throws Exception {
        // The hot-city list fills only after its data arrive, so the wait polls until a view
        // showing the wanted name exists inside it.
        waitFor("hot cities", () -> withText(city.findViewById(R.id.rv_p_hot_city), name) != null);
        // row climbs from the matched text view to the RecyclerView's direct child, and the click
        // goes to that whole row.
        click(row(withText(city.findViewById(R.id.rv_p_hot_city), name)));
        // peekNextStartedActivity looks without taking the intent, leaving it for next to return.
        waitFor("the home", () -> shadowOf(city).peekNextStartedActivity() != null);
        return next(city);
    }

    /** Logged in, Xi'an chosen through the city screen: the home as it opens. */
    private static HomeActivity home() throws Exception {
        // The portal returned by logIn is not needed; what matters is the token it leaves in
        // shared preferences for the home screens.
        logIn();
        return start(HomeActivity.class, choose(start(CityLocationActivity.class, intent(CityLocationActivity.class)), "西安市"));
    }

    private static Fragment shown(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // A tab fragment counts as shown only if it is added, not hidden, has a view and is
            // not a dialog, so an open dialog fragment is never returned; with no match the method
            // returns null.
            if (f.isAdded() && !f.isHidden() && f.getView() != null && !(f instanceof DialogFragment)) return f;
        }
        return null;
    }

    private static MainFragment mine(HomeActivity home) throws Exception {
        tap(home, R.id.rbtn_main);
        // The cast holds only because tapping the mine tab leaves MainFragment as the visible
        // fragment.
        MainFragment mine = (MainFragment) shown(home);
        // The user name field is empty until the profile request answers, so callers get the
        // fragment only after its figures are filled.
        waitFor("the figures", () -> !text(mine.getView(), R.id.tv_user_name).isEmpty());
        return mine;
    }

    private static int rows(View root, int id) {
        // Throws if the id is not a RecyclerView or the list has no adapter yet.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** The list row that holds v. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // v must sit inside a RecyclerView; the loop stops at the child whose parent is the list,
        // which is the row itself.
        return v;
    }

    private static String started(Activity a) {
        Intent next = next(a);
        // Returns null when nothing more was started, so a second call after the intent was taken
        // sees null.
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Follows the portal's in-app link to the city screen, picks a city, then walks every home
     * tab, the token refresh and the back-press prompt.
     */
    @Test
    public void fromThePortalsLinkChooseACityAndReachTheHomeTabs() throws Exception {
        JsBridgeWebActivity portal = logIn();
        // Kept so the test can later prove the home replaced this token with a new one.
        String loginToken = App.getShare().getString("token", null);
        ((BridgeWebView) portal.findViewById(R.id.webview)).callHandler("openUrl",
                "{\"url\":\"daming://city\",\"type\":\"app\"}", null);
        Intent link = next(portal);
        ResolveInfo screen = portal.getPackageManager().resolveActivity(link, 0);
        assertEquals(CityLocationActivity.class.getName(), screen.activityInfo.name);

        // The portal's other links: screens that no native screen opens.
        for (String other : new String[]{"water", "dryclean", "housekeeping", "waterorders", "drycleanorders", "housekeepingorders", "like", "articles", "lease"}) {
            // Each other link must resolve to some activity in the manifest; a null ResolveInfo
            // names the failing link in the message.
            assertNotNull(other, portal.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("daming://" + other)), 0));
        }

        // setClassName changes link itself, so the later reopening below starts the same explicit
        // component.
        CityLocationActivity city = start(CityLocationActivity.class, link.setClassName(portal, screen.activityInfo.name));
        // 延安市 is not a hot city, so seeing it proves the full city list loaded, not just the hot
        // ones.
        waitFor("the city list", () -> withText(city.findViewById(R.id.rv_p_city_list), "延安市") != null);
        HomeActivity home = start(HomeActivity.class, choose(city, "西安市"));
        // Choosing the city stores both the site code and the operator code that other screens
        // read.
        assertEquals("xa", App.getSiteCode());
        assertEquals("xa01", App.sharePreferenceUtil.getStringValue("opCode"));
        // Opened from the portal again (as after logging in again), the current city opens the home too.
        assertEquals(HomeActivity.class.getName(), choose(start(CityLocationActivity.class, link), "西安市").getComponent().getClassName());

        // Each radio button swaps the visible fragment inside HomeActivity rather than starting a
        // new activity; the key button does the same with OpenDoorFragment.
        assertTrue(shown(home) instanceof HomeFragment);
        tap(home, R.id.rbtn_shop);
        assertTrue(shown(home) instanceof ShopFragment);
        tap(home, R.id.rbtn_service);
        assertTrue(shown(home) instanceof ServiceFragment);
        tap(home, R.id.rbtn_main);
        assertTrue(shown(home) instanceof MainFragment);
        tap(home, R.id.iv_key_opendoor);
        assertTrue(shown(home) instanceof OpenDoorFragment);
        // The home refreshes the login token.
        waitFor("a new token", () -> !loginToken.equals(App.getShare().getString("token", null)));
        // The refreshed token must still belong to the same phone in the server's store.
        assertEquals(PHONE, server.store().phoneForToken(App.getShare().getString("token", null)));

        // One back press only asks; the app stays.
        home.onBackPressed();
        // The first back press only shows this confirmation toast, and the activity is not
        // finishing afterwards.
        assertEquals("亲~,您真的要退出吗", toast());
        assertFalse(home.isFinishing());
    }

    /**
     * Checks the home tab's content for the seeded site, the values it stores for the property
     * screens, its store and grid links, and the guard against a quick double tap on search.
     */
    @Test
    public void homeTabShowsTheSitesBannersGridNoticesAndStoresAndAGridItemOpensItsScreen() throws Exception {
        HomeActivity home = home();
        View tab = shown(home).getView();
        // The stores and notices sections turn visible only once their data arrive, so the counts
        // below are read after both waits.
        waitFor("stores", () -> tab.findViewById(R.id.ll_business_layout).isShown());
        waitFor("notices", () -> tab.findViewById(R.id.ll_notice_layout).isShown());
        // Expected counts from the seeded data: 2 stores, 16 function entries, 2 grid items and 2
        // children in the banner text view.
        assertEquals(2, rows(tab, R.id.rv_home_shopping));
        assertEquals(16, rows(tab, R.id.home_func));
        assertEquals(2, rows(tab, R.id.rv_grid));
        assertEquals(2, ((ViewGroup) tab.findViewById(R.id.tv_banner_text)).getChildCount());
        assertEquals("大明花园", text(tab, R.id.tv_home_title_name));
        // What the property screens read, as the lookup of the property user left it.
        assertEquals("10001", App.getShare().getString("memberId", null));
        assertEquals("2001", App.getShare().getString("regionId", null));
        assertEquals(PHONE, server.store().phoneForToken(App.getShare().getString("wgToken", null)));
        assertEquals("1", App.sharePreferenceUtil.getStringValue("property_id"));

        // The first store image opens that store's page with its id, here "1", passed as the
        // storeId extra.
        click(tab.findViewById(R.id.iv_one));
        Intent store = next(home);
        assertEquals(ShopPageActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("storeId"));
        // Function entries are matched by their label and clicked on the whole row.
        click(row(withText(tab.findViewById(R.id.home_func), "邻里圈")));
        assertEquals(NeighborhoodCircleActivity.class.getName(), started(home));

        // A second tap on search straight after the first opens nothing more.
        tap(home, R.id.tv_home_search);
        // The second click skips the tap helper and idles the main looper by hand, so both clicks
        // land within the screen's double-tap guard and produce the warning toast.
        tab.findViewById(R.id.tv_home_search).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请勿连续点击", toast());
        // Only the first click started SearchPageActivity; the null that follows shows nothing
        // else was queued.
        assertEquals(SearchPageActivity.class.getName(), started(home));
        assertNull(next(home));
    }

    /**
     * Logs in as the second seeded user, who has homes in two communities, and checks that picking
     * the other community rewrites the ids the property screens read.
     */
    @Test
    public void theOtherCommunityChosenOnTheHomeTabIsTheOneThePropertyScreensUse() throws Exception {
        // The second user has homes in both communities; logged in as LoginActivity leaves it.
        App.getShare().edit().putString("token", server.store().issueToken("13800000002"))
                .putString("phone", "13800000002").commit();
        // No logIn here: the home is reached through the city screen alone, using the token
        // written just above.
        HomeActivity home = start(HomeActivity.class, choose(start(CityLocationActivity.class, intent(CityLocationActivity.class)), "西安市"));
        View tab = shown(home).getView();
        waitFor("the notices", () -> tab.findViewById(R.id.ll_notice_layout).isShown());
        // At first the home tab picks region 2001.
        assertEquals("2001", App.getShare().getString("regionId", null));

        // Tapping the title opens a picker dialog listing the user's communities.
        tap(home, R.id.ll_home_title_name_layout);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View choice = withText(picker, "曲江新城");
        ListView column = (ListView) choice.getParent();
        // performItemClick on the ListView selects the entry the way a user's tap on it would,
        // using the position the list reports for that view.
        column.performItemClick(choice, column.getPositionForView(choice), 0);
        click(withText(picker, "确定"));
        assertEquals("曲江新城", text(tab, R.id.tv_home_title_name));
        // Confirming rewrites region, member id and wgToken together, so every property screen
        // afterwards works on 2002 and member 10002.
        assertEquals("2002", App.getShare().getString("regionId", null));
        assertEquals("10002", App.getShare().getString("memberId", null));
        assertEquals("13800000002", server.store().phoneForToken(App.getShare().getString("wgToken", null)));
        // That community has no notices.
        waitFor("no notices", () -> !tab.findViewById(R.id.ll_notice_layout).isShown());
    }

    /**
     * Checks that settings reports no update with only the seeded version, then that the home
     * offers a newer version and opens its download link.
     */
    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        logIn();
        MySetUpActivity setup = start(MySetUpActivity.class, intent(MySetUpActivity.class));
        // The version shown is the app's own, 1.0.
        assertEquals("版本号: 1.0", text(setup.getWindow().getDecorView(), R.id.tv_current_version));
        tap(setup, R.id.ll_inspect_new_version);
        // With only the seeded AppVersion row the check reports that this is the latest version.
        waitForToast("当前已是最新版本");

        // deepCopy leaves the seeded row untouched; the copy gets a higher version, release notes
        // and the current time and is added as a second row.
        JsonObject newer = server.store().table("AppVersion").get(0).deepCopy();
        newer.addProperty("andiroidVersion", "1.1");
        newer.addProperty("andiroidContent", "修复了一些问题");
        newer.addProperty("createTime", System.currentTimeMillis());
        server.store().table("AppVersion").add(newer);
        try {
            // The home checks the version as it opens, and the dialog shows up asynchronously, so
            // the wait polls for a showing dialog.
            HomeActivity home = start(HomeActivity.class, intent(HomeActivity.class));
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog text is the fixed prompt, a blank line, then the row's andiroidContent.
            assertEquals("有新版本是否更新:\n\n修复了一些问题", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_count));
            tapInDialog(R.id.btn_dialog_determine);
            Intent download = next(home);
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            // Confirming starts an ACTION_VIEW intent for the row's andiroidDownload URL.
            assertEquals(Uri.parse(newer.get("andiroidDownload").getAsString()), download.getData());
        } finally {
            // Removing the added row in finally keeps the settings check at the top of this test,
            // and any other, seeing only the seeded version.
            server.store().table("AppVersion").remove(newer);
        }
    }

    /**
     * Checks the figures on the mine tab, where each entry leads, the SOS confirmation, and that
     * showing the tab again reloads the name and card money.
     */
    @Test
    public void mineTabShowsTheUsersFiguresAndItsEntriesOpenTheirScreens() throws Exception {
        HomeActivity home = home();
        MainFragment mine = mine(home);
        View tab = mine.getView();
        // The member level fills after the name that mine() already waited for, so it gets its own
        // wait.
        waitFor("the level", () -> !text(tab, R.id.tv_staff).isEmpty());
        assertEquals("Demo User", text(tab, R.id.tv_user_name));
        assertEquals("235.50", text(tab, R.id.tv_one_card_solution));
        assertEquals("180", text(tab, R.id.tv_integral_balance));
        assertEquals("2", text(tab, R.id.tv_coupon_package));
        assertEquals("0.00", text(tab, R.id.tv_shop_card));
        assertEquals("银卡会员", text(tab, R.id.tv_staff));

        click(tab.findViewById(R.id.rbtn_to_be_shipped));
        Intent orders = next(home);
        assertEquals(OrderModuleActivity.class.getName(), orders.getComponent().getClassName());
        // The order shortcuts open the same order screen at different pages: 2 for to be shipped,
        // 5 for cancelled.
        assertEquals(2, orders.getIntExtra("orderDefaultPage", -1));
        click(tab.findViewById(R.id.rbtn_already_cancle));
        assertEquals(5, next(home).getIntExtra("orderDefaultPage", -1));
        click(tab.findViewById(R.id.ll_shop_card_layout));
        Intent card = next(home);
        assertEquals(ShopCardMainActivity.class.getName(), card.getComponent().getClassName());
        // The card screen gets the card balance as the same string the tab shows.
        assertEquals("0.00", card.getStringExtra("card"));
        click(tab.findViewById(R.id.rbtn_my_post));
        Intent posts = next(home);
        assertEquals(MyNeighborhoodCircleActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals("Demo User", posts.getStringExtra("mUserName"));
        click(tab.findViewById(R.id.ll_one_card_solution_layout));
        assertEquals(BalanceActivity.class.getName(), started(home));
        click(withText(tab, "设置"));
        assertEquals(MySetUpActivity.class.getName(), started(home));

        // SOS asks first: cancelled, nothing is sent; confirmed, the property gets the call.
        int calls = server.store().table("SOS").size();
        click(tab.findViewById(R.id.rbtn_sos));
        // The cancelled first dialog sends nothing, so two taps on SOS add only one row, hence
        // calls + 1.
        tapInDialog(R.id.btn_dialog_cancel);
        click(tab.findViewById(R.id.rbtn_sos));
        tapInDialog(R.id.btn_dialog_determine);
        waitForToast("求助已发出, 物业会尽快联系您");
        List<JsonObject> sos = server.store().table("SOS");
        assertEquals(calls + 1, sos.size());
        // Region and customer come from the values the home tab stored for member 10001 in region
        // 2001.
        assertEquals("2001", sos.get(sos.size() - 1).get("region").getAsString());
        assertEquals("10001", sos.get(sos.size() - 1).get("customer").getAsString());

        // Shown again, the tab shows the name and card money as they are now.
        JsonObject bound = server.store().table("wallet_cards").get(0);
        // Only the server's data change here; switching to another tab and back is what makes the
        // mine tab fetch them again.
        server.store().account(PHONE).addProperty("name", "New Name");
        bound.addProperty("memberId", "10001");
        try {
            tap(home, R.id.rbtn_service);
            tap(home, R.id.rbtn_main);
            waitFor("the new figures", () -> "New Name".equals(text(tab, R.id.tv_user_name)));
            // With a wallet card bound to member 10001, the card figure changes from 0.00 to
            // 100.00.
            assertEquals("100.00", text(tab, R.id.tv_shop_card));
        } finally {
            // Restores the name and unbinds the card so other tests see the seeded figures.
            server.store().account(PHONE).addProperty("name", "Demo User");
            bound.remove("memberId");
        }
    }

    /**
     * Changes the password with an SMS code, then checks that logging out asks first and, once
     * confirmed, clears the token and returns to login.
     */
    @Test
    public void changeThePasswordFromSettingsThenLogOutBackToLogin() throws Exception {
        logIn();
        JsonObject account = server.store().account(PHONE);
        // The stored password is kept so finally can put it back for later logins.
        String before = account.get("password").getAsString();
        try {
            MySetUpActivity setup = start(MySetUpActivity.class, intent(MySetUpActivity.class));
            tap(setup, R.id.ll_setup_my_password);
            UpdataPasswordActivity change = start(UpdataPasswordActivity.class, next(setup));
            type(change, R.id.et_phone, PHONE);
            tap(change, R.id.cdtb_obtain_code);
            waitForToast("发送成功");
            // The code is read from the store's last code sent to this phone rather than typed by
            // hand.
            type(change, R.id.et_verification_code, server.store().lastCode(PHONE));
            type(change, R.id.et_pass, "654321");
            tap(change, R.id.btn_updata_pass);
            waitForToast("密码修改成功");
            // The store keeps the MD5 of the new password, not the plain text.
            assertEquals(Md5Utils.getMD5("654321"), account.get("password").getAsString());

            // Logging out asks first; cancelled, the user stays logged in.
            tap(setup, R.id.ll_logout);
            tapInDialog(R.id.btn_dialog_cancel);
            // Reading with a default of "" makes this assert that a token is still stored.
            assertNotEquals("", App.getShare().getString("token", ""));
            tap(setup, R.id.ll_logout);
            tapInDialog(R.id.btn_dialog_determine);
            Intent login = next(setup);
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // CLEAR_TASK makes the login screen replace the whole back stack instead of sitting on
            // top of it.
            assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertNull(App.getShare().getString("token", null));
            assertTrue(setup.isFinishing());
        } finally {
            account.addProperty("password", before);
        }
    }

    /**
     * Checks that a blank nickname is refused, then uploads an avatar from the album and saves a
     * new name.
     */
    @Test
    public void changeTheNicknameAndAvatarButNotToAnEmptyName() throws Exception {
        logIn();
        JsonObject account = server.store().account(PHONE);
        try {
            MyDataActivity data = start(MyDataActivity.class, intent(MyDataActivity.class));
            waitFor("the profile", () -> !text(data.getWindow().getDecorView(), R.id.et_my_datap_name).isEmpty());
            assertEquals("Demo User", text(data.getWindow().getDecorView(), R.id.et_my_datap_name));

            // Two spaces count as an empty name: saving only shows the refusal toast.
            type(data, R.id.et_my_datap_name, "  ");
            click(withText(data.getWindow().getDecorView(), "保存"));
            assertEquals("昵称不可为空", toast());

            // The file count before picking is how the wait below sees the upload arrive.
            int files = server.store().files().size();
            tap(data, R.id.iv_my_head_portrait);
            tapInDialog(R.id.btn_dialog_album);
            Intent picker = next(data);
            File picked = new File(data.getCacheDir(), "avatar.png");
            // A small file in the cache directory serves as the picked image; it only has to exist
            // and be readable.
            Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            // Delivers the album pick to the profile screen as the picker's reply, pointing at
            // that file.
            shadowOf(data).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            waitFor("the upload", () -> server.store().files().size() > files);
            // A half-second pause after the upload lets the app handle the upload's reply before
            // the save below.
            long answered = System.currentTimeMillis() + 500;
            waitFor("its answer", () -> System.currentTimeMillis() > answered);
            type(data, R.id.et_my_datap_name, "老王");
            click(withText(data.getWindow().getDecorView(), "保存"));
            tapInDialog(R.id.btn_dialog_determine);
            waitForToast("修改成功");
            assertEquals("老王", account.get("name").getAsString());
            // reduce keeps the last key in the files map's iteration order, taken as the file just
            // uploaded.
            String last = server.store().files().keySet().stream().reduce((a, b) -> b).get();
            // The stored avatar is the file server's base URL followed by that file key.
            assertEquals("http://shop.site-c.example:9091/files/" + last, account.get("avatar").getAsString());
        } finally {
            // Puts the seeded name back and drops the avatar so the profile is as it was.
            account.addProperty("name", "Demo User");
            account.remove("avatar");
        }
    }
}
