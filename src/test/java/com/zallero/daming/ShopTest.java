/*
 * Robolectric tests that drive the app's shop screens against the test server, reading and
 * changing its in-memory tables through server.store(). Each test starts from freshly seeded
 * tables and a logged-in user with a chosen city. Tests start a screen, wait with waitFor until
 * the server's answer has been drawn, tap views, and read the intent each tap starts through
 * next(). Local helpers find a list row by its text, count adapter rows, scroll a list to its end
 * to load the next page, and look up cart lines and favourites of the fixed phone so that each
 * test can check what reached the server.
 */
package com.zallero.daming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zallero.daming.activity.ArticleDetailActivity;
import com.zallero.daming.activity.ArticleListActivity;
import com.zallero.daming.activity.CollectionPageActivity;
import com.zallero.daming.activity.GalleryActivity;
import com.zallero.daming.activity.LikeProductsActivity;
import com.zallero.daming.activity.ProductsCommentActivity;
import com.zallero.daming.activity.ProductsDetailsActivity;
import com.zallero.daming.activity.SearchPageActivity;
import com.zallero.daming.activity.SettlementActivity;
import com.zallero.daming.activity.ShopPageActivity;
import com.zallero.daming.activity.ShopTwoLevelActivity;
import com.zallero.daming.activity.StoreSearchActivity;
import com.zallero.daming.bean.SettlementParcelableBean;
import com.zallero.daming.fragment.ShopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The shop tab, categories, product details, reviews, store page, search, favourites, like list, articles, photos. */
public class ShopTest extends AppTestBase {
    /**
     * The logged-in user's phone; cartLine and favourite only match store rows that carry it, so
     * rows a test adds by hand must carry it too.
     */
    private static final String PHONE = "13800000001";
    /**
     * Tables reseeded around every test; a table a test writes but this list leaves out would
     * carry that test's changes into later tests.
     */
    private static final String[] TABLES = {"products", "product_skus", "carts", "user_coupons", "reviews",
            "favorites", "product_reviews", "coupon_packages"};

    /** The tables these tests change, as seeded, before each test and after it for the other areas' tests. */
    @Before
    @After
    public void seededTables() {
        reseed(TABLES);
    }

    /** Logged in as LoginActivity leaves it, and Xi'an chosen as CityLocationActivity leaves it. */
    @Before
    public void loggedInWithACity() {
        logInWithXian(PHONE);
    }

    /** The row of a list under root that shows this text, or null. */
    private static View item(View root, String text) {
        // withText finds the view showing the text, then the loop climbs its parents until the one
        // held directly by a RecyclerView, which is the row itself, so a test can search that row
        // for its price or add-to-cart button; null when the text is absent or no parent up to the
        // root is a RecyclerView.
        View found = withText(root, text);
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        return found;
    }

    /**
     * Counts from the adapter, not from child views, so rows scrolled off screen still count; the
     * cast fails if listId names a view that is not a RecyclerView.
     */
    private static int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * Depth-first search that returns v itself if it is an AdapterView, else the first AdapterView
     * among its descendants, else null; it reaches the picker dialog's list, which the test finds
     * by no id.
     */
    private static View firstList(View v) {
        if (v instanceof AdapterView) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = firstList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Swipes a list up to its end, where the next page is asked for. */
    private static void scrollToEnd(View root, int listId) {
        // A distance far past the few rows these lists hold lands at the end; idling the main
        // looper then runs the scroll callbacks that ask the server for the next page.
        root.findViewById(listId).scrollBy(0, 100000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Linear scan of the carts table that compares all three fields as strings; getAsString on a
     * numeric JSON value gives its digits, so the line added with numbers 2 and 2 still matches
     * "2" and "2". Returns the first match, or null.
     */
    private static JsonObject cartLine(String productId, String skuId) {
        for (JsonObject c : server.store().table("carts")) {
            if (PHONE.equals(c.get("phone").getAsString()) && productId.equals(c.get("product_id").getAsString())
                    && skuId.equals(c.get("product_sku_id").getAsString())) return c;
        }
        return null;
    }

    /**
     * Same scan over favorites by phone, type and target id, the id compared as an int; true on
     * the first match.
     */
    private static boolean favourite(String type, int id) {
        for (JsonObject f : server.store().table("favorites")) {
            if (PHONE.equals(f.get("phone").getAsString()) && type.equals(f.get("type").getAsString())
                    && id == f.get("target_id").getAsInt()) return true;
        }
        return false;
    }

    private static ProductsDetailsActivity details(String productId) throws InterruptedException {
        ProductsDetailsActivity details = start(ProductsDetailsActivity.class,
                intent(ProductsDetailsActivity.class).putExtra("productsID", productId));
        // The details load after the screen starts, so the name field stays empty until the answer
        // arrives; callers can read price and other fields right after this returns.
        waitFor("product", () -> !text(screen(details), R.id.tv_products_details_name).isEmpty());
        return details;
    }

    @Test
    public void shopTabShowsTheSitesCategoriesSectionsAndClaimsACouponOnce() throws Exception {
        // Hosts ShopFragment in a bare FragmentActivity, so the fragment runs without the app's
        // home screen and next(home) reads the intents its taps start.
        androidx.fragment.app.FragmentActivity home = org.robolectric.Robolectric.buildActivity(
                androidx.fragment.app.FragmentActivity.class).setup().get();
        ShopFragment shop = new ShopFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shop, ShopFragment.class.getName()).commitNow();
        View root = shop.getView();
        // Waits for the last parts to arrive: a category row, the points section shown and four
        // rows in the like list.
        waitFor("sections", () -> item(root, "生鲜果蔬") != null && root.findViewById(R.id.cl_integral).isShown()
                && rows(root, R.id.rv_like) == 4);
        assertNotNull(item(root, "积分兑换 抽纸"));
        assertEquals("￥5.00", text(root, R.id.tv_coupon_money));
        assertEquals("满30.00减5.00", text(root, R.id.tv_coupon_condition));
        assertEquals("9.5折", text(root, R.id.tv_coupon_money2));
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_skckill).getVisibility());
        assertEquals("大明社区商城", App.getShare().getString("platform_store_name", null));
        assertEquals("￥36.00", text(item(root.findViewById(R.id.rv_assemble), "椰子水 12瓶"), R.id.tv_price));

        // The first claim adds one user coupon; the second tap is refused with the limit toast and
        // leaves the count at coupons + 1.
        int coupons = server.store().table("user_coupons").size();
        click(root.findViewById(R.id.tv_coupon_ling1));
        waitForToast("领取成功");
        assertEquals(coupons + 1, server.store().table("user_coupons").size());
        click(root.findViewById(R.id.tv_coupon_ling1));
        waitForToast("已达领取上限");
        assertEquals(coupons + 1, server.store().table("user_coupons").size());

        // The shop tab's gift pack: a tap on it adds its coupons to the user's.
        int held = server.store().table("user_coupons").size();
        // The gift pack shows as a dialog; a tap on its image adds two coupons, so the count rises
        // from held to held + 2.
        waitFor("the gift pack", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_content) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_content));
        waitForToast("领取成功");
        assertEquals(held + 2, server.store().table("user_coupons").size());

        // The category tap passes id "1" and the list of three categories as classList for the
        // category screen.
        click(item(root, "生鲜果蔬"));
        Intent toCategory = next(home);
        assertEquals("1", toCategory.getStringExtra("categoryId"));
        assertEquals(3, toCategory.getParcelableArrayListExtra("classList").size());
        click(item(root, "积分兑换 抽纸"));
        assertEquals("5", next(home).getStringExtra("productsID"));
    }

    @Test
    public void categoryProductsPageThrough() throws Exception {
        // Builds the classList extra in the shape the shop tab passes it, here two categories
        // parsed by Gson into GoodsCateBean objects.
        ArrayList<com.zallero.daming.bean.ShopHomeBean.GoodsCateBean> classes = new com.google.gson.Gson().fromJson(
                "[{\"id\":\"1\",\"name\":\"生鲜果蔬\"},{\"id\":\"2\",\"name\":\"粮油副食\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<com.zallero.daming.bean.ShopHomeBean.GoodsCateBean>>() {}.getType());
        ShopTwoLevelActivity category = start(ShopTwoLevelActivity.class, intent(ShopTwoLevelActivity.class)
                .putExtra("categoryId", "1").putParcelableArrayListExtra("classList", classes).putExtra("categoryName", "生鲜果蔬"));
        View root = screen(category);
        // The first page brings four products; scrolling to the end loads page two and the count
        // becomes five.
        waitFor("fruit", () -> rows(root, R.id.xrv_goods_shop_two_level) == 4);
        assertNotNull(item(root, "乳品"));
        assertNotNull(item(root, "有机苹果"));
        scrollToEnd(root, R.id.xrv_goods_shop_two_level);
        waitFor("page 2", () -> rows(root, R.id.xrv_goods_shop_two_level) == 5);

        // A subcategory tap filters the list to that subcategory's one product, which opens
        // product 3.
        click(item(root, "乳品"));
        waitFor("dairy", () -> rows(root, R.id.xrv_goods_shop_two_level) == 1 && item(root, "纯牛奶 250ml×12") != null);
        click(item(root, "纯牛奶 250ml×12"));
        assertEquals("3", next(category).getStringExtra("productsID"));

        // The title with the arrow opens a picker dialog; performItemClick at position 1 picks its
        // second entry and the confirm button reloads the list for that category, one product
        // here.
        click(withText(root, "生鲜果蔬▼"));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((AdapterView<?>) firstList(picker)).performItemClick(null, 1, 1);
        click(withText(picker, "确定"));
        waitFor("grain", () -> item(root, "饮料") != null && item(root, "东北大米 5kg") != null);
        assertEquals(1, rows(root, R.id.xrv_goods_shop_two_level));

        click(item(root, "饮料"));
        waitFor("drinks", () -> item(root, "矿泉水 550ml") != null && item(root, "鲜榨橙汁 1L") != null);
        // Add-to-cart on a list row opens the spec popup; its price field shows 2.00 for the water
        // and 19.90 for the juice, the pre-sale price.
        click(item(root, "矿泉水 550ml").findViewById(R.id.tv_item_products_addcar));
        waitFor("water", () -> shadowOf(category.getApplication()).getLatestPopupWindow() != null
                && "2.00".equals(text(popup(), R.id.tv_product_price)));
        click(item(root, "鲜榨橙汁 1L").findViewById(R.id.tv_item_products_addcar));
        waitFor("pre-sale price", () -> "19.90".equals(text(popup(), R.id.tv_product_price)));
    }

    @Test
    public void favouriteChooseSpecAndQuantityAddToCartAndBuy() throws Exception {
        ProductsDetailsActivity details = details("2");
        View root = screen(details);
        assertEquals("有机苹果", text(root, R.id.tv_products_details_name));
        assertEquals("￥12.50", text(root, R.id.tv_products_details_price));
        // The favourite tap writes a product row for id 2 on the server and changes the button
        // text.
        tap(details, R.id.rbtn_collection);
        waitForToast("操作成功");
        assertTrue(favourite("product", 2));
        assertEquals("已收藏", text(root, R.id.rbtn_collection));

        // Adding without a spec is refused with a toast; choosing the big fruit sets price and
        // stock, and one tap on plus makes the quantity 2, so the cart line for product 2, SKU 2
        // holds amount 2.
        tap(details, R.id.btn_join_shop_car);
        click(popup().findViewById(R.id.btn_pop_join_shop_car));
        assertEquals("请选择规格类型", toast());
        click(item(popup(), "大果 约5个"));
        assertEquals("16.80", text(popup(), R.id.tv_product_price));
        assertEquals("库存10件", text(popup(), R.id.tv_product_stock));
        click(popup().findViewById(R.id.btn_number_add));
        click(popup().findViewById(R.id.btn_pop_join_shop_car));
        waitForToast("加入成功~");
        assertEquals(2, cartLine("2", "2").get("amount").getAsInt());

        // Buying the small fruit at once opens SettlementActivity with a serializable list of
        // lines; its first line carries product "2" and SKU 1.
        tap(details, R.id.btn_place_order);
        click(item(popup(), "小果 约8个"));
        click(popup().findViewById(R.id.btn_pop_place_order));
        Intent toCheckout = next(details);
        assertEquals(SettlementActivity.class.getName(), toCheckout.getComponent().getClassName());
        SettlementParcelableBean line = ((List<SettlementParcelableBean>) toCheckout.getSerializableExtra("settlementParcelable")).get(0);
        assertEquals("2", line.getProductId());
        assertEquals(1, line.getProductSku());
    }

    @Test
    public void outOfStockIsRefusedOnTheScreenAndByTheServer() throws Exception {
        // Product 8 has no stock, so the screen refuses before any request and no cart line
        // exists.
        ProductsDetailsActivity kiwi = details("8");
        tap(kiwi, R.id.btn_join_shop_car);
        click(popup().findViewById(R.id.btn_pop_join_shop_car));
        assertEquals("该商品暂无库存", toast());
        assertNull(cartLine("8", "0"));

        // The big apples in the cart already take 9 of their 10.
        JsonObject line = new JsonObject();
        // With 9 in the cart, one tap on plus asks for 2 more, 11 against a stock of 10, so the
        // server refuses and the amount stays 9.
        line.addProperty("id", 9);
        line.addProperty("phone", PHONE);
        line.addProperty("product_id", 2);
        line.addProperty("product_sku_id", 2);
        line.addProperty("amount", 9);
        server.store().table("carts").add(line);
        ProductsDetailsActivity apples = details("2");
        tap(apples, R.id.btn_join_shop_car);
        click(item(popup(), "大果 约5个"));
        click(popup().findViewById(R.id.btn_number_add));
        click(popup().findViewById(R.id.btn_pop_join_shop_car));
        waitForToast("库存不足");
        assertEquals(9, cartLine("2", "2").get("amount").getAsInt());
    }

    @Test
    public void reviewsPageThroughWithTheStoresReplies() throws Exception {
        ProductsDetailsActivity details = details("2");
        tap(details, R.id.ll_goods_evaluate_layout);
        // The tap on the reviews area starts ProductsCommentActivity, which this test then starts
        // from the captured intent.
        ProductsCommentActivity reviews = start(ProductsCommentActivity.class, next(details));
        View root = screen(reviews);
        // Four reviews on page one, five after page two; a further scroll to the end brings the
        // oldest into view and the count stays five, so no third page adds rows.
        waitFor("reviews", () -> rows(root, R.id.xrv_products_comment) == 4);
        View newest = item(root, "苹果很甜，个头均匀");
        assertEquals("Second User", text(newest, R.id.tv_item_product_comment_name));
        assertEquals("店家回复:感谢支持", text(newest, R.id.tv_item_product_comment_reply));
        scrollToEnd(root, R.id.xrv_products_comment);
        waitFor("page 2", () -> rows(root, R.id.xrv_products_comment) == 5);
        scrollToEnd(root, R.id.xrv_products_comment);
        waitFor("oldest", () -> item(root, "孩子很爱吃") != null);
        assertEquals(5, rows(root, R.id.xrv_products_comment));
    }

    @Test
    public void storePageGoodsCommentsAndFavourite() throws Exception {
        ShopPageActivity shop = start(ShopPageActivity.class, intent(ShopPageActivity.class).putExtra("storeId", "1"));
        View root = screen(shop);
        waitFor("store", () -> "大明生鲜超市".equals(text(root, R.id.tv_name)));
        assertEquals("电话: 0411-88880001", text(root, R.id.tv_shop_page_phone));
        ViewPager pager = shop.findViewById(R.id.viewpager_shop);
        // The pager's fragments are reached through the adapter's getItem, and their views are
        // searched directly.
        View goods = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // Tapping the 粮油 category reloads the goods: rice appears and the bananas of the first
        // list go.
        waitFor("goods", () -> item(goods, "香蕉") != null && item(goods, "粮油") != null);
        click(item(goods, "粮油"));
        waitFor("rice", () -> item(goods, "东北大米 5kg") != null && item(goods, "香蕉") == null);

        ((TabLayout) shop.findViewById(R.id.tab_title_shop)).getTabAt(1).select();
        View comments = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        waitFor("comments", () -> item(comments, "苹果很甜，个头均匀") != null);
        assertNull(item(comments, "送水很及时"));

        // The store favourite writes a row of type store for id 1.
        tap(shop, R.id.iv_shop_collection);
        waitForToast("收藏成功");
        assertTrue(favourite("store", 1));
    }

    @Test
    public void searchInTheStore() throws Exception {
        ShopPageActivity shop = start(ShopPageActivity.class, intent(ShopPageActivity.class).putExtra("storeId", "1"));
        waitFor("store", () -> "大明生鲜超市".equals(text(screen(shop), R.id.tv_name)));
        tap(shop, R.id.iv_shop_seach);
        StoreSearchActivity search = start(StoreSearchActivity.class, next(shop));
        EditText box = search.findViewById(R.id.etv_search_page);
        // An empty search is refused with a toast; "橘" finds one product, and its tap opens
        // product 7.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入商品昵称", toast());
        box.setText("橘");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("found", () -> rows(screen(search), R.id.rv_product) == 1);
        click(item(screen(search), "砂糖橘"));
        assertEquals("7", next(search).getStringExtra("productsID"));
    }

    @Test
    public void searchFindsProductsAndStoresOfTheSite() throws Exception {
        SearchPageActivity search = start(SearchPageActivity.class, intent(SearchPageActivity.class));
        View root = screen(search);
        // An empty box is refused with a toast; a product result shows its store's name with an
        // arrow.
        tap(search, R.id.iv_camera);
        assertEquals("请输入搜索内容", toast());
        type(search, R.id.etv_search_page, "苹果");
        tap(search, R.id.iv_camera);
        waitFor("apples", () -> item(root, "有机苹果") != null);
        assertEquals("大明生鲜超市 >", text(item(root, "有机苹果"), R.id.tv_item_search_enter_shop));

        ((TabLayout) search.findViewById(R.id.tab_title)).getTabAt(1).select();
        type(search, R.id.etv_search_page, "便利店");
        tap(search, R.id.iv_camera);
        waitFor("store", () -> item(root, "社区便利店") != null);
        click(item(root, "社区便利店"));
        Intent toStore = next(search);
        assertEquals(ShopPageActivity.class.getName(), toStore.getComponent().getClassName());
        assertEquals("2", toStore.getStringExtra("storeId"));
        type(search, R.id.etv_search_page, "超市");
        tap(search, R.id.iv_camera);
        waitFor("the new search's store", () -> item(root, "大明生鲜超市") != null);
        assertNull(item(root, "社区便利店"));
    }

    @Test
    public void searchAnswersTheChosenCitysStoresAlone() throws Exception {
        // With another site code chosen, the same search finds nothing, so results come only from
        // the chosen city's stores.
        App.setSiteCode("ya");
        SearchPageActivity search = start(SearchPageActivity.class, intent(SearchPageActivity.class));
        type(search, R.id.etv_search_page, "苹果");
        tap(search, R.id.iv_camera);
        waitForToast("没有搜索到商品");
    }

    @Test
    public void favouritesListedAndRemoved() throws Exception {
        // Seeds a favourite for product 6 so the products tab has a row whose cancel button
        // removes it from the list and the table.
        JsonObject f = new JsonObject();
        f.addProperty("phone", PHONE);
        f.addProperty("type", "product");
        f.addProperty("target_id", 6);
        server.store().table("favorites").add(f);
        CollectionPageActivity page = start(CollectionPageActivity.class, intent(CollectionPageActivity.class));
        ViewPager pager = page.findViewById(R.id.viewpager_collection_page);
        View products = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor("bananas", () -> item(products, "香蕉") != null);
        click(item(products, "香蕉").findViewById(R.id.iv_item_collection_cancel));
        waitForToast("取消收藏");
        waitFor("emptied", () -> item(products, "香蕉") == null);
        assertTrue(!favourite("product", 6));

        pager.setCurrentItem(1);
        View stores = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        waitFor("store", () -> item(stores, "社区便利店") != null);
        // The table is emptied before the tap, so the cancel request finds no row and answers with
        // the not-favourited toast; the row still opens store 2.
        server.store().table("favorites").clear();
        click(item(stores, "社区便利店").findViewById(R.id.iv_item_collection_cancel));
        waitForToast("未收藏");
        click(item(stores, "社区便利店"));
        assertEquals("2", next(page).getStringExtra("storeId"));
    }

    @Test
    public void likeListPagesAndMarksWhatIsSoldOut() throws Exception {
        LikeProductsActivity like = start(LikeProductsActivity.class, intent(LikeProductsActivity.class));
        View root = screen(like);
        // Pages of four, then six after page two; a third scroll brings the kiwi, whose sold-out
        // mark shows while the mandarin's stays gone.
        waitFor("likes", () -> rows(root, R.id.xrv_like_products) == 4);
        scrollToEnd(root, R.id.xrv_like_products);
        waitFor("page 2", () -> rows(root, R.id.xrv_like_products) == 6);
        scrollToEnd(root, R.id.xrv_like_products);
        waitFor("kiwi", () -> item(root, "猕猴桃") != null);
        View kiwi = item(root, "猕猴桃");
        assertEquals(View.VISIBLE, kiwi.findViewById(R.id.iv_item_like_products_sold_out).getVisibility());
        assertEquals(View.GONE, item(root, "砂糖橘").findViewById(R.id.iv_item_like_products_sold_out).getVisibility());
        click(kiwi);
        assertEquals("8", next(like).getStringExtra("productsID"));
    }

    @Test
    public void articleWithItsProducts() throws Exception {
        ArticleListActivity list = start(ArticleListActivity.class, intent(ArticleListActivity.class));
        View root = screen(list);
        // Two articles; the chosen one opens with its title in the title bar and lists its
        // products, which open their details.
        waitFor("articles", () -> rows(root, R.id.rv_article) == 2);
        click(item(root, "冬季水果怎么挑"));
        ArticleDetailActivity article = start(ArticleDetailActivity.class, next(list));
        View page = screen(article);
        waitFor("products", () -> item(page, "砂糖橘") != null);
        assertNotNull(withText(article.findViewById(R.id.coupon_details_titleBar), "冬季水果怎么挑"));
        click(item(page, "有机苹果"));
        assertEquals("2", next(article).getStringExtra("productsID"));

        ArticleDetailActivity missing = start(ArticleDetailActivity.class, intent(ArticleDetailActivity.class).putExtra("id", 99));
        // An unknown article id 99 gives no view to wait for, so the test sleeps and idles once,
        // then expects an empty product list.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, rows(screen(missing), R.id.rv_article));
    }

    @Test
    public void reviewPhotosOpenInTheViewerAndPageThrough() throws Exception {
        JsonArray photos = new JsonArray();
        // Reads three PNGs from the app's resources, saves each in the server's file store and
        // sets their URLs as the image array of the first seeded review, which the test then finds
        // by the apple review's text.
        for (String name : new String[]{"iv_red_stars_checked.png", "iv_advance_products.png", "ic_activitys.png"}) {
            byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap-xhdpi", name));
            photos.add("http://shop.site-c.example:9091/files/" + server.store().saveFile(name, "image/png", png, PHONE).name);
        }
        JsonObject review = server.store().table("product_reviews").get(0);
        review.add("image", photos);
        ProductsCommentActivity reviews = start(ProductsCommentActivity.class,
                intent(ProductsCommentActivity.class).putExtra("productId", "2"));
        waitFor("photos", () -> item(screen(reviews), "苹果很甜，个头均匀") != null);
        ViewGroup grid = item(screen(reviews), "苹果很甜，个头均匀").findViewById(R.id.miv_product_comment_image);
        // Tapping the second thumbnail, index 1, opens the viewer at "2" of "/3", as the counter
        // is one-based.
        click(grid.getChildAt(1));
        GalleryActivity gallery = start(GalleryActivity.class, next(reviews));
        assertEquals("2", text(screen(gallery), R.id.tv_current));
        assertEquals("/3", text(screen(gallery), R.id.tv_all_img));
        ViewPager pager = gallery.findViewById(R.id.vp_photoviewpager);
        // Waits until the image view found in the pager by id 1 holds a drawable, so the photo has
        // loaded before paging.
        waitFor("photo", () -> ((android.widget.ImageView) pager.findViewById(1)).getDrawable() != null);
        // Index 2 is the last of three photos and shows "3"; ViewPager clamps index 3 to 2, so the
        // counter stays at "3".
        pager.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("3", text(screen(gallery), R.id.tv_current));
        pager.setCurrentItem(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("3", text(screen(gallery), R.id.tv_current));
    }
}
