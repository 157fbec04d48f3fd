/*
 * Drives the wallet screens under Robolectric against a test server whose store the tests read and
 * edit directly. Each test logs in through the login screen, starts a screen, types and taps as a
 * user would, and then waits on shown texts, toasts or store rows. Waiting is needed because the
 * answers arrive asynchronously. Balances are summed from the store before and after an action, to
 * prove that money moves only when a payment succeeds. Top-up orders are checked to stay unpaid.
 * The helpers share the seeded member id 10001 and its phone number.
 */
package com.zallero.daming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.zallero.daming.activity.BalanceActivity;
import com.zallero.daming.activity.BalanceChangeRecordActivity;
import com.zallero.daming.activity.BalancePayPassActivity;
import com.zallero.daming.activity.IntegralListActivity;
import com.zallero.daming.activity.LoginActivity;
import com.zallero.daming.activity.RechargeCenterActivity;
import com.zallero.daming.activity.ShopCardBindActivity;
import com.zallero.daming.activity.ShopCardDetailsActivity;
import com.zallero.daming.activity.ShopCardMainActivity;
import com.zallero.daming.activity.ShopCardRechargeActivity;
import com.zallero.daming.activity.SweepCodePageActivity;
import com.zallero.daming.activity.SweepCodePayActivity;
import com.zallero.daming.util.Md5Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The wallet screens, started as their callers start them, against the backend stand-in. */
public class WalletTest extends AppTestBase {

    /** Logs in as the seeded user through the login screen, which stores token and LoginBean. */
    private static void logIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_authCode, "123456");
        tap(login, R.id.btn_login);
        // Polls until a token appears in the app's shared preferences, which is the sign that the
        // login request has completed.
        waitFor("login", () -> App.getShare().getString("token", null) != null);
        next(login); // the portal, which this area does not go through
    }

    private static void texts(View view, List<String> into) {
        // Only text views that are shown count, so a match proves the text is visible and not just
        // inflated; buttons are text views and count too.
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** Waits until the screen shows a text view with this text. */
    private static void waitForText(Activity activity, String text) throws InterruptedException {
        waitFor("text " + text, () -> {
            List<String> shown = new ArrayList<>();
            texts(activity.getWindow().getDecorView(), shown);
            return shown.contains(text);
        });
    }

    private static void tapRight(Activity activity, int titleBar) throws InterruptedException {
        TitleBar bar = activity.findViewById(titleBar);
        // The title bar's third child is taken as its right-hand action.
        click(bar.getChildAt(2));
    }

    private static List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : server.store().table(table)) {
            // Compares as strings, so numeric fields match by their text; a row without the field
            // throws.
            if (value.equals(row.get(field).getAsString())) out.add(row);
        }
        return out;
    }

    /** The seeded user's balance on the server, summed over the accounts. */
    private static BigDecimal balance() {
        BigDecimal sum = BigDecimal.ZERO;
        // Adds the balances of all of member 10001's accounts; for example, accounts of 50.00 and
        // 35.5 give 85.50.
        for (JsonObject a : rows("wallet_accounts", "memberId", "10001")) sum = sum.add(a.get("balance").getAsBigDecimal());
        return sum;
    }

    /** Opens the scanner as the home tab does (not for a result) and shows it this code. */
    private static SweepCodePageActivity scan(String text) throws Exception {
        SweepCodePageActivity scanner = start(SweepCodePageActivity.class, intent(SweepCodePageActivity.class));
        ((ZXingView) scanner.findViewById(R.id.zxingview)).decodeBitmap(qrCode(text));
        return scanner;
    }

    /** The seeded user's payment password, whatever another test set it to. */
    private static void payPassword(String password) {
        // Stores the MD5 of the password on the member's first password row, so that the right
        // password is known regardless of what an earlier test set; this throws if the member has
        // no row.
        rows("wallet_pay_passwords", "memberId", "10001").get(0).addProperty("pwd", Md5Utils.getMD5(password));
    }

    /** Enters the amount and, in the dialog, the payment password, and confirms. */
    private static void pay(SweepCodePayActivity pay, String amount, String password) throws Exception {
        type(pay, R.id.et_sweep_code_pay_num, amount);
        tap(pay, R.id.btn_sweep_code_pay_comit);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_balance_pass)).setText(password);
        tapInDialog(R.id.btn_dialog_determine);
    }

    @Test
    public void balanceShowsTheServersFiguresAndTheLogListsTheChanges() throws Exception {
        logIn();
        BalanceActivity balance = start(BalanceActivity.class, intent(BalanceActivity.class));
        // The balance is shown as double text, so a sum of 85.50 is looked for as "85.5".
        waitForText(balance, String.valueOf(balance().doubleValue()));
        waitForText(balance, "大明物业");
        waitForText(balance, "店铺余额：35.5");

        tapRight(balance, R.id.change_record_titleBar);
        BalanceChangeRecordActivity log = started(balance, BalanceChangeRecordActivity.class);
        waitForText(log, "商城购物");
        waitForText(log, "- ￥50.00");
        waitForText(log, "+ ￥250.00");
    }

    @Test
    public void setThePaymentPasswordWithTheTextedCode() throws Exception {
        logIn();
        BalancePayPassActivity pass = start(BalancePayPassActivity.class, intent(BalancePayPassActivity.class));
        type(pass, R.id.et_balance_pass_phone, "13800000001");
        tap(pass, R.id.cdtb_balance_pass_obtain_code);
        // Waits for the server to record a code for the phone, then types that same code.
        waitFor("texted code", () -> server.store().lastCode("13800000001") != null);
        type(pass, R.id.et_balance_pass_verification_code, server.store().lastCode("13800000001"));
        type(pass, R.id.et_balance_pay_pass, "654321");
        type(pass, R.id.et_balance_password, "654312");
        // Until the code's answer arrives the screen calls the code invalid; then the entries are compared.
        View submit = pass.findViewById(R.id.btn_balance_pay_pass_comit);
        // Each round clicks and then idles the main looper so that the click's toast is posted
        // before it is read.
        waitFor("mismatch refused", () -> {
            submit.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return "输入密码不一致".equals(toast());
        });

        type(pass, R.id.et_balance_password, "654321");
        tap(pass, R.id.btn_balance_pay_pass_comit);
        waitForToast("设置成功");
        assertEquals(Md5Utils.getMD5("654321"), rows("wallet_pay_passwords", "memberId", "10001").get(0).get("pwd").getAsString());
        // A successful set uses up the texted code.
        assertNull(server.store().lastCode("13800000001"));
    }

    @Test
    public void aTopUpOrderIsCreatedAndStaysUnpaid() throws Exception {
        logIn();
        // Granted before the recharge screen starts, so any check it makes for them finds them
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE);
        BigDecimal before = balance();
        // Counts the existing balance orders, so that orders left by other tests do not upset the
        // wait below.
        int orders = rows("wallet_recharges", "kind", "balance").size();
        RechargeCenterActivity recharge = start(RechargeCenterActivity.class, intent(RechargeCenterActivity.class));
        tap(recharge, R.id.btn_recharge_center_comit);
        // An empty amount is refused before any payment choice appears.
        assertEquals("金额不能为空", toast());

        type(recharge, R.id.et_recharge_center_num, "50");
        tap(recharge, R.id.btn_recharge_center_comit);
        tapInDialog(R.id.btn_dialog_alipay);
        // The Alipay attempt fails, but it has still created an order, which is why the wait below
        // expects two new orders.
        waitForToast("支付失败!");
        tap(recharge, R.id.btn_recharge_center_comit);
        tapInDialog(R.id.btn_dialog_wechat_pay);
        waitFor("wechat order", () -> rows("wallet_recharges", "kind", "balance").size() == orders + 2);

        // Every balance order in the store, old ones included, must be for 50 and unpaid.
        for (JsonObject order : rows("wallet_recharges", "kind", "balance")) {
            assertEquals("50.0", order.get("amount").getAsString());
            assertEquals("unpaid", order.get("status").getAsString());
        }
        // Neither attempt paid, so the summed balance must be unchanged, at the same scale as
        // well.
        assertEquals(before, balance());
    }

    @Test
    public void bindAShopCardThenItsBalanceAndTransactionsShow() throws Exception {
        logIn();
        // The card screen is given its balance text as an extra, as "0.00" here, and shows it.
        Intent main = intent(ShopCardMainActivity.class).putExtra("card", "0.00");
        ShopCardMainActivity card = start(ShopCardMainActivity.class, main);
        waitForText(card, "0.00");
        tap(card, R.id.tv_bing);
        ShopCardBindActivity bind = started(card, ShopCardBindActivity.class);
        type(bind, R.id.et_number, "8800000001");
        type(bind, R.id.et_pwd, "000000");
        tap(bind, R.id.tv_bing);
        // A wrong password is refused; the same number then binds with the right password.
        waitForToast("卡号或密码错误");
        type(bind, R.id.et_pwd, "135790");
        tap(bind, R.id.tv_bing);
        waitForToast("绑定成功");
        waitForText(bind, "激活购物卡 8800000001");
        waitForText(bind, "+ ￥100.00");
        // The card screen, still alive behind the bind screen, updates to the card's 100.00.
        waitForText(card, "100.00");
        type(bind, R.id.et_number, "8800000002");
        type(bind, R.id.et_pwd, "246810");
        tap(bind, R.id.tv_bing);
        waitForText(bind, "激活购物卡 8800000002");
        // After a second card is bound, both activations are listed.
        waitForText(bind, "激活购物卡 8800000001");

        tapRight(card, R.id.top_view);
        ShopCardDetailsActivity details = started(card, ShopCardDetailsActivity.class);
        waitForText(details, "激活购物卡 8800000001");

        tap(card, R.id.tv_recharge);
        ShopCardRechargeActivity recharge = started(card, ShopCardRechargeActivity.class);
        type(recharge, R.id.et_recharge_center_num, "20");
        tap(recharge, R.id.btn_recharge_center_comit);
        tapInDialog(R.id.btn_dialog_wechat_pay);
        waitFor("card order", () -> rows("wallet_recharges", "kind", "card").size() == 1);
        assertEquals("unpaid", rows("wallet_recharges", "kind", "card").get(0).get("status").getAsString());
        // The card order is unpaid, so the card's money stays at 100.00.
        assertEquals("100.00", rows("wallet_cards", "number", "8800000001").get(0).get("money").getAsString());
    }

    @Test
    public void pointsOfEachAccountList() throws Exception {
        logIn();
        IntegralListActivity points = start(IntegralListActivity.class, intent(IntegralListActivity.class));
        // The points of each of the member's accounts are listed, as 120 and 60 here.
        waitForText(points, "店铺积分：120");
        waitForText(points, "店铺积分：60");
    }

    @Test
    public void scanAMerchantsCodeAndPayFromTheBalance() throws Exception {
        logIn();
        payPassword("123456");
        BigDecimal before = balance();
        SweepCodePageActivity scanner = scan("DM-PAY-0001");
        // The scanner finishes once it has opened the payment screen, so its finishing marks that
        // the code was accepted.
        waitFor("payment screen", scanner::isFinishing);
        SweepCodePayActivity pay = started(scanner, SweepCodePayActivity.class);
        assertEquals("本次交易支付给大明便利店", ((TextView) pay.findViewById(R.id.tv_shop_name)).getText().toString());

        pay(pay, "12.5", "111111");
        waitForToast("支付密码错误");
        // A wrong password leaves the balance unchanged.
        assertEquals(before, balance());

        pay(pay, "12.5", "123456");
        waitForToast("支付成功");
        // Compared with compareTo, because equals would fail on scale alone, for example 87.50
        // against 87.5.
        assertEquals(0, before.subtract(new BigDecimal("12.5")).compareTo(balance()));
        List<JsonObject> logs = rows("wallet_balance_logs", "type_name", "扫码支付-大明便利店");
        // The newest log for this merchant records 12.50 as two-place text, with action false.
        assertEquals("12.50", logs.get(logs.size() - 1).get("balance").getAsString());
        assertTrue(!logs.get(logs.size() - 1).get("action").getAsBoolean());
    }

    @Test
    public void aCodeThatIsNoMerchantsOpensNoPayment() throws Exception {
        logIn();
        SweepCodePageActivity scanner = scan("door-42");
        waitForToast("无效的收款码");
        // A code that is not a merchant's starts no payment screen.
        assertNull(next(scanner));
    }

    @Test
    public void payingMoreThanTheBalanceIsRefused() throws Exception {
        logIn();
        payPassword("123456");
        BigDecimal before = balance();
        // Opens the payment screen directly with the merchant's sign and name, without going
        // through the scanner.
        Intent intent = intent(SweepCodePayActivity.class).putExtra("sign", "DM-PAY-0001").putExtra("shopName", "大明便利店");
        // Asks for one more than the balance; for example, a balance of 85.50 gives "86.50".
        pay(start(SweepCodePayActivity.class, intent), before.add(BigDecimal.ONE).toPlainString(), "123456");
        waitForToast("余额不足");
        assertEquals(before, balance());
    }
}
