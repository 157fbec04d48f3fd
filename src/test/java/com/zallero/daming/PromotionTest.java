/*
 * Promotion screens are driven against the stub server. Each test starts a list, waits for rows
 * loaded from the server, clicks a row and follows the intent into product details. It then buys
 * through the spec popup and checkout, and checks the toast and the server's tables. Before every
 * test the touched tables are reseeded and a login with a chosen city supplies the token. Helpers
 * locate list rows by their text and walk details, popup and checkout in the order the app needs.
 * Flash-sale expectations depend on the current hour, so the test picks a slot that cannot be
 * running.
 */
package com.zallero.daming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zallero.daming.activity.AdvanceProductsActivity;
import com.zallero.daming.activity.AssembleProductsActivity;
import com.zallero.daming.activity.CouponCorePageActivity;
import com.zallero.daming.activity.CouponDetailsActivity;
import com.zallero.daming.activity.GroupProductsActivity;
import com.zallero.daming.activity.IntegralProductsActivity;
import com.zallero.daming.activity.MyCouponPackageActivity;
import com.zallero.daming.activity.ProductsDetailsActivity;
import com.zallero.daming.activity.SeckillProductActivity;
import com.zallero.daming.activity.SettlementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

/** Flash sale, pre-sale, crowd and group buying, points mall, coupon centre, my coupons. */
public class PromotionTest extends AppTestBase {
    /**
     * The logged-in phone, which is also used to find this user's row in the carts table.
     */
    private static final String PHONE = "13800000001";
    /**
     * Every table a test here writes to, including the added flash-sale row and the crowd members;
     * a table written but not listed would keep its change into later tests.
     */
    private static final String[] TABLES = {"products", "carts", "orders", "user_coupons", "seckills", "crowd_groups"};
    /**
     * Set by logInWithXian before each test and sent as the bearer token when claim() posts
     * directly to the API.
     */
    private String token;

    /** The tables these tests change, as seeded, before each test and after it for the other areas' tests. */
    @Before
    @After
    public void seededTables() {
        reseed(TABLES);
    }

    /** Logged in as LoginActivity leaves it, and Xi'an chosen as CityLocationActivity leaves it. */
    @Before
    public void loggedInWithACity() {
        token = logInWithXian(PHONE);
    }

    /** The row of a list under root that shows this text, or null. */
    private static View item(View root, String text) {
        // Climbs from the matching view through its parents until one sits directly in a
        // RecyclerView, which is the row; text outside any list climbs to a parent that is not a
        // View and yields null.
        View found = withText(root, text);
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        return found;
    }

    private static JsonObject lastOrder() {
        // The last entry is the newest order; an empty table makes get(-1) throw
        // IndexOutOfBoundsException rather than return null.
        java.util.List<JsonObject> orders = server.store().table("orders");
        return orders.get(orders.size() - 1);
    }

    private static ProductsDetailsActivity details(Intent intent) throws InterruptedException {
        ProductsDetailsActivity details = start(ProductsDetailsActivity.class, intent);
        // An empty name means the product request has not answered yet; waiting keeps later reads
        // from seeing a blank page.
        waitFor("product", () -> !text(screen(details), R.id.tv_products_details_name).isEmpty());
        return details;
    }

    /** Orders from the spec popup at the amount chosen: checkout with the default address, submitted. */
    private static SettlementActivity checkout(Activity details) throws InterruptedException {
        // The popup opened by the buy tap must still be showing, so callers tap buy first and may
        // adjust the amount before this.
        click(popup().findViewById(R.id.btn_pop_place_order));
        Intent toCheckout = next(details);
        SettlementActivity checkout = start(SettlementActivity.class, toCheckout);
        // Submitting waits until the default address has loaded into the page.
        waitFor("address", () -> "张三".equals(text(screen(checkout), R.id.tv_item_address_name)));
        // Returns right after the submit tap; callers wait for the resulting toast or order
        // themselves.
        tap(checkout, R.id.tv_settlement);
        return checkout;
    }

    @Test
    public void flashSaleListsASlotsProductsAndRefusesBuyingOutsideTheSlot() throws Exception {
        SeckillProductActivity sale = start(SeckillProductActivity.class, intent(SeckillProductActivity.class));
        View root = screen(sale);
        waitFor("the next slot's products", () -> withText(root, "马上抢") != null);
        // The time strip holds four slots.
        assertEquals(4, ((RecyclerView) sale.findViewById(R.id.rv_seckill_product_time)).getAdapter().getItemCount());
        // Picks a slot that is not running now: at 12 o'clock slot 16 with milk, otherwise slot 12
        // with 砂糖橘.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String slot = hour == 12 ? "16" : "12";
        String product = hour == 12 ? "纯牛奶 250ml×12" : "砂糖橘";
        // The slot label is built as "12:00~13:00" from the slot hour and the hour after it.
        click(item(root, slot + ":00~" + (Integer.parseInt(slot) + 1) + ":00"));
        waitFor("slot's products", () -> item(root, product) != null);
        View row = item(root, product);
        assertEquals(hour == 12 ? "秒杀价:￥29.90" : "秒杀价:￥3.90", text(row, R.id.tv_item_products_seckill_price));

        click(row);
        Intent toProduct = next(sale);
        // Flash-sale rows open details with productsType 3.
        assertEquals(3, toProduct.getIntExtra("productsType", 0));
        ProductsDetailsActivity details = details(toProduct);
        assertEquals(hour == 12 ? "￥29.90" : "￥3.90", text(screen(details), R.id.tv_products_details_price));
        tap(details, R.id.tv_advance_products_buy);
        // Counted before checkout so the final assertion proves the refused purchase created no
        // order.
        int orders = server.store().table("orders").size();
        checkout(details);
        // A slot later than now has not started and an earlier one has ended: at 9 o'clock slot 12
        // is "not started", at 15 it is "ended", and at 12 slot 16 is "not started".
        waitForToast(Integer.parseInt(slot) > hour ? "秒杀尚未开始" : "本场秒杀已结束");
        assertEquals(orders, server.store().table("orders").size());
    }

    @Test
    public void flashSaleInItsSlotSellsAtItsPriceWithinTheQuotaPerUser() throws Exception {
        JsonObject now = new JsonObject();
        now.addProperty("id", 9);
        now.addProperty("product_id", 9);
        // The slot is the current hour, zero-padded, e.g. 9 gives "09", so this flash sale is
        // running now.
        now.addProperty("time", String.format("%02d", Calendar.getInstance().get(Calendar.HOUR_OF_DAY)));
        now.addProperty("sec_price", "5.50");
        now.addProperty("stock", 5);
        now.addProperty("sold_count", 0);
        now.addProperty("quota", 2);
        server.store().table("seckills").add(now);
        ProductsDetailsActivity details = details(intent(ProductsDetailsActivity.class)
                .putExtra("productsID", "9").putExtra("productsType", 3).putExtra("seckill_id", 9));
        tap(details, R.id.tv_advance_products_buy);
        // Two taps would exceed the quota of 2, so the second tap is refused with a toast and the
        // amount stays at 2.
        click(popup().findViewById(R.id.btn_number_add));
        click(popup().findViewById(R.id.btn_number_add));
        assertEquals("超过最大购买数:2", toast());
        checkout(details);
        waitFor("order", () -> lastOrder().has("kind") && "seckill".equals(lastOrder().get("kind").getAsString()));
        // Two items at the flash price: 2 × 5.50 = 11.00.
        assertEquals("11.00", lastOrder().get("product_amount").getAsString());
        // Stock is read through the object added to the table above, so this passes only if the
        // server decrements that same object; 5 − 2 = 3.
        assertEquals(3, now.get("stock").getAsInt());

        // Even one more item would put this user past the quota of 2 already bought, so the server
        // refuses it.
        tap(details, R.id.tv_advance_products_buy);
        checkout(details);
        waitForToast("每人限购2件");
    }

    @Test
    public void preSaleListsTheRunningOnesAndACategorysAndOpensOneAsAPreSale() throws Exception {
        AdvanceProductsActivity list = start(AdvanceProductsActivity.class, intent(AdvanceProductsActivity.class));
        View root = screen(list);
        // Waits for both a running pre-sale product and the "纸品" category row.
        waitFor("running", () -> item(root, "鲜榨橙汁 1L") != null && item(root, "纸品") != null);
        assertEquals("距结束:", text(item(root, "鲜榨橙汁 1L"), R.id.tv_item_advance_products_type));
        // A pre-sale that has not started is absent from the running list until its category is
        // opened.
        assertNull(item(root, "年货礼盒纸巾 10提"));

        click(item(root, "纸品"));
        waitFor("paper", () -> item(root, "年货礼盒纸巾 10提") != null);
        // Whole days from now to midnight on 1 January 2099, as toDays truncates; the row's day
        // counter must show this number.
        String days = String.valueOf(java.time.Duration.between(java.time.LocalDateTime.now(), java.time.LocalDateTime.of(2099, 1, 1, 0, 0)).toDays());
        waitFor("the days to its start", () -> days.equals(text(item(root, "年货礼盒纸巾 10提"), R.id.tv_day)));
        assertEquals("距开始:", text(item(root, "年货礼盒纸巾 10提"), R.id.tv_item_advance_products_type));
        click(item(root, "年货礼盒纸巾 10提"));
        ProductsDetailsActivity details = details(next(list));
        assertEquals("预售商品", text(screen(details), R.id.tv_advance_products_cahr));
        assertEquals("距开始:", text(screen(details), R.id.tv_advance_products_type));
        assertEquals("预计2099-12-31发货", text(screen(details), R.id.tv_advance_products_grant_time));

        tap(details, R.id.tv_advance_products_buy);
        // Counted before checkout so the final assertion proves the not-yet-started pre-sale
        // created no order.
        int orders = server.store().table("orders").size();
        checkout(details);
        waitForToast("预售尚未开始");
        assertEquals(orders, server.store().table("orders").size());
    }

    @Test
    public void crowdListOpensAGroupBuyThatJoinsAnOpenGroupAtTheGroupPrice() throws Exception {
        AssembleProductsActivity list = start(AssembleProductsActivity.class, intent(AssembleProductsActivity.class));
        View root = screen(list);
        waitFor("crowds", () -> item(root, "椰子水 12瓶") != null);
        View row = item(root, "椰子水 12瓶");
        assertEquals("3人团", text(row, R.id.tv_item_assemble_products_weight));
        assertEquals("￥36.00", text(row, R.id.tv_item_assemble_products_price));
        assertEquals("单买价￥48.00", text(row, R.id.tv_item_products_unit_price));
        click(row);
        Intent toProduct = next(list);
        // Crowd rows open details with productsType 4.
        assertEquals(4, toProduct.getIntExtra("productsType", 0));
        ProductsDetailsActivity details = details(toProduct);
        assertEquals("￥36.00", text(screen(details), R.id.tv_advance_products_price));
        assertEquals("去开团", text(screen(details), R.id.btn_place_order));

        // assembleListBean is read by reflection because it is private; until it is non-null the
        // open groups have not loaded and the popup would list none.
        java.lang.reflect.Field groups = ProductsDetailsActivity.class.getDeclaredField("assembleListBean");
        groups.setAccessible(true);
        waitFor("open groups", () -> {
            try {
                return groups.get(details) != null;
            } catch (IllegalAccessException e) {
                // IllegalAccessException is wrapped because the wait's condition cannot throw
                // checked exceptions.
                throw new AssertionError(e);
            }
        });
        tap(details, R.id.btn_join_shop_car);
        View group = item(popup(), "Second User");
        // A three-person group still two short, so it has one member; after joining, the member
        // count becomes 2.
        assertEquals("还差2人拼成", text(group, R.id.tv_item_assemble_list_weight));
        click(group.findViewById(R.id.tv_item_go_assemble));
        // Joining a group allows one item, so the tap is refused with a toast.
        click(popup().findViewById(R.id.btn_number_add));
        assertEquals("超过最大购买数:1", toast());
        SettlementActivity checkout = checkout(details);
        waitForToast("参团成功");
        JsonObject order = lastOrder();
        assertEquals("crowd", order.get("kind").getAsString());
        assertEquals(1, order.get("crowd_id").getAsInt());
        assertEquals("39.00", order.get("pay_amount").getAsString());
        assertEquals(2, server.store().find("crowd_groups", "id", "1").getAsJsonArray("members").size());

        // Checkout is re-run with the same intent and the same user, so the server refuses a
        // second join of that group.
        SettlementActivity again = start(SettlementActivity.class, checkout.getIntent());
        waitFor("address", () -> "张三".equals(text(screen(again), R.id.tv_item_address_name)));
        tap(again, R.id.tv_settlement);
        waitForToast("您已在该团中");
    }

    @Test
    public void groupPurchaseListOpensAProductAsAGroupBuyOrderedAtItsPrice() throws Exception {
        GroupProductsActivity list = start(GroupProductsActivity.class, intent(GroupProductsActivity.class));
        View root = screen(list);
        waitFor("groups", () -> item(root, "原木抽纸 24包") != null);
        assertEquals("距结束:", text(item(root, "原木抽纸 24包"), R.id.tv_item_advance_products_type));
        click(item(root, "原木抽纸 24包"));
        Intent toProduct = next(list);
        // Group-purchase rows open details with productsType 6 and status 2.
        assertEquals(6, toProduct.getIntExtra("productsType", 0));
        assertEquals(2, toProduct.getIntExtra("status", 0));
        ProductsDetailsActivity details = details(toProduct);
        assertEquals("团购商品", text(screen(details), R.id.tv_advance_products_cahr));
        assertEquals("￥49.90", text(screen(details), R.id.tv_advance_products_price));

        tap(details, R.id.tv_advance_products_buy);
        // Two taps exceed the limit of 2; the order then holds two items at 49.90, giving 99.80.
        click(popup().findViewById(R.id.btn_number_add));
        click(popup().findViewById(R.id.btn_number_add));
        assertEquals("超过最大购买数:2", toast());
        int orders = server.store().table("orders").size();
        checkout(details);
        waitFor("order", () -> server.store().table("orders").size() == orders + 1);
        assertEquals("group", lastOrder().get("kind").getAsString());
        assertEquals("99.80", lastOrder().get("pay_amount").getAsString());
    }

    @Test
    public void pointsMallListsACategorysPointsGoodsAndOneGoesToTheCart() throws Exception {
        IntegralProductsActivity mall = start(IntegralProductsActivity.class, intent(IntegralProductsActivity.class));
        View root = screen(mall);
        waitFor("points goods", () -> item(root, "积分兑换 抽纸") != null && item(root, "积分兑换 洗衣液") != null);
        // The category dropdown header is not a list row, so it is found with withText rather than
        // item().
        assertNotNull(withText(root, "日用百货▼"));
        assertNotNull(item(root, "纸品"));
        assertEquals("100积分/", text(item(root, "积分兑换 抽纸"), R.id.tv_item_products_price));

        // The out-of-stock item is tried first, so the later cart check shows only the item in
        // stock was added.
        click(item(root, "积分兑换 洗衣液").findViewById(R.id.tv_item_products_addcar));
        waitForToast("库存不足");
        click(item(root, "积分兑换 抽纸").findViewById(R.id.tv_item_products_addcar));
        waitForToast("加入成功~");
        boolean inCart = false;
        for (JsonObject c : server.store().table("carts")) {
            // A match needs this user's phone, product 5 and amount 1; |= keeps true once any row
            // matches.
            inCart |= PHONE.equals(c.get("phone").getAsString()) && c.get("product_id").getAsInt() == 5 && c.get("amount").getAsInt() == 1;
        }
        assertTrue(inCart);
    }

    @Test
    public void couponCentreClaimsACouponOnce() throws Exception {
        CouponCorePageActivity centre = start(CouponCorePageActivity.class, intent(CouponCorePageActivity.class));
        View root = screen(centre);
        waitFor("coupons", () -> item(root, "满30减5") != null && item(root, "超市满99减15") != null);
        View coupon = item(root, "满30减5");
        assertEquals("最多可领取1张", text(coupon, R.id.tv_coupon_receive_num));
        assertEquals("领取后7天内有效", text(coupon, R.id.tv_item_coupon_core_effective_day));
        // Counted before claiming so a second claim can be shown to add no row.
        int held = server.store().table("user_coupons").size();
        click(coupon.findViewById(R.id.ll_item_coupon_core_receive));
        waitForToast("领取成功");
        assertEquals(held + 1, server.store().table("user_coupons").size());
        click(coupon.findViewById(R.id.ll_item_coupon_core_receive));
        waitForToast("已达领取上限");
        assertEquals(held + 1, server.store().table("user_coupons").size());
    }

    /** Claims a coupon as the coupon centre does; the answer's HTTP status. */
    private int claim(int couponId) throws Exception {
        // Posts to the same endpoint the coupon centre uses and returns only the status code
        // without reading the body: 200 after a fresh claim, 402 after a deleted one in the test
        // below.
        HttpURLConnection c = (HttpURLConnection) new URL("http://shop.site-c.example:9091/api/user_coupons/" + couponId).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c.getResponseCode();
    }

    private static View tab(MyCouponPackageActivity mine, int index) {
        ((TabLayout) mine.findViewById(R.id.tab_user_coupon)).getTabAt(index).select();
        // Idling the main looper lets the tab change reach the pager before the page's fragment
        // view is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pager = mine.findViewById(R.id.viewpager_user_coupon);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void myCouponsByStateShowTheClaimedOnesRulesAndDeleteIt() throws Exception {
        // Claiming coupon 5 makes it the usable coupon that is opened and deleted later.
        assertEquals(200, claim(5));
        // One held coupon is marked used and another given a past end time, so each of the three
        // tabs shows a different coupon.
        server.store().find("user_coupons", "pivot_id", "2").addProperty("used", true);
        server.store().find("user_coupons", "pivot_id", "1").addProperty("end_at", "2020-01-01 00:00:00");
        MyCouponPackageActivity mine = start(MyCouponPackageActivity.class, intent(MyCouponPackageActivity.class));
        View usable = tab(mine, 0);
        waitFor("usable", () -> item(usable, "超市满99减15") != null);
        assertNull(item(usable, "全场9折"));
        View used = tab(mine, 1);
        waitFor("used", () -> item(used, "全场9折") != null);
        View expired = tab(mine, 2);
        waitFor("expired", () -> item(expired, "满50减10") != null);

        // The usable tab is selected again so its row can be clicked.
        View again = tab(mine, 0);
        waitFor("usable again", () -> item(again, "超市满99减15") != null);
        click(item(again, "超市满99减15"));
        Intent toDetails = next(mine);
        assertEquals(5, toDetails.getIntExtra("couponId", 0));
        CouponDetailsActivity details = start(CouponDetailsActivity.class, toDetails);
        WebView rules = details.findViewById(R.id.webview_coupon_details);
        // The rules arrive as HTML through loadDataWithBaseURL; waiting for its first call avoids
        // reading before the page loads.
        waitFor("rules", () -> shadowOf(rules).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(rules).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("订单满99.00元减15.00元") && html.contains("仅限大明生鲜超市使用"));

        click(withText(screen(details), "删除"));
        // Cancelling the confirm dialog must leave the details open.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertFalse(details.isFinishing());
        click(withText(screen(details), "删除"));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitForToast("删除成功");
        assertTrue(details.isFinishing());
        // Deletion only marks the row deleted; the row stays in the table.
        assertTrue(server.store().find("user_coupons", "id", "5").get("deleted").getAsBoolean());
        // Deleting does not free the claim: claiming coupon 5 again is answered 402, where the
        // first claim got 200.
        assertEquals(402, claim(5));
    }
}
