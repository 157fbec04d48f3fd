/*
 * Robolectric tests that drive the life-service screens (water, dry cleaning and housekeeping
 * catalogues, service stores, settlement, the cashier, and the service and water order lists) and
 * check both what the screens show and the rows left in server.store(). Each test starts from
 * reseeded tables and a logged-in user at site DM001, and launches one activity. It then moves
 * from screen to screen with the helpers here (item, pick, tab, details, payWith) together with
 * the inherited waits and taps. Robolectric records started intents without running them, so tests
 * start the next activity themselves and feed results back with receiveResult.
 */
package com.zallero.daming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zallero.daming.activity.CashierPageActivity;
import com.zallero.daming.activity.DeliverWaterActivity;
import com.zallero.daming.activity.DeliverWaterDetailsActivity;
import com.zallero.daming.activity.DryCleaningActivity;
import com.zallero.daming.activity.GiveWaterOrderModuleActivity;
import com.zallero.daming.activity.HomeServiceOrderModuleActivity;
import com.zallero.daming.activity.HousekeepingActivity;
import com.zallero.daming.activity.OrderServiceActivity;
import com.zallero.daming.activity.ServiceDetailsActivity;
import com.zallero.daming.activity.ServiceOrderDetailsActivity;
import com.zallero.daming.activity.ServicePageTypeOneActivity;
import com.zallero.daming.activity.ServiceSettlementActivity;
import com.zallero.daming.activity.ServiceShopPageActivity;
import com.zallero.daming.activity.SettlementAddressActivity;
import com.zallero.daming.fragment.ServiceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Water, dry cleaning, housekeeping, service stores, booking and service orders, against the stand-in. */
public class LifeTest extends AppTestBase {
    /**
     * Every table the tests in this class write to. reseed restores exactly these, so a change a
     * test makes to any other table would carry over into later tests.
     */
    private static final String[] TABLES = {"serves", "serve_skus", "serve_orders", "user_addresses", "orders",
            "wallet_accounts", "wallet_balance_logs", "wallet_cards", "wallet_card_logs", "favorites"};

    /** The tables these tests change, as seeded, before each test and after it for the other areas' tests. */
    @Before
    @After
    public void seededTables() {
        // Running before each test gives every test the same starting rows. Running after it
        // leaves seeded rows for tests in other classes that share the same server.
        reseed(TABLES);
    }

    /** The user logged in as LoginActivity leaves it, with the site CityLocationActivity chose. */
    @Before
    public void loggedIn() {
        // The token is issued for the seeded user's phone and saved under "token" in both
        // preference stores, so whichever one the app reads, it sends a token the server accepts.
        String token = server.store().issueToken("13800000001");
        App.sharePreferenceUtil.setStringValue("token", token);
        App.getShare().edit().putString("token", token).commit();
        // The site is set both on App and as the saved opCode, so screens reading either get
        // DM001.
        App.setSiteCode("DM001");
        App.sharePreferenceUtil.setStringValue("opCode", "DM001");
    }

    /**
     * Returns the store's own row, so tests both read it and change it in place. The unpaid-order
     * tests clear paid_at on it and later read the cashier's changes from the same object. Null
     * when no row has that id.
     */
    private static JsonObject order(int id) {
        return server.store().find("serve_orders", "id", String.valueOf(id));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown view under root holding a TextView with this text, as the item of its list (or the text view). */
    private static View item(View root, String text) {
        // Climbs from the matching TextView until its parent is a RecyclerView or AdapterView, so
        // the returned view is the list row and the row's own child ids can be looked up. If the
        // text sits outside any list, the TextView itself is returned. If withText finds nothing,
        // the result is null.
        View found = withText(root, text);
        View row = found;
        while (row != null && !(row.getParent() instanceof RecyclerView || row.getParent() instanceof AdapterView)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        return row != null ? row : found;
    }

    private static void waitForItem(View root, String text) throws InterruptedException {
        // Polls until a row (or plain view) showing this text appears, and labels a timeout with
        // the text.
        waitFor(text, () -> item(root, text) != null);
    }

    /** Picks this entry in the one-column picker shown last, and confirms. */
    private static void pick(String choice) throws InterruptedException {
        // Uses the dialog Robolectric recorded last, so it must be called right after the tap that
        // opens the picker.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AdapterView<?> column = column(root);
        for (int i = 0; i < column.getCount(); i++) {
            // Every entry whose string form equals the choice is clicked. If none matches, nothing
            // is clicked and confirming keeps the picker's current selection.
            if (choice.equals(String.valueOf(column.getItemAtPosition(i)))) column.performItemClick(null, i, i);
        }
        click(withText(root, "确定"));
    }

    /**
     * Depth-first search that returns the first AdapterView under v, or null when there is none.
     * pick relies on the one-column picker's list being the first one found.
     */
    private static AdapterView<?> column(View v) {
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> found = column(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page of an order screen's tab, once that tab is selected. */
    private static View tab(Activity orders, int tabs, int pager, int index) {
        ((TabLayout) orders.findViewById(tabs)).getTabAt(index).select();
        // Idles the main looper so the tab change reaches the ViewPager before the page is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = orders.findViewById(pager);
        // Takes the fragment from the adapter's getItem at the same index and returns its view,
        // which callers then search for rows.
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
    }

    /** Opens an item's details from a catalogue and its spec popup. */
    private static DeliverWaterDetailsActivity details(Activity catalogue, String item) throws InterruptedException {
        // Clicks the catalogue row and takes the details screen it started. It waits until the
        // name field shows the item, then taps book so the spec popup is open for the caller.
        click(item(screen(catalogue), item));
        DeliverWaterDetailsActivity details = started(catalogue, DeliverWaterDetailsActivity.class);
        waitFor("details", () -> item.equals(text(details, R.id.tv_serivce_details_name)));
        tap(details, R.id.btn_service_book);
        return details;
    }

    @Test
    public void waterCatalogueListsACategorysItemsAndBookingNeedsASpec() throws Exception {
        DeliverWaterActivity water = start(DeliverWaterActivity.class, intent(DeliverWaterActivity.class));
        // The default category lists the barrel water. After switching to the bottled category,
        // the barrel item must be gone, which shows the list is replaced and not appended to.
        waitForItem(screen(water), "桶装水 18.9L");
        click(item(screen(water), "瓶装水"));
        waitForItem(screen(water), "瓶装矿泉水 550ml×24");
        assertNull(item(screen(water), "桶装水 18.9L"));
        assertEquals("￥36.00", text(water, R.id.tv_item_give_water_price));
        click(item(screen(water), "桶装水"));
        waitForItem(screen(water), "桶装水 18.9L");

        DeliverWaterDetailsActivity details = details(water, "桶装水 18.9L");
        // Placing the order before choosing a spec is refused with a toast, and no screen is
        // started.
        click(popup().findViewById(R.id.btn_pop_place_order));
        assertEquals("请选择预约规格", toast());
        assertNull(next(details));
    }

    @Test
    public void dryCleaningItemsOpenFromTheGenericItemRoute() throws Exception {
        DryCleaningActivity wash = start(DryCleaningActivity.class, intent(DryCleaningActivity.class));
        waitForItem(screen(wash), "西装干洗");
        click(item(screen(wash), "鞋类清洗"));
        waitForItem(screen(wash), "运动鞋清洗");

        DeliverWaterDetailsActivity details = details(wash, "运动鞋清洗");
        assertEquals("￥25.00", text(details, R.id.tv_service_details_price));
        View add = popup().findViewById(R.id.btn_number_add);
        // From quantity 1, four taps reach the maximum of 5. The fifth tap is refused with the
        // over-maximum toast and the count stays 5, which the settlement intent then carries as
        // serviceNum.
        for (int i = 0; i < 4; i++) click(add);
        click(add);
        assertEquals("超过最大购买数:5", toast());
        click(popup().findViewById(R.id.btn_pop_place_order));
        Intent toSettlement = next(details);
        assertEquals(5, toSettlement.getIntExtra("serviceNum", 0));
        // The item's id goes to settlement as productsID.
        assertEquals(4, toSettlement.getIntExtra("productsID", 0));
    }

    @Test
    public void housekeepingCatalogueListsItsItems() throws Exception {
        HousekeepingActivity home = start(HousekeepingActivity.class, intent(HousekeepingActivity.class));
        waitForItem(screen(home), "家庭日常保洁");
        click(item(screen(home), "家电清洗"));
        waitForItem(screen(home), "空调清洗");
        // The loading dialog shown while the category loads must be closed once its items have
        // arrived.
        assertTrue("loading closed", !ShadowDialog.getLatestDialog().isShowing());

        DeliverWaterDetailsActivity details = details(home, "空调清洗");
        // At the minimum quantity of 1, subtracting is refused and the count stays 1.
        click(popup().findViewById(R.id.btn_number_sub));
        assertEquals("购买数量不能小于:1", toast());
        assertEquals("1", ((TextView) popup().findViewById(R.id.tv_number_add_sub)).getText().toString());
    }

    @Test
    public void bookAnItemWithDateSlotAndAddressReachesTheCashierWithTheServersAmount() throws Exception {
        // Clearing the default flag on address 1 means settlement opens with no address, so the
        // first submit is refused until one is chosen.
        server.store().find("user_addresses", "id", "1").addProperty("is_default", false);
        // giveWaterId 1 with serviceType 1 opens the water item's details directly, without going
        // through a catalogue.
        DeliverWaterDetailsActivity details = start(DeliverWaterDetailsActivity.class, intent(DeliverWaterDetailsActivity.class)
                .putExtra("giveWaterId", 1).putExtra("serviceType", 1));
        waitFor("details", () -> "桶装水 18.9L".equals(text(details, R.id.tv_serivce_details_name)));
        tap(details, R.id.ll_service_sku_layout);
        // Choosing the package spec (sku 2) and adding once gives quantity 2.
        click(item(popup(), "5桶套餐"));
        click(popup().findViewById(R.id.btn_number_add));
        click(popup().findViewById(R.id.btn_pop_place_order));
        ServiceSettlementActivity settlement = started(details, ServiceSettlementActivity.class);

        // The date picker's entries must equal LocalDate's yyyy-MM-dd form for tomorrow's string
        // to match one.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        tap(settlement, R.id.ll_service_date_layout);
        pick(tomorrow);
        tap(settlement, R.id.ll_subscribe_time_layout);
        pick("14:00-18:00");
        type(settlement, R.id.etv_settlement_count, "放门口");
        tap(settlement, R.id.tv_service_settlement);
        assertEquals("请选择预约地址", toast());

        tap(settlement, R.id.rl_service_settlement_address);
        Intent toAddresses = next(settlement);
        SettlementAddressActivity addresses = start(SettlementAddressActivity.class, toAddresses);
        waitForItem(screen(addresses), "张三");
        click(item(screen(addresses), "张三"));
        // Hands the address screen's result to settlement by hand, because the two activities were
        // started separately and no result is routed between them.
        shadowOf(settlement).receiveResult(toAddresses, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitFor("address", () -> "张三".equals(text(settlement, R.id.tv_item_address_name)));
        tap(settlement, R.id.tv_service_settlement);

        CashierPageActivity[] cashier = new CashierPageActivity[1];
        // The one-element array lets the lambda hand back the cashier it started. nextCashier
        // returns null until settlement has started its next screen.
        waitFor("cashier", () -> (cashier[0] = nextCashier(settlement)) != null);
        // The amount must come from the server: ￥190.00 for quantity 2, i.e. 95.00 a package.
        waitFor("amount", () -> "￥190.00".equals(text(cashier[0], R.id.tv_cashier_price)));
        // The booking is expected under id 100004. Date and slot are joined by one space in
        // serve_time, and the typed remark is saved.
        JsonObject booked = order(100004);
        assertEquals("water", booked.get("serve_type").getAsString());
        assertEquals(2, booked.getAsJsonArray("items").get(0).getAsJsonObject().get("serve_sku_id").getAsInt());
        assertEquals(tomorrow + " 14:00-18:00", booked.get("serve_time").getAsString());
        assertEquals("放门口", booked.get("remark").getAsString());
        // The booked quantity is taken off sku 2's stock, which ends at 18.
        assertEquals(18, server.store().find("serve_skus", "id", "2").get("stock").getAsInt());
    }

    private static CashierPageActivity nextCashier(Activity from) {
        // Returns null while nothing has been started yet. Otherwise it checks that the cashier
        // was asked for type 1, the same value the service-order cashier tests pass, and starts
        // it.
        Intent intent = next(from);
        if (intent == null) return null;
        assertEquals(1, intent.getIntExtra("type", 0));
        return start(CashierPageActivity.class, intent);
    }

    @Test
    public void theServiceTabsStoresAStoresServicesTheirDetailsAndBooking() throws Exception {
        // ServiceFragment is hosted in a bare FragmentActivity so its category grid can be driven
        // without the app's main screen.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ServiceFragment()).commitNow();
        waitForItem(screen(home), "家政");
        assertNotNull(item(screen(home), "报修维护"));
        click(item(screen(home), "家政"));
        ServicePageTypeOneActivity stores = started(home, ServicePageTypeOneActivity.class);
        waitForItem(screen(stores), "洁净家政");
        // The store list opened from the housekeeping category must not include the water station,
        // so stores are filtered by the chosen category.
        assertNull(item(screen(stores), "大明水站"));
        click(item(screen(stores), "洁净家政"));
        ServiceShopPageActivity shop = started(stores, ServiceShopPageActivity.class);
        waitFor("store", () -> "地址: 大明花园西门商铺5号".equals(text(shop, R.id.tv_shop_page_address)));
        waitForItem(screen(shop), "家庭日常保洁");
        tap(shop, R.id.iv_shop_collection);
        waitForToast("收藏成功");
        // Collecting the store must leave a favorites row whose target_id is 102.
        assertNotNull(server.store().find("favorites", "target_id", "102"));
        click(item(screen(shop), "深度清洁"));
        waitForItem(screen(shop), "厨房深度清洁");

        click(item(screen(shop), "厨房深度清洁"));
        ServiceDetailsActivity details = started(shop, ServiceDetailsActivity.class);
        waitFor("details", () -> "洁净家政".equals(text(details, R.id.tv_shop_name)));
        assertEquals("厨房深度清洁", text(details, R.id.tv_products_details_name));
        tap(details, R.id.tv_advance_products_buy);
        // Ordering before a spec is picked is refused with the no-stock toast. Only then is the
        // standard spec chosen and the quantity raised to 2.
        click(popup().findViewById(R.id.btn_pop_place_order));
        assertEquals("该商品无库存", toast());
        click(item(popup(), "标准"));
        click(popup().findViewById(R.id.btn_number_add));
        click(popup().findViewById(R.id.btn_pop_place_order));
        ServiceSettlementActivity settlement = started(details, ServiceSettlementActivity.class);
        // Here the seeded default address fills in by itself, unlike in the water booking, where
        // the test clears it first.
        waitFor("address", () -> "张三".equals(text(settlement, R.id.tv_item_address_name)));
        String today = LocalDate.now().toString();
        tap(settlement, R.id.ll_service_date_layout);
        pick(today);
        tap(settlement, R.id.ll_subscribe_time_layout);
        pick("09:00-12:00");
        tap(settlement, R.id.tv_service_settlement);
        waitFor("order", () -> order(100004) != null);
        assertEquals("store", order(100004).get("serve_type").getAsString());
        // The order is typed store and priced by the server at 200.00.
        assertEquals("200.00", order(100004).get("pay_amount").getAsString());
    }

    @Test
    public void aServiceOrderShowsUnderItsTabCancelMovesItAndDetailsShowItsFields() throws Exception {
        HomeServiceOrderModuleActivity home = start(HomeServiceOrderModuleActivity.class, intent(HomeServiceOrderModuleActivity.class));
        // Tab 1 of the home-service order screen holds the awaiting order 100002.
        View awaiting = tab(home, R.id.tab_title_home_service, R.id.viewpager_home_service, 1);
        waitForItem(awaiting, "家庭日常保洁");
        // The first press on the row's state button cancels the paid order. closed is set and its
        // 80.00 goes back to the balance: 200 + 80 = 280.
        click(item(awaiting, "家庭日常保洁").findViewById(R.id.btn_service_order_state));
        waitForToast("操作成功");
        assertTrue(order(100002).get("closed").getAsBoolean());
        assertEquals("280", server.store().table("wallet_accounts").get(0).get("balance").getAsBigDecimal().stripTrailingZeros().toPlainString());
        // A second press on the same row now only reports that the order is already cancelled.
        click(item(awaiting, "家庭日常保洁").findViewById(R.id.btn_service_order_state));
        waitForToast("订单已取消");
        // Tab 4 lists cancelled orders, and this row shows the trade-ended status.
        View cancelled = tab(home, R.id.tab_title_home_service, R.id.viewpager_home_service, 4);
        waitForItem(cancelled, "家庭日常保洁");
        assertEquals("交易结束", ((TextView) item(cancelled, "家庭日常保洁").findViewById(R.id.tv_item_give_water_order_stype)).getText().toString());

        click(item(cancelled, "家庭日常保洁"));
        ServiceOrderDetailsActivity details = started(home, ServiceOrderDetailsActivity.class);
        waitFor("details", () -> "订单关闭".equals(text(details, R.id.tv_service_order_state)));
        assertEquals("家庭日常保洁", text(details, R.id.tv_service_order_details_goods_name));
        assertEquals("x1", text(details, R.id.tv_service_order_goods_num));
        assertEquals("￥80.00", text(details, R.id.tv_service_order_total_price));
        // The details screen is expected to show the date and the slot with no separator between
        // them.
        assertEquals("2026-12-2014:00-18:00", text(details, R.id.tv_service_order_appointment_time));
    }

    @Test
    public void aDeliveredWaterOrderIsConfirmedAndMovesToReceived() throws Exception {
        GiveWaterOrderModuleActivity water = start(GiveWaterOrderModuleActivity.class, intent(GiveWaterOrderModuleActivity.class));
        // Tab 2 holds delivered water orders. Confirming receipt sets ship_status to 3, and the
        // order then appears under tab 3.
        View delivered = tab(water, R.id.tab_title_give_water, R.id.viewpager_give_water_order, 2);
        waitForItem(delivered, "桶装水 18.9L");
        click(item(delivered, "桶装水 18.9L").findViewById(R.id.btn_service_order_receiving_goods));
        waitForToast("操作成功");
        assertEquals(3, order(100001).get("ship_status").getAsInt());
        View received = tab(water, R.id.tab_title_give_water, R.id.viewpager_give_water_order, 3);
        waitForItem(received, "桶装水 18.9L");
    }

    @Test
    public void theBalancePaysAServiceOrderWithThePasswordAndItShowsAsPaid() throws Exception {
        JsonObject unpaid = order(100002);
        // An empty paid_at makes the seeded order 100002 payable again. Because this is the
        // store's own row, the cashier's later changes show up on it.
        unpaid.addProperty("paid_at", "");
        CashierPageActivity cashier = start(CashierPageActivity.class, intent(CashierPageActivity.class)
                .putExtra("settlementOrderId", 100002).putExtra("type", 1));
        waitFor("amount", () -> "￥80.00".equals(text(cashier, R.id.tv_cashier_price)));
        payWith(cashier, R.id.rbt_cashier_balance, "654321");
        // A wrong password is refused and paid_at stays empty.
        waitForToast("支付密码错误");
        assertEquals("", unpaid.get("paid_at").getAsString());
        payWith(cashier, R.id.rbt_cashier_balance, "123456");
        waitForToast("支付成功!");
        assertEquals("余额", unpaid.get("payment_method").getAsString());
        // 80.00 taken from a balance of 200 leaves 120.
        assertEquals("120", server.store().table("wallet_accounts").get(0).get("balance").getAsBigDecimal().stripTrailingZeros().toPlainString());

        // After paying, the cashier opens the order list, where tab 2 shows the order as awaiting
        // dispatch.
        OrderServiceActivity orders = started(cashier, OrderServiceActivity.class);
        View paid = tab(orders, R.id.tab_title_order, R.id.viewpager_order, 2);
        waitForItem(paid, "家庭日常保洁");
        assertEquals("待派工", ((TextView) item(paid, "家庭日常保洁").findViewById(R.id.tv_item_give_water_order_stype)).getText().toString());
        XRecyclerView list = paid.findViewById(R.id.xrv_frag_give_water_order);
        // The top padding and row count are noted, so the test can tell when the pull refresh has
        // finished and check that it reloads the same number of rows.
        int top = list.getPaddingTop(), rows = list.getAdapter().getItemCount();
        list.refresh();
        waitFor("reloaded", () -> list.getPaddingTop() == top);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void theShopCardPaysAServiceOrderThroughTheShopsCardRouteAndCancelGivesItBack() throws Exception {
        JsonObject unpaid = order(100002);
        unpaid.addProperty("paid_at", "");
        // Giving the first shop card memberId 10001 lets this user pay with it. Without it the
        // card payment is refused, as the order tests show.
        server.store().table("wallet_cards").get(0).addProperty("memberId", "10001");
        CashierPageActivity cashier = start(CashierPageActivity.class, intent(CashierPageActivity.class)
                .putExtra("settlementOrderId", 100002).putExtra("type", 1));
        waitFor("amount", () -> "￥80.00".equals(text(cashier, R.id.tv_cashier_price)));
        payWith(cashier, R.id.rbt_shopcard, "123456");
        waitForToast("支付成功!");
        assertEquals("购物卡", unpaid.get("payment_method").getAsString());
        // 100.00 on the card minus 80.00 leaves 20.00.
        assertEquals("20.00", server.store().table("wallet_cards").get(0).get("money").getAsString());

        HomeServiceOrderModuleActivity home = start(HomeServiceOrderModuleActivity.class, intent(HomeServiceOrderModuleActivity.class));
        View all = tab(home, R.id.tab_title_home_service, R.id.viewpager_home_service, 0);
        waitForItem(all, "家庭日常保洁");
        // Cancelling the paid order from the all-orders tab puts the 80.00 back on the card,
        // returning it to 100.00.
        click(item(all, "家庭日常保洁").findViewById(R.id.btn_service_order_state));
        waitForToast("操作成功");
        assertEquals("100.00", server.store().table("wallet_cards").get(0).get("money").getAsString());
    }

    /** Chooses a way to pay and pays, entering the password in the dialog. */
    private static void payWith(CashierPageActivity cashier, int way, String password) throws InterruptedException {
        // Selecting the way to pay comes first because the pay tap uses the checked radio button.
        tap(cashier, way);
        tap(cashier, R.id.tv_cashier_payment);
        // The password dialog must be the last one shown, so nothing may open another dialog
        // between the pay tap and this lookup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_dialog_balance_pass)).setText(password);
        click(withText(dialog.getWindow().getDecorView(), "确定"));
    }
}
