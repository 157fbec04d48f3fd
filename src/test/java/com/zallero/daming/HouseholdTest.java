/*
 * Exercises house binding, family members, tenants, the door key tab and visitor invitations, each
 * test starting from a logged-in member that member() writes straight into shared preferences.
 * Screens are driven by their visible text: text lays the window out at phone size and searches
 * visible views depth first, shown waits for a text to appear, and tapRow climbs to the nearest
 * clickable ancestor. Because each activity is started on its own, results that forms return are
 * delivered by hand with receiveResult. The checks then read the server store's Room, Customer,
 * DoorLog and VisitorAuth tables.
 */
package com.zallero.daming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.zallero.daming.activity.DoorSelectActivity;
import com.zallero.daming.activity.FamilyBindingActivity;
import com.zallero.daming.activity.FamilyNewsActivity;
import com.zallero.daming.activity.FamilyNewsDetailsActivity;
import com.zallero.daming.activity.FamilyRegisterActivity;
import com.zallero.daming.activity.HouseIdentityActivity;
import com.zallero.daming.activity.HouseMsgActivity;
import com.zallero.daming.activity.HousePropertyActivity;
import com.zallero.daming.activity.HousePropertyAddActivity;
import com.zallero.daming.activity.TenantListActivity;
import com.zallero.daming.activity.VisitorInvitationActivity;
import com.zallero.daming.activity.VisitorRecordsActivity;
import com.zallero.daming.bean.RxDoor;
import com.zallero.daming.fragment.OpenDoorFragment;
import com.zallero.daming.util.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Houses, family members, tenants, the open-door key and visitor invitations, against the stand-in. */
public class HouseholdTest extends AppTestBase {

    /** Demo User (customer 10001) logged in, with 大明花园 (region 2001) chosen on the home tab. */
    @Before
    public void member() {
        // As LoginActivity writes them after logging in, then HomeFragment after its property-user lookup.
        App.getShare().edit().putString("token", server.store().issueToken("13800000001"))
                .putString("phone", "13800000001").putString("wgToken", server.store().issueToken("13800000001"))
                .putString("memberId", "10001").putString("regionId", "2001").putString("regionName", "大明花园").commit();
    }

    private static boolean listed(String table, String id, String list, String member) {
        // The id is matched with its quotes around it, so looking for "100" does not match inside
        // "10001"; this depends on the ids being stored as JSON strings.
        return row(table, id).getAsJsonArray(list).toString().contains("\"" + member + "\"");
    }

    /** The visible text view showing this text on the activity (or its latest dialog), laid out as on a phone. */
    private static TextView text(View root, String text) {
        // A RecyclerView creates its rows only during layout, so without this measure and layout a
        // list's rows would not exist to search.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return search(root, text);
    }

    private static TextView search(View v, String text) {
        // An invisible or gone view is skipped together with everything under it; the root's own
        // ancestors are not checked.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against any CharSequence, so styled text matches as well as plain
        // strings.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        // The instanceof test in the loop condition stops a plain view before any cast to
        // ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = search(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Waits until the text is visible, then lays out and searches again to return the view itself.
     */
    private static TextView shown(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        waitFor(text, () -> text(root, text) != null);
        return text(root, text);
    }

    /** Taps the row that shows this text. */
    private static void tapRow(Activity activity, String text) throws InterruptedException {
        View v = shown(activity, text);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    private static void tapRight(Activity activity, int titleBar) throws InterruptedException {
        // Child 2 of the title bar is the button on its right; child 1 is the title text, as read
        // in the family test below.
        click(((ViewGroup) activity.findViewById(titleBar)).getChildAt(2));
    }

    /**
     * A fixed wait through waitFor, used where nothing visible marks that a reply was handled.
     */
    private static void settle(int ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        waitFor("time", () -> System.currentTimeMillis() >= end);
    }

    /**
     * Binds room 201 through the city, community, identity and details screens, then checks both
     * houses are listed.
     */
    @Test
    public void bindAHouseAndSeeItListed() throws Exception {
        HousePropertyActivity houses = start(HousePropertyActivity.class, intent(HousePropertyActivity.class));
        // The house already bound to this member must show before adding another.
        shown(houses, "1号楼1单元101");
        tap(houses, R.id.btn_house_property_add);
        HousePropertyAddActivity add = start(HousePropertyAddActivity.class, next(houses));
        tapRow(add, "西安市");
        tapRow(add, "大明花园");
        HouseIdentityActivity identity = start(HouseIdentityActivity.class, next(add));
        tapRow(identity, "业主");
        tap(identity, R.id.btn_house_property_compele);
        HouseMsgActivity msg = start(HouseMsgActivity.class, next(identity));
        type(msg, R.id.et_house_msg_phone, "13800000001");
        tap(msg, R.id.btn_house_msg_commit);
        // With no name, the form is refused on the phone before anything reaches the server.
        assertEquals("请输入姓名", toast());
        type(msg, R.id.et_house_msg_name, "Demo User");
        type(msg, R.id.et_house_msg_idCard, "610102199001011234");
        tap(msg, R.id.btn_house_msg_commit);
        waitForToast("绑定成功");
        // The room's owner is now customer 10001.
        assertEquals("10001", row("Room", "201").get("customer").getAsString());

        Intent back = next(msg);
        // CLEAR_TOP sends the user back to the existing house list instead of stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        HousePropertyActivity listed = start(HousePropertyActivity.class, back);
        shown(listed, "2号楼1单元201");
        shown(listed, "1号楼1单元101");
    }

    /**
     * Binds as a tenant to a house that the given details do not match, and checks nothing
     * changes.
     */
    @Test
    public void aHouseNotOnTheRegisterIsNotBound() throws Exception {
        // The extras give city, area and identity directly instead of walking the pickers.
        HouseMsgActivity msg = start(HouseMsgActivity.class, intent(HouseMsgActivity.class)
                .putExtra("city", "西安市").putExtra("area", "曲江新城").putExtra("identity", "租户"));
        type(msg, R.id.et_house_msg_name, "Demo User");
        type(msg, R.id.et_house_msg_phone, "13800000001");
        tap(msg, R.id.btn_house_msg_commit);
        waitForToast("未查询到您登记的房屋，请核对信息");
        // Room 301 gains no tenant entry for this member, and no screen is started.
        assertFalse(listed("Room", "301", "tenantMembers", "10001"));
        assertNull(next(msg));
    }

    /** From the room list in family mode (home grid tile 10) to the members of room 101. */
    private FamilyNewsDetailsActivity familyOf101() throws InterruptedException {
        // isFamily true puts the room list in family mode; tenantsOf101 opens the same screen
        // without it for tenants.
        FamilyNewsActivity rooms = start(FamilyNewsActivity.class, intent(FamilyNewsActivity.class).putExtra("isFamily", true));
        tapRow(rooms, "1号楼1单元101");
        FamilyNewsDetailsActivity details = start(FamilyNewsDetailsActivity.class, next(rooms));
        // Waits for the owner's row, so the member list has loaded before it is returned.
        shown(details, "姓名: Demo User");
        return details;
    }

    /** The SMS check of a family member's phone, then the register form it leads to. */
    private FamilyRegisterActivity checkPhone(FamilyNewsDetailsActivity details, String phone, String code) throws InterruptedException {
        tapRight(details, R.id.titleBar_family_news_details);
        FamilyBindingActivity binding = start(FamilyBindingActivity.class, next(details));
        type(binding, R.id.et_family_binding_phone, phone);
        tap(binding, R.id.cdtb_family_binding_code);
        // The code is recorded only after the request goes out; the half-second settle then lets
        // the app handle its reply before typing.
        waitFor("the texted code", () -> server.store().lastCode(phone) != null);
        settle(500);
        // A null code means the one the server sent; any other string is typed exactly as given.
        type(binding, R.id.et_family_binding_verification_code, code != null ? code : server.store().lastCode(phone));
        tap(binding, R.id.btn_family_binding_post);
        Intent form = next(binding);
        // The binding screen closes itself and forwards its result request, so the form's result
        // goes to the member list.
        assertTrue(binding.isFinishing());
        assertTrue(form.getBooleanExtra("isFamily", false));
        assertTrue((form.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        return start(FamilyRegisterActivity.class, form);
    }

    /**
     * Checks that a missing code is refused, adds a member through the SMS check, then deletes
     * them.
     */
    @Test
    public void addAFamilyMemberThroughTheSmsCheckThenDeleteThem() throws Exception {
        FamilyNewsDetailsActivity details = familyOf101();
        tapRight(details, R.id.titleBar_family_news_details);
        FamilyBindingActivity binding = start(FamilyBindingActivity.class, next(details));
        type(binding, R.id.et_family_binding_phone, "13900000004");
        tap(binding, R.id.btn_family_binding_post);
        // Without a code the post is refused by this toast.
        assertEquals("请填写验证码", toast());
        // This first binding screen is closed so checkPhone works with a fresh one.
        binding.finish();

        FamilyRegisterActivity form = checkPhone(details, "13900000004", null);
        // The form's title, child 1 of its title bar, shows that it is in family mode.
        assertEquals("家属登记", ((TextView) ((ViewGroup) form.findViewById(R.id.titleBar_family_register)).getChildAt(1)).getText().toString());
        settle(500);
        type(form, R.id.etv_card_uname, "李明");
        type(form, R.id.tv_family_phone, "13900000004");
        type(form, R.id.etv_family_card_code, "610102199505051111");
        tap(form, R.id.tv_family_relation);
        // Confirming the relation picker unchanged takes its default, which the store then records
        // as 夫妻.
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(form, R.id.btn_register_post);
        waitForToast("添加成功~");
        JsonObject person = server.store().find("Customer", "phone", "13900000004");
        assertEquals("夫妻", person.get("relation").getAsString());
        String id = person.get("id").getAsString();
        // The new customer's id is listed among room 101's family members.
        assertTrue(listed("Room", "101", "familyMembers", id));

        // FamilyBindingActivity forwarded the request: the form's result goes to the member list.
        shadowOf(details).receiveResult(intent(FamilyBindingActivity.class), Activity.RESULT_OK, shadowOf(form).getResultIntent());
        TextView member = shown(details, "姓名: 李明");
        // The delete button sits in the same row as the member's name text.
        click(((View) member.getParent()).findViewById(R.id.tv_item_family_news_delete));
        tapInDialog(R.id.btn_dialog_determine);
        waitForToast("删除成功");
        assertFalse(listed("Room", "101", "familyMembers", id));
        waitFor("the member gone", () -> text(details.getWindow().getDecorView(), "姓名: 李明") == null);
    }

    /**
     * A wrong code still leads to the form, but the form refuses to save.
     */
    @Test
    public void aWrongSmsCodeLetsNoFamilyMemberIn() throws Exception {
        // 000000x does not match the code the server sent.
        FamilyRegisterActivity form = checkPhone(familyOf101(), "13900000005", "000000x");
        waitForToast("验证码错误");
        type(form, R.id.etv_card_uname, "钱七");
        type(form, R.id.tv_family_phone, "13900000005");
        type(form, R.id.etv_family_card_code, "610102199606062222");
        tap(form, R.id.btn_register_post);
        waitForToast("请先完成家属手机号验证");
        // No customer row was created for this phone.
        assertNull(server.store().find("Customer", "phone", "13900000005"));
    }

    /**
     * Trying to delete the owner's own row is refused and the room keeps its owner.
     */
    @Test
    public void theOwnerCannotBeDeleted() throws Exception {
        FamilyNewsDetailsActivity details = familyOf101();
        TextView owner = shown(details, "姓名: Demo User");
        click(((View) owner.getParent()).findViewById(R.id.tv_item_family_news_delete));
        tapInDialog(R.id.btn_dialog_determine);
        waitForToast("不能删除业主");
        assertEquals("10001", row("Room", "101").get("customer").getAsString());
    }

    /** The tenant list of room 101, as the room list in tenant mode (home grid tile 11) opens it. */
    private TenantListActivity tenantsOf101() throws InterruptedException {
        // Without the isFamily extra the room list opens the tenant list instead of the family
        // list.
        FamilyNewsActivity rooms = start(FamilyNewsActivity.class, intent(FamilyNewsActivity.class));
        tapRow(rooms, "1号楼1单元101");
        TenantListActivity tenants = start(TenantListActivity.class, next(rooms));
        shown(tenants, "姓名: Demo User");
        return tenants;
    }

    /**
     * Adds a tenant, checks a missing ID number is refused, then deletes the tenant from a freshly
     * opened list.
     */
    @Test
    public void addAndDeleteATenant() throws Exception {
        TenantListActivity tenants = tenantsOf101();
        tapRight(tenants, R.id.tb_top);
        Intent toForm = next(tenants);
        FamilyRegisterActivity form = start(FamilyRegisterActivity.class, toForm);
        type(form, R.id.etv_card_uname, "孙租");
        type(form, R.id.tv_family_phone, "13900000006");
        tap(form, R.id.btn_register_post);
        // With no ID number the form is refused before reaching the server.
        assertEquals("请填写身份证号", toast());
        type(form, R.id.etv_family_card_code, "610102199707073333");
        tap(form, R.id.btn_register_post);
        waitForToast("添加成功~");
        String id = server.store().find("Customer", "phone", "13900000006").get("id").getAsString();
        assertTrue(listed("Room", "101", "tenantMembers", id));
        // Delivers the form's result to the tenant list, which then shows the new tenant.
        shadowOf(tenants).receiveResult(toForm, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        shown(tenants, "姓名: 孙租");

        // The owner opening the room again sees the tenant.
        TenantListActivity again = tenantsOf101();
        TextView tenant = shown(again, "姓名: 孙租");
        click(((View) tenant.getParent()).findViewById(R.id.tv_item_family_news_delete));
        tapInDialog(R.id.btn_dialog_determine);
        waitForToast("删除成功");
        assertFalse(listed("Room", "101", "tenantMembers", id));
        // The row disappears only after the list reloads, so this polls.
        waitFor("the tenant gone", () -> text(again.getWindow().getDecorView(), "姓名: 孙租") == null);
    }

    /** The home screen's key tab: the fragment shown with a FragmentTransaction, as HomeActivity does. */
    private AppCompatActivity keyTab() {
        // A plain AppCompatActivity hosts the fragment; the app theme is set before setup because
        // AppCompat views need an AppCompat theme.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        AppCompatActivity home = host.setup().get();
        // commitNow attaches the fragment at once, so its views exist when the method returns.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OpenDoorFragment()).commitNow();
        return home;
    }

    /**
     * Opens a door from the key tab, then moves to a community with no room for this member, and
     * checks the right button.
     */
    @Test
    public void theKeyTabListsDoorsAndOpensOne() throws Exception {
        AppCompatActivity home = keyTab();
        // The log size before lets the test find the new entry at that index.
        int logged = server.store().table("DoorLog").size();
        tapRow(home, "东门");
        waitForToast("开门成功");
        List<JsonObject> log = server.store().table("DoorLog");
        assertEquals(logged + 1, log.size());
        // The entry records door d1 and customer 10001.
        assertEquals("d1", log.get(logged).get("door").getAsString());
        assertEquals("10001", log.get(logged).get("customer").getAsString());

        // Another community chosen on the home tab, where this member has no room: no doors.
        App.getShare().edit().putString("regionId", "2002").commit();
        // Posting RxDoor makes the fragment reload its doors for the region now stored.
        RxBus.getDefault().post(new RxDoor());
        waitForToast("暂无可用门禁");
        // The earlier door is gone from the screen.
        assertNull(text(home.getWindow().getDecorView(), "东门"));

        // The title bar's right button opens the visitor records.
        tapRight(home, R.id.tb_open_door);
        assertEquals(VisitorRecordsActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /**
     * Checks that a missing name is refused, then invites a visitor through the time and door
     * pickers, checks the stored link and clipboard, and sees the new invitation on top.
     */
    @Test
    public void inviteAVisitorAndSeeTheInvitationFirst() throws Exception {
        // The seeded earlier invitation must be listed first.
        VisitorRecordsActivity records = start(VisitorRecordsActivity.class, intent(VisitorRecordsActivity.class));
        shown(records, "访客：赵六   电话：13900000009");
        tapRight(records, R.id.titleBar_visitor_invitation);
        VisitorInvitationActivity invite = start(VisitorInvitationActivity.class, next(records));
        int invitations = server.store().table("VisitorAuth").size();
        type(invite, R.id.et__phone, "13900000007");
        type(invite, R.id.et_remark, "看望");
        tap(invite, R.id.btn_submission);
        assertEquals("请填写姓名", toast());
        // The refused submit adds no invitation row.
        assertEquals(invitations, server.store().table("VisitorAuth").size());

        type(invite, R.id.et_name, "周八");
        tap(invite, R.id.tv_start_time);
        // Confirming the time picker unchanged takes its default start time.
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(invite, R.id.tv_door);
        Intent toDoors = next(invite);
        DoorSelectActivity doors = start(DoorSelectActivity.class, toDoors);
        TextView east = shown(doors, "东门");
        // The check box sits in the same row as the door's name.
        click(((View) east.getParent()).findViewById(R.id.cb_door));
        tap(doors, R.id.btn_submission);
        // Delivers the chosen doors to the invitation screen, which then shows their names.
        shadowOf(invite).receiveResult(toDoors, Activity.RESULT_OK, shadowOf(doors).getResultIntent());
        assertEquals("东门", ((TextView) invite.findViewById(R.id.tv_door)).getText().toString());
        tap(invite, R.id.btn_submission);

        // The link block turns visible only after the invitation is stored.
        waitFor("the link", () -> invite.findViewById(R.id.ll_link).getVisibility() == View.VISIBLE);
        // The new row is at the index equal to the earlier count.
        JsonObject stored = server.store().table("VisitorAuth").get(invitations);
        String link = ((TextView) invite.findViewById(R.id.tv_link)).getText().toString();
        assertEquals(stored.get("link").getAsString(), link);
        assertTrue(link.startsWith("http://api.site-c.example:9091/visitor/"));
        assertEquals("周八", stored.getAsJsonObject("visitor").get("name").getAsString());
        // Only door d1 was chosen, so the stored device list holds just d1.
        assertEquals("[\"d1\"]", stored.get("device").toString());
        tap(invite, R.id.tv_copy);
        // Copying puts exactly the shown link on the clipboard.
        assertEquals(link, ((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        // The list reloads on the invitation's RxVisitor, newest first.
        View list = records.findViewById(R.id.rv_visitor);
        // The list reloads asynchronously, so this polls until the new invitation's row is the
        // list's first child.
        waitFor("the new invitation on top", () -> {
            TextView top = text(list, "访客：周八   电话：13900000007");
            return top != null && ((ViewGroup) list).indexOfChild((View) top.getParent()) == 0;
        });
        // The earlier invitation is still listed below it.
        assertNotNull(text(list, "访客：赵六   电话：13900000009"));
    }
}
