/*
 * Robolectric tests for the shopping flow: cart editing, checkout with coupons and with delivery
 * or pickup, address management, the cashier's ways to pay and its pay-time limit, the order tabs,
 * order details, after-sales and reviews. Each test reseeds the tables it touches and logs the
 * seeded user in. It then drives activities with the helpers here and the inherited waits and
 * taps, checking both the screen and the rows in server.store(). Started intents are not run, so
 * tests start the next activity from next(...) and return results with receiveResult. unpaidOrder
 * builds fresh payable orders by copying order 1, and row, str and wallet read the store back
 * after each step.
 */
package com.zallero.daming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.zallero.daming.activity.AfterSaleServiceModuleActivity;
import com.zallero.daming.activity.ApplyAfterSaleActivity;
import com.zallero.daming.activity.CashierPageActivity;
import com.zallero.daming.activity.CollectGoodsAddressActivity;
import com.zallero.daming.activity.NewCollectGoodsAddressActivity;
import com.zallero.daming.activity.OrderDetailsActivity;
import com.zallero.daming.activity.OrderModuleActivity;
import com.zallero.daming.activity.PublishEvaluateActivity;
import com.zallero.daming.activity.SeeOrderEvaluateActivity;
import com.zallero.daming.activity.SettlementActivity;
import com.zallero.daming.activity.SettlementCouponActivity;
import com.zallero.daming.activity.ShopCarActivity;
import com.zallero.daming.activity.UpdataCollectGoodsAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Cart, checkout, addresses, cashier, my orders, details, after-sales and reviews, against the stand-in. */
public class OrderTest extends AppTestBase {
    /**
     * The seeded user's phone; loggedIn issues its token.
     */
    private static final String PHONE = "13800000001";
    /**
     * Every table these tests write to, including the wallet tables changed by payments and
     * refunds.
     */
    private static final String[] TABLES = {"products", "product_skus", "carts", "user_addresses", "user_coupons",
            "orders", "reviews", "delivery_slots", "wallet_accounts", "wallet_cards", "wallet_card_logs", "wallet_balance_logs"};

    /** The tables these tests change, as seeded, before each test and after it for the other areas' tests. */
    @Before
    @After
    public void seededTables() {
        // Before each test for a known start, and after it so tests in other classes see seeded
        // rows.
        reseed(TABLES);
    }

    /** The user logged in as LoginActivity leaves it. */
    @Before
    public void loggedIn() {
        // The token is saved in both preference stores, so either read path sends a token the
        // server accepts.
        String token = server.store().issueToken(PHONE);
        App.sharePreferenceUtil.setStringValue("token", token);
        App.getShare().edit().putString("token", token).commit();
    }

    /**
     * Returns the store's own row, or null when no row has that id.
     */
    private static JsonObject row(String table, int id) {
        return server.store().find(table, "id", String.valueOf(id));
    }

    /** The on-screen view under root holding a TextView with this text, as the item of its list. */
    private static View item(View root, String text) {
        // Unlike the catalogue tests' version, this returns null when the text is not inside a
        // list, so a matching label outside any list does not count as a row.
        View found = withText(root, text);
        while (found != null && !(found.getParent() instanceof AdapterView || found.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        return found;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view of the dialog shown last (NiceDialog, picker). */
    private static void dialogTap(String text) throws InterruptedException {
        // Works on the dialog recorded last, so the tap that opened it must come right before.
        Dialog d = ShadowDialog.getLatestDialog();
        click(withText(d.getWindow().getDecorView(), text));
    }

    /** Picks these entries, one a column, in the picker shown last, and confirms. */
    private static void pick(String... choices) throws InterruptedException {
        // Collects every AdapterView under the last dialog in depth-first order and treats the
        // c-th one as the column for the c-th choice, so choices are given left to right.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.List<AdapterView<?>> columns = new java.util.ArrayList<>();
        lists(root, columns);
        for (int c = 0; c < choices.length; c++) {
            AdapterView<?> column = columns.get(c);
            for (int i = 0; i < column.getCount(); i++) {
                // Every matching entry is clicked. If none matches, the column keeps its current
                // selection.
                if (choices[c].equals(String.valueOf(column.getItemAtPosition(i)))) column.performItemClick(null, i, i);
            }
        }
        dialogTap("确定");
    }

    /**
     * Appends AdapterViews to out in depth-first order, including ones nested inside other lists.
     */
    private static void lists(View v, java.util.List<AdapterView<?>> out) {
        if (v instanceof AdapterView) out.add((AdapterView<?>) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Chooses a region in the address picker once the server's list has reached it. */
    private static void region(String name) throws InterruptedException {
        java.util.List<AdapterView<?>> found = new java.util.ArrayList<>();
        // Waits up to 10 seconds of wall time. Each pass sleeps 10 ms so the region request can be
        // answered, then advances the main looper by 50 ms so its callback runs, then rescans the
        // first list of the latest dialog.
        long end = System.currentTimeMillis() + 10000;
        int at = -1;
        while (at < 0) {
            assertTrue("no region " + name, System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            found.clear();
            lists(ShadowDialog.getLatestDialog().getWindow().getDecorView(), found);
            for (int i = 0; i < found.get(0).getCount(); i++) {
                // Matching uses equals against the item object itself, so the list's items must be
                // strings. The last match wins.
                if (name.equals(found.get(0).getItemAtPosition(i))) at = i;
            }
        }
        // Clicking a region loads its children into the same list, which the next region call
        // waits for.
        found.get(0).performItemClick(null, at, at);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the order tab at this index, once it is selected. */
    private static View tab(OrderModuleActivity orders, int index) {
        ((com.google.android.material.tabs.TabLayout) orders.findViewById(R.id.tab_title_order)).getTabAt(index).select();
        // Idles the main looper so the selected tab reaches the pager before its page is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = orders.findViewById(R.id.viewpager_order);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** A new order of rice and milk from store 1, unpaid, placed minutesAgo minutes ago. */
    private static int unpaidOrder(int minutesAgo) {
        // A deep copy, so the new row shares no nested items with order 1.
        JsonObject o = row("orders", 1).deepCopy();
        // The id is one past the current row count. This is the next id only while ids run 1..n;
        // with three seeded orders the first call yields 4.
        int id = server.store().table("orders").size() + 1;
        o.addProperty("id", id);
        // Removing the payment and shipping fields and setting ship_status to 1 makes the copy
        // read as placed but unpaid.
        for (String paidOrShipped : new String[]{"paid_at", "payment_method", "ship_at", "ship_data"}) o.remove(paidOrShipped);
        o.addProperty("ship_status", 1);
        // created_at is backdated by minutesAgo × 60000 ms. 0 gives an order placed now; 31 gives
        // one the cashier treats as past its pay time.
        o.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - minutesAgo * 60000L)));
        server.store().table("orders").add(o);
        return id;
    }

    private static CashierPageActivity cashier(int orderId, String price) throws InterruptedException {
        CashierPageActivity cashier = start(CashierPageActivity.class,
                intent(CashierPageActivity.class).putExtra("settlementOrderId", orderId));
        // Waits until the shown amount equals price exactly as formatted, e.g. ￥89.90 or a points
        // figure.
        waitFor("amount", () -> price.equals(text(cashier, R.id.tv_cashier_price)));
        return cashier;
    }

    /** Chooses a way to pay and pays, entering the password when one is asked for. */
    private static void pay(CashierPageActivity cashier, int way, String password) throws InterruptedException {
        tap(cashier, way);
        tap(cashier, R.id.tv_cashier_payment);
        // A null password skips the dialog, for ways that ask for none (WeChat, points).
        if (password != null) {
            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_balance_pass)).setText(password);
            dialogTap("确定");
        }
    }

    /** The balance or points of the user's first account, the money of the first shop card. */
    private static String wallet(String field) {
        // money is read from the first shop card, and any other field from the first account.
        // Stripping trailing zeros turns 110.10 into 110.1 and 0.00 into 0.
        String table = "money".equals(field) ? "wallet_cards" : "wallet_accounts";
        return server.store().table(table).get(0).get(field).getAsBigDecimal().stripTrailingZeros().toPlainString();
    }

    private static String str(JsonObject o, String key) {
        // Returns null for a missing key or a JSON null, so assertNull can check that a field was
        // never set.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    @Test
    public void cartQuantityChangeAndDeleteAndTheTotalFollows() throws Exception {
        ShopCarActivity cart = start(ShopCarActivity.class, intent(ShopCarActivity.class));
        waitFor("cart", () -> item(screen(cart), "有机苹果") != null);
        // With nothing selected, delete only shows a toast and opens no confirmation.
        click(cart.findViewById(R.id.iv_shop_car_delete));
        assertEquals("没有要删除的商品", toast());

        ExpandableListView list = cart.findViewById(R.id.elv_shopping_car);
        // The first group object is kept so that the reload after the quantity change can be
        // detected by identity.
        Object loaded = list.getExpandableListAdapter().getGroup(0);
        // Adding once takes the apples' cart row 2 to amount 3, both in the store and on screen.
        click(item(screen(cart), "有机苹果").findViewById(R.id.btn_number_add));
        waitFor("reload", () -> list.getExpandableListAdapter().getGroup(0) != loaded);
        assertEquals(3, row("carts", 2).get("amount").getAsInt());
        assertEquals("3", ((TextView) item(screen(cart), "有机苹果").findViewById(R.id.tv_number_add_sub)).getText().toString());
        click(item(screen(cart), "有机苹果").findViewById(R.id.iv_select_child));
        // The total follows the selection. Apples alone: 3 × 12.50 = 37.50. Adding rice at 39.90
        // gives 77.40. Unselecting the apples leaves 39.90.
        assertEquals("¥37.50", text(cart, R.id.tv_shop_car_price));
        click(item(screen(cart), "东北大米 5kg").findViewById(R.id.iv_select_child));
        assertEquals("¥77.40", text(cart, R.id.tv_shop_car_price));
        click(item(screen(cart), "有机苹果").findViewById(R.id.iv_select_child));
        assertEquals("¥39.90", text(cart, R.id.tv_shop_car_price));

        // Deleting the selected rice asks for confirmation, removes cart row 1 and reloads the
        // list with only the apples.
        click(cart.findViewById(R.id.iv_shop_car_delete));
        dialogTap("确定");
        waitForToast("删除成功");
        assertNull(row("carts", 1));
        waitFor("reload", () -> item(screen(cart), "东北大米 5kg") == null && item(screen(cart), "有机苹果") != null);
    }

    @Test
    public void productsOfTwoStoresAreNotCheckedOutTogether() throws Exception {
        ShopCarActivity cart = start(ShopCarActivity.class, intent(ShopCarActivity.class));
        waitFor("cart", () -> item(screen(cart), "有机苹果") != null);
        click(item(screen(cart), "有机苹果").findViewById(R.id.iv_select_child));
        ((ExpandableListView) cart.findViewById(R.id.elv_shopping_car)).scrollListBy(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(item(screen(cart), "矿泉水 550ml").findViewById(R.id.iv_select_child));
        tap(cart, R.id.tv_settlement);
        // Rows from two stores block checkout with a toast, and no screen is started.
        assertEquals("只可以选择一个商店", toast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void checkoutTwoItemsWithAddressAndCouponTheTotalIsTheServers() throws Exception {
        ShopCarActivity cart = start(ShopCarActivity.class, intent(ShopCarActivity.class));
        waitFor("cart", () -> item(screen(cart), "有机苹果") != null);
        click(item(screen(cart), "东北大米 5kg").findViewById(R.id.iv_select_child));
        click(item(screen(cart), "有机苹果").findViewById(R.id.iv_select_child));
        tap(cart, R.id.tv_settlement);
        SettlementActivity checkout = start(SettlementActivity.class, next(cart));
        // Rice 39.90 plus two apples at 12.50 is 64.90. With 5.00 freight the shown total is
        // 69.90.
        waitFor("freight", () -> "运费:￥5.00".equals(text(checkout, R.id.tv_settlement_freight)));
        assertEquals("张三", text(checkout, R.id.tv_item_address_name));
        assertEquals("¥69.90", text(checkout, R.id.tv_settlement_price));

        tap(checkout, R.id.ll_clip_coupons_layout);
        Intent toCoupons = next(checkout);
        SettlementCouponActivity coupons = start(SettlementCouponActivity.class, toCoupons);
        waitFor("coupons", () -> item(screen(coupons), "全场9折") != null);
        // The first coupon is refused with a toast. The second is returned to checkout and takes
        // 10.00 off, leaving 59.90.
        click(item(screen(coupons), "全场9折"));
        assertEquals("不满足要求", toast());
        click(item(screen(coupons), "满50减10"));
        shadowOf(checkout).receiveResult(toCoupons, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("¥59.90", text(checkout, R.id.tv_settlement_price));

        tap(checkout, R.id.tv_time);
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        // There are two columns, the date and then the slot. The field shows them separated by two
        // spaces, while the saved order uses one.
        pick(tomorrow, "14:00-18:00");
        assertEquals(tomorrow + "  14:00-18:00", text(checkout, R.id.tv_time));
        tap(checkout, R.id.tv_settlement);
        // The new order gets id 4. It records 64.90 of goods, the 10.00 coupon and 59.90 to pay,
        // marks user coupon 1 used, removes cart row 1 and leaves product 1 at stock 49.
        waitFor("order", () -> row("orders", 4) != null);
        JsonObject order = row("orders", 4);
        assertEquals("64.90", str(order, "product_amount"));
        assertEquals("10.00", str(order, "coupon_amount"));
        assertEquals("59.90", str(order, "pay_amount"));
        assertEquals(tomorrow + " 14:00-18:00", str(order, "delivery_time"));
        assertTrue(server.store().find("user_coupons", "pivot_id", "1").get("used").getAsBoolean());
        assertNull(row("carts", 1));
        assertEquals(49, row("products", 1).get("stock").getAsInt());
        // Checkout then opens the cashier with the new id as settlementOrderId, and the cashier
        // shows the same 59.90.
        Intent toCashier = next(checkout);
        assertEquals(4, toCashier.getIntExtra("settlementOrderId", 0));
        CashierPageActivity cashier = start(CashierPageActivity.class, toCashier);
        waitFor("amount", () -> "￥59.90".equals(text(cashier, R.id.tv_cashier_price)));
    }

    @Test
    public void pickupNeedsNoAddressAndPaysNoFreight() throws Exception {
        for (JsonObject slot : server.store().table("delivery_slots")) slot.addProperty("title", "00:00-23:59"); // all begun today
        ShopCarActivity cart = start(ShopCarActivity.class, intent(ShopCarActivity.class));
        waitFor("cart", () -> item(screen(cart), "有机苹果") != null);
        ((ExpandableListView) cart.findViewById(R.id.elv_shopping_car)).setSelectedGroup(1);
        waitFor("scrolled", () -> item(screen(cart), "矿泉水 550ml") != null);
        click(item(screen(cart), "矿泉水 550ml").findViewById(R.id.iv_select_child));
        tap(cart, R.id.tv_settlement);
        SettlementActivity checkout = start(SettlementActivity.class, next(cart));
        waitFor("freight", () -> "运费:￥3.00".equals(text(checkout, R.id.tv_settlement_freight)));
        // Because every slot has begun today, picking today's date is expected to leave the time
        // field as it was.
        String time = text(checkout, R.id.tv_time);
        tap(checkout, R.id.tv_time);
        pick(java.time.LocalDate.now().toString());
        assertEquals(time, text(checkout, R.id.tv_time));
        tap(checkout, R.id.ll_delivery_layout);
        // Switching to pickup zeroes the freight, leaving 6.00 for the water, and shows the
        // store's name in place of an address. The order is then saved with freight 0.00 and no
        // address.
        pick("自提");
        assertEquals("运费:￥0.00", text(checkout, R.id.tv_settlement_freight));
        assertEquals("¥6.00", text(checkout, R.id.tv_settlement_price));
        assertEquals("社区便利店", text(checkout, R.id.tv_item_address_store_name));
        tap(checkout, R.id.tv_settlement);
        waitFor("order", () -> row("orders", 4) != null);
        JsonObject order = row("orders", 4);
        assertEquals("0.00", str(order, "freight_amount"));
        assertEquals("6.00", str(order, "pay_amount"));
        assertNull(str(order, "address"));
    }

    @Test
    public void addEditDefaultAndDeleteAnAddress() throws Exception {
        CollectGoodsAddressActivity list = start(CollectGoodsAddressActivity.class, intent(CollectGoodsAddressActivity.class));
        waitFor("list", () -> item(screen(list), "张三") != null);
        click(withText(screen(list), "新增"));
        NewCollectGoodsAddressActivity add = start(NewCollectGoodsAddressActivity.class, next(list));
        type(add, R.id.etv_phone_number, "13900000009");
        type(add, R.id.etv_detaile_address, "幸福小区1号楼");
        click(withText(screen(add), "保存"));
        // Saving without a contact name is refused with a toast, even though the phone and detail
        // are filled in.
        assertEquals("请输入收货人昵称", toast());
        type(add, R.id.etv_collect_goods_user, "李四");
        tap(add, R.id.ll_choose_city_layout);
        // Each region call waits for the picker to load the next level before clicking. The field
        // then shows the three names separated by spaces.
        region("陕西省");
        region("西安市");
        region("未央区");
        assertEquals("陕西省 西安市 未央区", text(add, R.id.tv_province_city));
        tap(add, R.id.ll_choice_address_type);
        // Choosing the other address type hides the city chooser. The ordinary type is chosen
        // again before saving so the picked region is kept.
        pick("曲江新城");
        assertEquals(View.GONE, add.findViewById(R.id.ll_choose_city_layout).getVisibility());
        tap(add, R.id.ll_choice_address_type);
        pick("普通地址");
        // Marking the new address as default clears address 1's default flag, which the checks
        // below confirm.
        tap(add, R.id.ll_default_address_layout);
        click(withText(screen(add), "保存"));
        dialogTap("确定");
        waitForToast("新增成功");
        JsonObject added = row("user_addresses", 2);
        assertEquals("李四", str(added, "contact_name"));
        // The picked district is stored as district_id 5.
        assertEquals("5", str(added, "district_id"));
        assertTrue(added.get("is_default").getAsBoolean());
        assertTrue(!row("user_addresses", 1).get("is_default").getAsBoolean());

        CollectGoodsAddressActivity again = start(CollectGoodsAddressActivity.class, intent(CollectGoodsAddressActivity.class));
        waitFor("new address", () -> item(screen(again), "李四") != null);
        // The list row joins province, city, district and detail with no separators.
        assertEquals("陕西省西安市未央区幸福小区1号楼",
                ((TextView) item(screen(again), "李四").findViewById(R.id.tv_item_details_address)).getText().toString());
        click(item(screen(again), "李四").findViewById(R.id.tv_item_address_updata));
        UpdataCollectGoodsAddressActivity edit = start(UpdataCollectGoodsAddressActivity.class, next(again));
        waitFor("loaded", () -> "李四".equals(text(edit, R.id.etv_collect_goods_user)));
        type(edit, R.id.etv_collect_goods_user, "李四娘");
        click(withText(screen(edit), "保存"));
        dialogTap("确定");
        waitForToast("编辑成功~");
        assertEquals("李四娘", str(row("user_addresses", 2), "contact_name"));

        // The editor is reopened by addressId 2 directly. Deleting this default address makes
        // address 1 the default again.
        UpdataCollectGoodsAddressActivity delete = start(UpdataCollectGoodsAddressActivity.class,
                intent(UpdataCollectGoodsAddressActivity.class).putExtra("addressId", 2));
        waitFor("loaded", () -> "李四娘".equals(text(delete, R.id.etv_collect_goods_user)));
        tap(delete, R.id.tv_delete_address);
        dialogTap("确定");
        waitForToast("删除成功~");
        assertNull(row("user_addresses", 2));
        assertTrue(row("user_addresses", 1).get("is_default").getAsBoolean());
    }

    @Test
    public void payWithTheBalanceAndPasswordWhileWeChatStaysUnpaid() throws Exception {
        int id = unpaidOrder(0);
        // The new order is a copy of order 1, so it costs ￥89.90.
        CashierPageActivity cashier = cashier(id, "￥89.90");
        // WeChat pay is unavailable here: a toast is shown and paid_at stays unset.
        pay(cashier, R.id.rbt_cashier_wechat, null);
        waitForToast("支付不可用，未支付");
        assertNull(str(row("orders", id), "paid_at"));

        pay(cashier, R.id.rbt_cashier_balance, "654321");
        waitForToast("支付密码错误");
        // The wrong password leaves the balance at 200.
        assertEquals("200", wallet("balance"));
        pay(cashier, R.id.rbt_cashier_balance, "123456");
        waitForToast("支付成功!");
        assertEquals("余额", str(row("orders", id), "payment_method"));
        // 200 − 89.90 = 110.10, read back as 110.1. Paying then opens the order list.
        assertEquals("110.1", wallet("balance"));
        assertEquals(OrderModuleActivity.class.getName(), next(cashier).getComponent().getClassName());

        int more = unpaidOrder(0);
        // A second order raised to 120.00 costs more than the 110.10 left. The test expects the
        // first account to end at 0 and the second account at 25.6 once it is paid.
        row("orders", more).addProperty("pay_amount", "120.00");
        pay(cashier(more, "￥120.00"), R.id.rbt_cashier_balance, "123456");
        waitFor("paid", () -> str(row("orders", more), "paid_at") != null);
        assertEquals("0", wallet("balance"));
        assertEquals("25.6", server.store().table("wallet_accounts").get(1).get("balance").getAsBigDecimal().stripTrailingZeros().toPlainString());
    }

    @Test
    public void pointsPayAPointsOrderAndTheShopCardPaysOthers() throws Exception {
        // Pointing the item at product 5 and setting can_points makes the order payable with
        // points. Its 15.00 shows as 150.0 points, ten per unit of money, and the balance option
        // is hidden.
        int points = unpaidOrder(0);
        JsonObject order = row("orders", points);
        order.getAsJsonArray("items").get(0).getAsJsonObject().addProperty("product_id", 5);
        order.addProperty("pay_amount", "15.00");
        order.addProperty("can_points", true);
        CashierPageActivity cashier = cashier(points, "150.0积分");
        assertTrue(!cashier.findViewById(R.id.ll_cashier_balance_layout).isShown());
        pay(cashier, R.id.rbt_cashier_integral, null);
        waitForToast("支付成功!");
        // Paying with points empties the first account's points, and the second account's points
        // are expected at 30.
        assertEquals("0", wallet("point"));
        assertEquals(30, server.store().table("wallet_accounts").get(1).get("point").getAsInt());

        int card = unpaidOrder(0);
        CashierPageActivity second = cashier(card, "￥89.90");
        // An ordinary order hides the points option.
        assertTrue(!second.findViewById(R.id.ll_cashier_integral_layout).isShown());
        pay(second, R.id.rbt_shopcard, "123456");
        // The card is refused until its memberId is set to 10001. After that, 100 − 89.90 leaves
        // 10.1 on it.
        waitForToast("购物卡余额不足");
        server.store().table("wallet_cards").get(0).addProperty("memberId", "10001");
        pay(second, R.id.rbt_shopcard, "123456");
        waitForToast("支付成功!");
        assertEquals("购物卡", str(row("orders", card), "payment_method"));
        assertEquals("10.1", wallet("money"));
    }

    @Test
    public void anUnpaidOrderPastItsPayTimeIsCancelled() throws Exception {
        // Backdated 31 minutes, the order is closed as soon as the cashier loads it. The cashier
        // then finishes itself, and product 1's stock is expected at 51.
        int id = unpaidOrder(31);
        CashierPageActivity cashier = start(CashierPageActivity.class,
                intent(CashierPageActivity.class).putExtra("settlementOrderId", id));
        waitFor("time over", cashier::isFinishing);
        assertTrue(row("orders", id).get("closed").getAsBoolean());
        assertEquals(51, row("products", 1).get("stock").getAsInt());
    }

    @Test
    public void ordersMoveBetweenTabsAsTheyAreCancelledOrReceived() throws Exception {
        int id = unpaidOrder(0);
        OrderModuleActivity orders = start(OrderModuleActivity.class, intent(OrderModuleActivity.class));
        // Tab 1 lists unpaid orders. Cancelling the new order closes it, removes it from tab 1 and
        // shows it as cancelled in tab 0.
        waitFor("unpaid", () -> withText(tab(orders, 1), "取消订单") != null);
        click(withText(tab(orders, 1), "取消订单"));
        waitForToast("操作成功");
        assertTrue(row("orders", id).get("closed").getAsBoolean());
        waitFor("gone from unpaid", () -> withText(tab(orders, 1), "取消订单") == null);
        waitFor("cancelled in all", () -> withText(tab(orders, 0), "订单取消") != null);

        // Tab 3 holds the shipped order 1. Confirming receipt sets its ship_status to 3 and
        // removes it from tab 3.
        waitFor("shipped", () -> withText(tab(orders, 3), "确认收货") != null);
        click(withText(tab(orders, 3), "确认收货"));
        waitFor("received", () -> row("orders", 1).get("ship_status").getAsInt() == 3);
        waitFor("gone from shipped", () -> withText(tab(orders, 3), "确认收货") == null);
        waitFor("to review", () -> withText(tab(orders, 4), "评价") != null);
        // The first review button in tab 4 opens PublishEvaluateActivity for order 3.
        click(withText(tab(orders, 4), "评价"));
        Intent review = next(orders);
        assertEquals(PublishEvaluateActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(3, review.getIntExtra("orderId", 0));
    }

    @Test
    public void orderDetailsShow() throws Exception {
        OrderDetailsActivity details = start(OrderDetailsActivity.class,
                intent(OrderDetailsActivity.class).putExtra("orderDetailsId", 1));
        waitFor("details", () -> "已发货".equals(text(details, R.id.tv_order_state)));
        assertEquals("张三", text(details, R.id.tv_item_address_name));
        // Goods 84.90 plus freight 5.00 gives 89.90 actually paid.
        assertEquals("￥84.90", text(details, R.id.tv_commodity_total_price));
        assertEquals("￥5.00", text(details, R.id.tv_freight));
        assertEquals("￥89.90", text(details, R.id.tv_actual_payment));
        assertEquals("SF100200300", text(details, R.id.tv_express_number));
        waitFor("goods", () -> withText(screen(details), "纯牛奶 250ml×12") != null);
        // The copy button puts the order number on the system clipboard and shows a toast.
        tap(details, R.id.tv_order_num_copy_two);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("20261217000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void applyForAfterSalesWithATrackingNumber() throws Exception {
        AfterSaleServiceModuleActivity afterSales = start(AfterSaleServiceModuleActivity.class,
                intent(AfterSaleServiceModuleActivity.class));
        waitFor("after-sales", () -> withText(screen(afterSales), "填写退货物流") != null);
        // The return-shipping button belongs to after-sale 2 and opens the apply screen with that
        // id.
        click(withText(screen(afterSales), "填写退货物流"));
        Intent toApply = next(afterSales);
        assertEquals(2, toApply.getIntExtra("afterSaleId", 0));
        ApplyAfterSaleActivity apply = start(ApplyAfterSaleActivity.class, toApply);
        type(apply, R.id.et_express_name, "顺丰速运");
        // Submitting without a tracking number is refused. Once it is entered, order 2 gets
        // refund_status 3 and the number as refund_ship_num.
        tap(apply, R.id.tv_apply_submission);
        assertEquals("请填写快递单号", toast());
        type(apply, R.id.et_express_code, "SF900800700");
        tap(apply, R.id.tv_apply_submission);
        waitForToast("提交成功!");
        assertEquals(3, row("orders", 2).get("refund_status").getAsInt());
        assertEquals("SF900800700", str(row("orders", 2), "refund_ship_num"));
    }

    @Test
    public void reviewAnOrderWithStarsTextAndAPhotoThenSeeIt() throws Exception {
        PublishEvaluateActivity review = start(PublishEvaluateActivity.class,
                intent(PublishEvaluateActivity.class).putExtra("orderId", 3));
        waitFor("items", () -> item(screen(review), "纯牛奶 250ml×12") != null);
        // Both items get five stars, but only the rice gets text at first, so publishing is
        // refused until the milk has text too.
        for (String name : new String[]{"东北大米 5kg", "纯牛奶 250ml×12"}) {
            ((RatingBar) item(screen(review), name).findViewById(R.id.item_ratingbar_evaluate)).setRating(5);
        }
        type(review, R.id.et_item_publish_evaluate_content, "米很香");
        click(withText(screen(review), "发布"));
        assertEquals("还有商品未评论", toast());
        ((TextView) item(screen(review), "纯牛奶 250ml×12").findViewById(R.id.et_item_publish_evaluate_content)).setText("奶很新鲜");

        // Adds a photo to the rice. The album choice starts a picker intent, and the test answers
        // it with a small file written to the cache dir.
        click(item(screen(review), "东北大米 5kg").findViewById(R.id.tv_grid_add));
        dialogTap("从相册选择");
        java.io.File photo = new java.io.File(review.getCacheDir(), "rice.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(review).receiveResult(next(review), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The next step waits for this toast, so the photo is ready before anything else is
        // tapped.
        waitForToast("图片准备完毕");
        // A photo taken off the milk's grid again is not sent with its review.
        click(item(screen(review), "纯牛奶 250ml×12").findViewById(R.id.tv_grid_add));
        dialogTap("从相册选择");
        shadowOf(review).receiveResult(next(review), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitForToast("图片准备完毕");
        click(item(screen(review), "纯牛奶 250ml×12").findViewById(R.id.tv_grid_delete));
        // Publishing asks for confirmation, marks order 3 reviewed and stores one review per
        // product, two in all.
        click(withText(screen(review), "发布"));
        dialogTap("确定");
        waitForToast("评论完成");
        assertTrue(row("orders", 3).get("reviewed").getAsBoolean());
        assertEquals(2, server.store().table("reviews").size());

        SeeOrderEvaluateActivity see = start(SeeOrderEvaluateActivity.class,
                intent(SeeOrderEvaluateActivity.class).putExtra("orderId", 3));
        waitFor("reviews", () -> withText(screen(see), "奶很新鲜") != null);
        // The rice review shows five stars and one image. The milk review shows none, since its
        // photo was deleted before publishing.
        View rice = item(screen(see), "米很香");
        assertEquals(5f, ((RatingBar) rice.findViewById(R.id.item_ratingbar_see_evaluate)).getRating(), 0f);
        assertEquals(1, ((ViewGroup) rice.findViewById(R.id.multiimageview_see_evaluate_image)).getChildCount());
        assertEquals(0, ((ViewGroup) item(screen(see), "奶很新鲜").findViewById(R.id.multiimageview_see_evaluate_image)).getChildCount());
    }
}
