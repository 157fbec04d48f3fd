/*
 * Drives the property screens under Robolectric against the test server's store: the bill list and
 * cashier, payment records, notices, repairs, quick-dial numbers, guides and complaints. Each test
 * first calls signIn, which logs in through the real login screen and then writes the extra
 * preference keys those screens read. The helpers then walk the view tree to find rows, pickers
 * and buttons by their text. Each test checks both what the screen shows and the rows the server
 * stored. The base class's tap, type, waitFor and toast helpers connect the two sides.
 */
package com.zallero.daming;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zallero.daming.activity.ComplaintDetailsActivity;
import com.zallero.daming.activity.ComplaintProposalActivity;
import com.zallero.daming.activity.LoginActivity;
import com.zallero.daming.activity.NewComplaintProposalActivity;
import com.zallero.daming.activity.NoticeDetailsActivity;
import com.zallero.daming.activity.OnlinePaymentActivity;
import com.zallero.daming.activity.ParkNoticeActivity;
import com.zallero.daming.activity.PayActivity;
import com.zallero.daming.activity.PayRecord2019Activity;
import com.zallero.daming.activity.PayRecordActivity;
import com.zallero.daming.activity.QuickPhoneActivity;
import com.zallero.daming.activity.RepairMaintainActivity;
import com.zallero.daming.activity.RepairRecordDetailsActivity;
import com.zallero.daming.activity.WorkGuideActivity;
import com.zallero.daming.fragment.ComplaintFragment;
import com.zallero.daming.fragment.OnlinePayBillFragment;
import com.zallero.daming.fragment.SeckillProductFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;


/** Property bills, payment records, notices, repairs, quick dial, guides, complaints. */
public class PropertyTest extends AppTestBase {

    /** Logs in, then stores what HomeFragment stores once it has looked up the property user (area H). */
    private static void signIn() throws Exception {
        // The login must finish before anything else, because the token it leaves in shared
        // preferences is copied into every key below.
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_authCode, "123456");
        tap(login, R.id.btn_login);
        // Polls until the login response has been saved; reading the token before then would copy
        // null into every key below.
        waitFor("login", () -> App.getShare().getString("token", null) != null);
        // Consumes the activity the login screen starts next, so later calls to next see only
        // intents started by the screen under test.
        next(login); // the portal
        // Drains a started-for-result intent as well, for the same reason as the line above.
        shadowOf(login).getNextStartedActivityForResult();
        String token = App.getShare().getString("token", null);
        // commit writes synchronously, so the screens opened right after signIn read these values;
        // memberId 10001 is also the account balance reads.
        App.getShare().edit().putString("wgToken", token).putString("memberId", "10001")
                .putString("regionId", "2001").putString("regionName", "大明花园").commit();
        // The same token is kept in a second preference store as well, under its own keys.
        App.sharePreferenceUtil.setStringValue("wgToken", token);
        App.sharePreferenceUtil.setStringValue("property_id", "1");
        App.sharePreferenceUtil.setStringValue("property_token", token);
    }

    /**
     * Starts the screen with a plain intent, with no extras.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return start(type, intent(type));
    }

    /** All the text a view shows, its children's included. */
    private static String shown(View view) {
        // A TextView ends the recursion: it contributes its text plus a newline, so a layout
        // holding TextView a and a group with TextView b yields "a\nb\n".
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The list's row that shows this text. */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        // Waits on the list's whole text first, so rows bound after an asynchronous load are in
        // place before the children are scanned.
        waitFor("a row with " + text, () -> shown(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first laid-out child that contains the text; a text split across two
            // rows would pass the wait yet end in the AssertionError.
            if (shown(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text);
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's items rather than the laid-out children, so rows scrolled out of
        // view are counted too.
        return list.getAdapter().getItemCount();
    }

    private static Dialog dialog() {
        // Each lookup returns whichever dialog was shown last, so callers must read it right after
        // the tap that opens it.
        return ShadowDialog.getLatestDialog();
    }

    /** Chooses the option at index in the open picker and confirms it. */
    private static void pick(int index) throws InterruptedException {
        Dialog picker = dialog();
        ListView column = find(picker.getWindow().getDecorView(), ListView.class);
        // The index serves as view, position and id alike, and the view is taken from the
        // ListView's laid-out children, so only visible options can be picked.
        column.performItemClick(column.getChildAt(index), index, index);
        // The choice counts only once the confirm button in the same dialog is pressed.
        click(text(picker.getWindow().getDecorView(), "确定"));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // A depth-first search where the root itself is tried first; the first match in child
        // order wins, and null means none was found.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View text(View root, String text) {
        // contentEquals needs an exact match of the whole text, unlike shown and row, which match
        // on contains.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible page fragment of this type. */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Several fragments of one type can be attached, as with ComplaintFragment per tab;
            // the one whose user-visible hint is set is taken as the page on screen.
            if (type.isInstance(f) && f.getUserVisibleHint()) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Picks a photo through the screen's add-picture grid and the system picker. */
    private static void addPhoto(Activity activity, RecyclerView grid, byte[] photo) throws Exception {
        // The first grid cell holds the add button while the grid has no pictures yet.
        click(grid.getChildAt(0).findViewById(R.id.tv_grid_add));
        click(dialog().findViewById(R.id.btn_dialog_album));
        // Captures the gallery intent the album choice started, so the result can be answered for
        // that same request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = new File(activity.getCacheDir(), "photo.jpg");
        // The bytes are written before the result is delivered, so the screen reads them when it
        // opens the returned Uri.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps a field that opens a picker once its choices have arrived, and picks the option at index. */
    private static void choose(Activity activity, int field, int index) throws InterruptedException {
        // Remembers the last dialog so the wait can tell when a new picker has appeared.
        Dialog before = dialog();
        // The predicate taps the field on every poll until a new, showing dialog appears, because
        // the tap does nothing until the choices have arrived from the server.
        waitFor("choices", () -> {
            try {
                tap(activity, field);
            } catch (InterruptedException e) {
                // The lambda cannot throw the checked InterruptedException, so it is rethrown as
                // an AssertionError.
                throw new AssertionError(e);
            }
            return dialog() != before && dialog().isShowing();
        });
        pick(index);
    }

    private static BigDecimal balance() {
        // Reads the wallet row of member 10001, the id signIn stores, straight from the server
        // store.
        return server.store().find("wallet_accounts", "memberId", "10001").get("balance").getAsBigDecimal();
    }

    @Test
    public void pickTwoBillsAndPayWithTheBalance() throws Exception {
        signIn();
        OnlinePaymentActivity payment = open(OnlinePaymentActivity.class);
        View bills = page(payment, OnlinePayBillFragment.class).getView();
        RecyclerView list = bills.findViewById(R.id.xrv_online_pay);
        row(list, "车位管理费");
        assertEquals(3, rows(list)); // this member's unpaid bills only
        click(row(list, "物业费").findViewById(R.id.iv_online_pay));
        click(row(list, "水费").findViewById(R.id.iv_online_pay));
        // The button total is the sum of the two picked bills, and it is also the price the
        // cashier shows.
        assertEquals("去缴费(155.70)", ((TextView) bills.findViewById(R.id.tv_online_pay_post)).getText().toString());
        click(bills.findViewById(R.id.tv_online_pay_post));
        // The intent is kept so the cashier can be started from it later, and so its result can be
        // fed back to this screen.
        org.robolectric.shadows.ShadowActivity.IntentForResult toPay = shadowOf(payment).getNextStartedActivityForResult();
        assertEquals(101, toPay.requestCode);
        // Unpicked again, the bills are not paid for.
        click(row(list, "物业费").findViewById(R.id.iv_online_pay));
        click(row(list, "水费").findViewById(R.id.iv_online_pay));
        click(bills.findViewById(R.id.tv_online_pay_post));
        // With nothing picked, the button only shows a toast, so toast can be read at once without
        // waiting.
        assertEquals("请选择要支付的账单", toast());
        assertNull(shadowOf(payment).getNextStartedActivityForResult());
        // The cashier is started from the intent captured while the two bills were still picked,
        // so it carries those bills.
        PayActivity pay = start(PayActivity.class, toPay.intent);
        assertEquals("155.70", ((TextView) pay.findViewById(R.id.tv_cashier_price)).getText().toString());

        // Alipay (the default) and WeChat answer unpaid.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(pay.permissionsREAD);
        tap(pay, R.id.tv_cashier_payment);
        waitForToast("支付不可用，未支付");
        tap(pay, R.id.img_cashier_wechat);
        tap(pay, R.id.tv_cashier_payment);
        // Waits until the ReceiptOrder table holds two rows, so the WeChat attempt has reached the
        // server before the receipt is checked.
        waitFor("the WeChat order", () -> server.store().table("ReceiptOrder").size() == 2);
        assertEquals("unpaid", row("Receipt", "1").get("receiptStatus").getAsString());

        // The balance is read before paying so the test can check that exactly the bill total was
        // taken off.
        BigDecimal before = balance();
        tap(pay, R.id.img_cashier_balance);
        type(pay, R.id.et_cashier_pwd, "654321");
        tap(pay, R.id.tv_cashier_payment);
        // The wrong password is rejected first, and the balance check further down shows it took
        // nothing.
        waitForToast("支付密码错误");
        type(pay, R.id.et_cashier_pwd, "123456");
        tap(pay, R.id.tv_cashier_payment);
        waitForToast("支付成功");
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());
        // compareTo is used because BigDecimal.equals also compares scale: 100.0 and 100.00 are
        // unequal by equals, yet compareTo returns 0.
        assertEquals(0, before.subtract(new BigDecimal("155.70")).compareTo(balance()));
        assertEquals("paid", row("Receipt", "1").get("receiptStatus").getAsString());
        assertEquals("paid", row("Receipt", "2").get("receiptStatus").getAsString());
        // The third bill was never picked and stays unpaid.
        assertEquals("unpaid", row("Receipt", "3").get("receiptStatus").getAsString());
        // Returning RESULT_OK to the bill screen for the same intent makes it finish.
        shadowOf(payment).receiveResult(toPay.intent, Activity.RESULT_OK, null);
        assertTrue(payment.isFinishing());
    }

    @Test
    public void recordsListCurrentAnd2019() throws Exception {
        // The base helper reseeds the Receipt table first, so the paid count below is taken from
        // the seeded rows.
        reseed("Receipt");
        signIn();
        PayRecordActivity records = open(PayRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.xrv_park_notice_page);
        String bill = shown(row(list, "电费"));
        assertTrue(bill.contains("应缴：88.00") && bill.contains("实付：88.00") && bill.contains("按月缴纳"));
        // The expected count is taken from the store rather than fixed: it counts receipts that
        // are paid and belong to customer 10001, the id signIn stores.
        int paid = 0;
        for (JsonObject r : server.store().table("Receipt")) {
            if ("paid".equals(r.get("receiptStatus").getAsString()) && "10001".equals(r.get("customerId").getAsString())) paid++;
        }
        assertEquals(paid, rows(list));
        click(text(records.findViewById(R.id.pay_record_titleBar), "19年记录"));
        // The title bar option starts the older-records screen, and its intent is then replayed
        // into a real activity.
        PayRecord2019Activity old = start(PayRecord2019Activity.class, next(records));
        RecyclerView oldList = old.findViewById(R.id.xrv_park_notice_page);
        String first = shown(row(oldList, "现金"));
        assertTrue(first.contains("房产：3号楼2单元501") && first.contains("实付：1100.00") && first.contains("优惠：100.00"));
        assertEquals(2, rows(oldList));
    }

    @Test
    public void noticesListAndOneOpens() throws Exception {
        signIn();
        ParkNoticeActivity notices = open(ParkNoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.xrv_park_notice_page);
        row(list, "电梯年检公告");
        assertEquals(2, rows(list)); // the draft is not released
        click(row(list, "停水通知"));
        Intent intent = next(notices);
        NoticeDetailsActivity details = start(NoticeDetailsActivity.class, intent);
        // The notice body is read from the WebView shadow's last loadDataWithBaseURL call, so the
        // HTML markup is still there to check.
        String page = shadowOf((android.webkit.WebView) details.findViewById(R.id.webview_notice_details)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<b>1号楼</b>本周六"));
    }

    @Test
    public void fileARepairWithAPhotoSeeItAndUrgeIt() throws Exception {
        signIn();
        RepairMaintainActivity repair = open(RepairMaintainActivity.class);
        // Each pick waits for its own choices; the address and subclass pickers come after the
        // place and type picks are made.
        choose(repair, R.id.tv_repair_place, 0);
        choose(repair, R.id.tv_repair_address, 0);
        assertEquals("3号楼2单元501", ((TextView) repair.findViewById(R.id.tv_repair_address)).getText().toString());
        choose(repair, R.id.tv_repair_type, 0);
        // Index 1 picks the second subclass, and the line after checks its text.
        choose(repair, R.id.tv_repair_subclass, 1);
        assertEquals("电路故障", ((TextView) repair.findViewById(R.id.tv_repair_subclass)).getText().toString());
        type(repair, R.id.et_repair_people, "Demo User");
        type(repair, R.id.et_repair_people_phone, "13800000001");
        // The stored file count is taken before picking, because the photo is uploaded as soon as
        // it is picked, not when the form is sent.
        int files = server.store().files().size();
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 7, 7};
        addPhoto(repair, repair.findViewById(R.id.rv_repair_picture), photo);
        waitFor("the photo uploaded", () -> server.store().files().size() == files + 1);
        tap(repair, R.id.btn_create_work_order);
        // A missing description is refused at once with a toast, before any request is made.
        assertEquals("请仔进行描述", toast());
        type(repair, R.id.etv_repair_count, "厨房插座没电");
        tap(repair, R.id.btn_create_work_order);
        waitForToast("上传成功");
        assertTrue(repair.isFinishing());
        JsonObject order = server.store().find("Report", "reportContent", "厨房插座没电");
        assertEquals("waiting", order.get("reportStatus").getAsString());
        String image = order.get("reportImage").getAsString();
        // The stored image path ends in the file name: for a path of the form "a/b/x.jpg" the
        // substring after the last '/' is "x.jpg", and the store looks the file up by that name.
        assertArrayEquals(photo, server.store().file(image.substring(image.lastIndexOf('/') + 1)).bytes);

        RepairMaintainActivity again = open(RepairMaintainActivity.class);
        // On a second opening, the repair record list is hosted by the SeckillProductFragment
        // page.
        RecyclerView mine = page(again, SeckillProductFragment.class).getView().findViewById(R.id.xrv_frag_repair_record);
        assertEquals("待处理", ((TextView) row(mine, "厨房插座没电").findViewById(R.id.tv_repair_record_type)).getText().toString());
        click(row(mine, "厨房插座没电"));
        Intent intent = next(again);
        // The row's click passes the stored order id as the RepairWorkId extra.
        assertEquals(order.get("id").getAsString(), intent.getStringExtra("RepairWorkId"));
        RepairRecordDetailsActivity details = start(RepairRecordDetailsActivity.class, intent);
        RecyclerView log = details.findViewById(R.id.rv_repair_log);
        row(log, "Demo User-提交报修");
        TextView type = details.findViewById(R.id.tv_repair_type);
        // Waits because the order's details may arrive after its log rows.
        waitFor("the order's details", () -> "电路故障".contentEquals(type.getText()));
        assertEquals("13800000001", ((TextView) details.findViewById(R.id.tv_repair_people_phone)).getText().toString());
        // One child in the image view matches the single uploaded photo.
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.multiimageview_repair_details)).getChildCount());
        tap(details, R.id.ll_work_urge_layout);
        waitForToast("催单成功");
        row(log, "Demo User-催单");
        // The urge log row points back at the order through its report field.
        assertEquals(order.get("id").getAsString(), server.store().find("ReportLog", "handleContent", "催单").get("report").getAsString());
    }

    @Test
    public void urgingAFinishedRepairIsRefused() throws Exception {
        signIn();
        // The intent is built directly with RepairWorkId "1", the seeded order whose log ends with
        // the finished repair.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairRecordDetailsActivity.class).putExtra("RepairWorkId", "1");
        RepairRecordDetailsActivity details = start(RepairRecordDetailsActivity.class, intent);
        row(details.findViewById(R.id.rv_repair_log), "李师傅-已更换门锁，维修完成");
        int logs = server.store().table("ReportLog").size();
        tap(details, R.id.ll_work_urge_layout);
        waitForToast("工单已处理完毕，无需催单");
        // A refused urge adds no log row.
        assertEquals(logs, server.store().table("ReportLog").size());
    }

    @Test
    public void numbersListAndATapDials() throws Exception {
        signIn();
        QuickPhoneActivity phones = open(QuickPhoneActivity.class);
        RecyclerView list = phones.findViewById(R.id.xrv_quick_phone);
        // Tapping a number opens the call dialog rather than dialling at once.
        click(row(list, "物业服务中心"));
        assertEquals(2, rows(list)); // this region's numbers only
        // Changing one's mind: cancel dials nothing.
        click(dialog().findViewById(R.id.btn_dialog_cancel));
        assertNull(next(phones));
        click(row(list, "维修值班"));
        TextView call = dialog().findViewById(R.id.btn_call_up);
        // The dialog shows the row's number, and the dial intent below carries it as a tel: Uri.
        assertEquals("拨打电话: 13700000007", call.getText().toString());
        click(call);
        Intent dial = next(phones);
        // ACTION_DIAL only fills in the dialer, so no call permission is involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000007", dial.getDataString());
    }

    @Test
    public void guidesListAndOpen() throws Exception {
        signIn();
        WorkGuideActivity guides = open(WorkGuideActivity.class);
        RecyclerView list = guides.findViewById(R.id.xrv_park_notice_page);
        click(row(list, "门禁卡补办流程"));
        assertEquals(2, rows(list));
        // Guides open in the same detail screen that notices use.
        NoticeDetailsActivity details = start(NoticeDetailsActivity.class, next(guides));
        String page = shadowOf((android.webkit.WebView) details.findViewById(R.id.webview_notice_details)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("凭身份证到物业前台补办"));
    }

    @Test
    public void fileAComplaintSeeItUnderItsStateAndReply() throws Exception {
        signIn();
        ComplaintProposalActivity complaints = open(ComplaintProposalActivity.class);
        row(page(complaints, ComplaintFragment.class).getView().findViewById(R.id.xrv_frag_complaint), "建议在小区东门增设快递柜");
        // The title bar's create option starts the new-complaint form.
        click(text(complaints.findViewById(R.id.titleBar_complaint_proposal), "新建"));
        NewComplaintProposalActivity create = start(NewComplaintProposalActivity.class, next(complaints));
        type(create, R.id.etv_complaint_name, "Demo User");
        type(create, R.id.etv_complaint_phone, "13800000001");
        type(create, R.id.etv_new_complaint, "夜间广场舞音乐太吵");
        tap(create, R.id.btn_complaint_post);
        // Posting with no type chosen is refused at once with a toast.
        assertEquals("请选择上传类型", toast());
        // Index 1 is the type stored as "complaint" and shown on the details screen.
        choose(create, R.id.ll_new_complaint_layout, 1);
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 9};
        addPhoto(create, create.findViewById(R.id.rv_new_complaint_picture), photo);
        // Posting waits for this toast, because the photo must be ready before it can go into the
        // form.
        waitForToast("图片准备中完毕");
        tap(create, R.id.btn_complaint_post);
        waitForToast("上传成功");
        JsonObject filed = server.store().find("Suggest", "content", "夜间广场舞音乐太吵");
        assertEquals("complaint", filed.get("type").getAsString());
        String annex = filed.get("annex").getAsString();
        assertArrayEquals(photo, server.store().file(annex.substring(annex.lastIndexOf('/') + 1)).bytes);

        ComplaintProposalActivity again = open(ComplaintProposalActivity.class);
        // The second tab shows the fragment with type 1, which is where the newly filed complaint
        // is listed.
        click(((com.google.android.material.tabs.TabLayout) again.findViewById(R.id.tab_complaint)).getTabAt(1).view);
        ComplaintFragment unreplied = page(again, ComplaintFragment.class);
        assertEquals(1, unreplied.getType());
        click(row(unreplied.getView().findViewById(R.id.xrv_frag_complaint), "夜间广场舞音乐太吵"));
        ComplaintDetailsActivity details = start(ComplaintDetailsActivity.class, next(again));
        // Waits for the details to load before checking them, because the fields fill in
        // asynchronously.
        waitFor("details", () -> "投诉".contentEquals(((TextView) details.findViewById(R.id.tv_complaint_type)).getText()));
        assertEquals("13800000001", ((TextView) details.findViewById(R.id.tv_repair_complaint_phone)).getText().toString());
        type(details, R.id.et_message, "请物业尽快处理");
        tap(details, R.id.tv_send);
        waitForToast("回复成功");
        // Reply log rows join the replier's name and the text with " - ".
        row(details.findViewById(R.id.rv_log), "Demo User - 请物业尽快处理");
        // The stored reply points back at the complaint through its suggest field.
        assertEquals(filed.get("id").getAsString(), server.store().find("SuggestReply", "content", "请物业尽快处理").get("suggest").getAsString());
    }

    @Test
    public void aPhoneWrittenWithSpacesIsFiledAsItsDigits() throws Exception {
        signIn();
        NewComplaintProposalActivity create = open(NewComplaintProposalActivity.class);
        type(create, R.id.etv_complaint_name, "Demo User");
        // The number is typed with spaces, and the store must hold only its eleven digits.
        type(create, R.id.etv_complaint_phone, "138 0000 0001");
        type(create, R.id.etv_new_complaint, "楼道灯坏了");
        // Index 0 picks the first type; only the phone is checked afterwards.
        choose(create, R.id.ll_new_complaint_layout, 0);
        tap(create, R.id.btn_complaint_post);
        waitForToast("上传成功");
        assertEquals("13800000001", server.store().find("Suggest", "content", "楼道灯坏了").get("phone").getAsString());
    }
}
