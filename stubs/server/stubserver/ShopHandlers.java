// Backend stand-in for tests and the start; not the real server.
package stubserver;

import static stubserver.OrderHandlers.bool;
import static stubserver.OrderHandlers.intOf;
import static stubserver.OrderHandlers.parseInt;
import static stubserver.OrderHandlers.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Shop browsing (area P), on the shop API domain and the platform's shop page. Builds on the
 * order side's tables (stores, products, product_skus, reviews, orders, user_coupons, mall_info)
 * and keeps its own: goods_categories (two levels: the platform's categories, a product's cate_id
 * being a second-level one), store_categories (a store's own, a product's store_cate_id),
 * banners, coupons (to claim), like_products (the guess-you-like picks), favorites (products and
 * stores per user), product_reviews (reviews kept from before, beside those the orders write) and
 * articles with their linked products. A store belongs to a site (site_code, the city's site the
 * app sends as code); lists and searches answer the site's stores alone.
 */
final class ShopHandlers {
    private static final int PAGE_SIZE = 4;

    private final Store store;

    ShopHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("api", "/api/home", this::home);
        r.post("platform", "/app/v0/storePage", this::storePage);
        r.post("platform", "/app/v0/secondLevelGoodsCate", this::secondLevel);
        r.get("api", "/api/like/products", this::likeProducts);
        r.post("api", "/api/user_coupons/{id}", this::claimCoupon);
        r.get("api", "/api/coupons/list_by_store_id", this::storeCoupons);
        r.get("api", "/api/products", this::categoryProducts);
        r.get("api", "/api/products/{id}", this::product);
        r.post("api", "/api/products/{id}/favorite", q -> favourite(q, "product", true));
        r.add("DELETE", "api", "/api/products/{id}/favorite", q -> favourite(q, "product", false));
        r.post("api", "/api/stores/{id}/favorite", q -> favourite(q, "store", true));
        r.add("DELETE", "api", "/api/stores/{id}/favorite", q -> favourite(q, "store", false));
        r.get("api", "/api/favorite/products", q -> favourites(q, "product"));
        r.get("api", "/api/favorite/stores", q -> favourites(q, "store"));
        r.get("api", "/api/product/{id}/reviews", this::productReviews);
        r.get("api", "/api/stores/review_list", this::storeReviews);
        r.get("api", "/api/store/category", this::storeCategories);
        r.get("api", "/api/store_products", this::storeProducts);
        r.get("api", "/api/search/products", this::searchProducts);
        r.get("api", "/api/search/store/{id}/products", this::searchStoreProducts);
        r.get("api", "/api/stores", this::searchStores);
        r.get("api", "/api/article", this::articles);
        r.get("api", "/api/article/info", this::article);
    }

    // ---- shop tab ----

    /**
     * {code, op_code}: the site's promotion sections by product type (points 2, crowd 4 at its
     * group price, pre-sale 5, group purchase 6) and flash sale, the coupons to claim and the
     * mall's details, answered bare.
     */
    private Resp home(Req q) {
        if (!isSite(q.text("code"))) return Resp.apiFail(402, "请先选择城市");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("message", "success");
        m.put("points", ofType(q, 2));
        List<JsonObject> crowd = new ArrayList<>();
        for (JsonObject v : ofType(q, 4)) {
            JsonObject rule = store.find("crowds", "product_id", str(v, "id"));
            if (rule == null) continue;
            v.add("price", rule.get("price"));
            crowd.add(v);
        }
        m.put("crowd", crowd);
        m.put("advance", ofType(q, 5));
        m.put("group", ofType(q, 6));
        m.put("seckill", PromotionHandlers.seckillSection(store, q.text("code")));
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject c : store.table("coupons")) {
            if (str(c, "store_id").isEmpty()) coupons.add(c);
        }
        m.put("coupon", coupons);
        m.put("mall_info", store.table("mall_info").isEmpty() ? null : store.table("mall_info").get(0));
        return Resp.json(200, m);
    }

    private List<JsonObject> ofType(Req q, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : siteProducts(q.text("code"), p -> intOf(p, "type") == type)) out.add(listView(p));
        return out;
    }

    /** {code: the operator code}: the banner slides and the first-level categories. */
    private Resp storePage(Req q) {
        JsonObject data = new JsonObject();
        JsonArray slides = new JsonArray();
        for (JsonObject b : store.table("banners")) slides.add(b);
        data.add("homeSlider", slides);
        data.add("goodsCate", children("0"));
        return Resp.ok(data);
    }

    /** {parentId}: the second-level categories under a first-level one. */
    private Resp secondLevel(Req q) {
        JsonObject parent = store.find("goods_categories", "id", q.text("parentId"));
        if (parent == null || !"0".equals(str(parent, "parent_id"))) return Resp.fail("1", "分类不存在");
        JsonObject data = new JsonObject();
        data.add("list", children(str(parent, "id")));
        return Resp.ok(data);
    }

    private JsonArray children(String parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.table("goods_categories")) {
            if (parentId.equals(str(c, "parent_id"))) out.add(c);
        }
        return out;
    }

    /** {code, page}: the guess-you-like picks of the site's stores that are on sale, a page at a time. */
    private Resp likeProducts(Req q) {
        if (!isSite(q.text("code"))) return Resp.apiFail(402, "请先选择城市");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject like : store.table("like_products")) {
            JsonObject p = store.find("products", "id", str(like, "product_id"));
            if (p != null && bool(p, "on_sale") && inSite(p, q.text("code"))) {
                out.add(listView(p));
            }
        }
        return Resp.apiOk(page(out, q));
    }

    /**
     * Claims a coupon for the user: a copy in user_coupons valid for its days from now (time_type
     * 1) or until its day_time, at most max copies each.
     */
    private Resp claimCoupon(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        JsonObject c = store.find("coupons", "id", q.vars.get("id"));
        if (c == null) return Resp.apiFail(404, "优惠券不存在");
        String phone = str(user, "phone");
        int mine = 0;
        for (JsonObject u : store.table("user_coupons")) {
            if (phone.equals(str(u, "phone")) && str(c, "id").equals(str(u, "id"))) mine++;
        }
        if (mine >= Math.max(1, intOf(c, "max"))) return Resp.apiFail(402, "已达领取上限");
        String end = str(c, "day_time");
        if (intOf(c, "time_type") == 1) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, intOf(c, "day"));
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime());
        }
        if (end.compareTo(now()) <= 0) return Resp.apiFail(402, "优惠券已过期");
        JsonObject u = new JsonObject();
        u.addProperty("pivot_id", store.nextId("user_coupons", "pivot_id"));
        for (String key : new String[]{"id", "name", "type", "value", "rebate", "min_amount", "store_id"}) u.add(key, c.get(key));
        u.addProperty("phone", phone);
        u.addProperty("end_at", end);
        u.addProperty("used", false);
        store.table("user_coupons").add(u);
        return Resp.apiOk(null);
    }

    private Resp storeCoupons(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("coupons")) {
            if (q.text("store_id").equals(str(c, "store_id"))) out.add(c);
        }
        return Resp.apiOk(out);
    }

    // ---- products ----

    /** {cate_id (second level), page, code}: the category's products in the site's stores. */
    private Resp categoryProducts(Req q) {
        if (!isSite(q.text("code"))) return Resp.apiFail(402, "请先选择城市");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : siteProducts(q.text("code"), p -> q.text("cate_id").equals(str(p, "cate_id")))) out.add(listView(p));
        return Resp.apiOk(page(out, q));
    }

    /**
     * A product on sale with its specs, store, pictures and description, the count waiting in
     * unpaid orders, its promotion, and meta.is_favorite for the user.
     */
    Resp product(Req q) {
        JsonObject p = store.find("products", "id", q.vars.get("id"));
        if (p == null || !bool(p, "on_sale")) return Resp.apiFail(404, "商品已下架");
        JsonObject v = p.deepCopy();
        JsonArray images = p.has("images") ? p.getAsJsonArray("images") : new JsonArray();
        if (images.size() == 0) images.add(str(p, "logo"));
        v.add("image", images);
        JsonArray skus = new JsonArray();
        for (JsonObject s : store.table("product_skus")) {
            if (str(p, "id").equals(str(s, "product_id"))) skus.add(s);
        }
        v.add("skus", wrap(skus));
        v.add("store", wrap(store.find("stores", "id", str(p, "store_id"))));
        int unpaid = 0;
        for (JsonObject o : store.table("orders")) {
            if (bool(o, "closed") || !str(o, "paid_at").isEmpty()) continue;
            for (JsonElement e : o.getAsJsonArray("items")) {
                if (str(p, "id").equals(str(e.getAsJsonObject(), "product_id"))) unpaid += intOf(e.getAsJsonObject(), "amount");
            }
        }
        v.addProperty("unpaid_num", String.valueOf(unpaid));
        PromotionHandlers.include(store, q, v);
        return withFavourite(store, q, "product", str(p, "id"), v);
    }

    /** The answer with meta.is_favorite: 1 when the request's user keeps this product or store. */
    static Resp withFavourite(Store store, Req q, String type, String id, JsonObject data) {
        JsonObject user = store.userFor(q);
        JsonObject meta = new JsonObject();
        meta.addProperty("is_favorite", user != null && favourite(store, str(user, "phone"), type, id) != null ? 1 : 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("code", "0");
        m.put("message", "success");
        m.put("data", data);
        m.put("meta", meta);
        return Resp.json(200, m);
    }

    // ---- favourites ----

    private static JsonObject favourite(Store store, String phone, String type, String id) {
        for (JsonObject f : store.table("favorites")) {
            if (phone.equals(str(f, "phone")) && type.equals(str(f, "type")) && id.equals(str(f, "target_id"))) return f;
        }
        return null;
    }

    /** Adds (once) or removes a product or store among the user's favourites. */
    private Resp favourite(Req q, String type, boolean add) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        String id = q.vars.get("id");
        JsonObject target = store.find("product".equals(type) ? "products" : "stores", "id", id);
        if (target == null && "store".equals(type)) target = store.find("serve_stores", "id", id);
        if (target == null) return Resp.apiFail(404, "product".equals(type) ? "商品不存在" : "店铺不存在");
        JsonObject f = favourite(store, str(user, "phone"), type, id);
        if (add && f == null) {
            f = new JsonObject();
            f.addProperty("phone", str(user, "phone"));
            f.addProperty("type", type);
            f.add("target_id", target.get("id"));
            f.addProperty("created_at", now());
            store.table("favorites").add(f);
        } else if (!add) {
            if (f == null) return Resp.apiFail(404, "未收藏");
            store.table("favorites").remove(f);
        }
        return Resp.apiOk(null);
    }

    /** The user's favourite products (id, name, image, price, sold_count) or stores (id, name, logo, category, address), newest first. */
    private Resp favourites(Req q, String type) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : store.table("favorites")) {
            if (!str(user, "phone").equals(str(f, "phone")) || !type.equals(str(f, "type"))) continue;
            JsonObject target = store.find("product".equals(type) ? "products" : "stores", "id", str(f, "target_id"));
            if (target == null && "store".equals(type)) target = store.find("serve_stores", "id", str(f, "target_id"));
            if (target != null) out.add(0, "product".equals(type) ? listView(target) : target);
        }
        return Resp.apiOk(out);
    }

    // ---- reviews ----

    /** {page}: the product's reviews, newest first, each with its reviewer. */
    private Resp productReviews(Req q) {
        String id = q.vars.get("id");
        if (store.find("products", "id", id) == null) return Resp.apiFail(404, "商品不存在");
        return Resp.apiOk(page(reviews(r -> id.equals(str(r, "product_id"))), q));
    }

    /** {store_id, page}: the reviews of the store's products. */
    private Resp storeReviews(Req q) {
        String storeId = q.text("store_id");
        if (store.find("stores", "id", storeId) == null) return Resp.apiFail(404, "店铺不存在");
        return Resp.apiOk(page(reviews(r -> {
            JsonObject p = store.find("products", "id", str(r, "product_id"));
            return p != null && storeId.equals(str(p, "store_id"));
        }), q));
    }

    /**
     * The reviews kept from before (product_reviews, by phone) and those the orders wrote (reviews,
     * by order), newest first, with user: {data: {name, avatar}}.
     */
    private List<JsonObject> reviews(Predicate<JsonObject> which) {
        List<JsonObject> all = new ArrayList<>();
        for (String table : new String[]{"product_reviews", "reviews"}) {
            for (JsonObject r : store.table(table)) {
                if (!which.test(r)) continue;
                JsonObject v = r.deepCopy();
                JsonObject order = store.find("orders", "id", str(r, "order_id"));
                JsonObject account = store.account(r.has("phone") ? str(r, "phone") : str(order, "phone"));
                JsonObject u = new JsonObject();
                u.addProperty("name", account == null ? "匿名用户" : str(account, "name"));
                u.addProperty("avatar", account == null ? "" : str(account, "avatar"));
                v.add("user", wrap(u));
                v.remove("phone");
                all.add(v);
            }
        }
        all.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
        return all;
    }

    // ---- stores ----

    private Resp storeCategories(Req q) {
        if (store.find("stores", "id", q.text("store_id")) == null) return Resp.apiFail(404, "店铺不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("store_categories")) {
            if (q.text("store_id").equals(str(c, "store_id"))) out.add(c);
        }
        return Resp.apiOk(out);
    }

    /** {store_id, store_cate_id, page, code}: the store's goods of one of its categories. */
    private Resp storeProducts(Req q) {
        if (!isSite(q.text("code"))) return Resp.apiFail(402, "请先选择城市");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : siteProducts(q.text("code"), p -> q.text("store_id").equals(str(p, "store_id"))
                && q.text("store_cate_id").equals(str(p, "store_cate_id")))) {
            out.add(listView(p));
        }
        return Resp.apiOk(page(out, q));
    }

    // ---- search ----

    /** {name, code}: the site's products on sale whose name holds the words, with their store. */
    private Resp searchProducts(Req q) {
        if (q.text("name").isEmpty()) return Resp.apiFail(402, "请输入搜索内容");
        if (!isSite(q.text("code"))) return Resp.apiFail(402, "请先选择城市");
        return Resp.apiOk(found(siteProducts(q.text("code"), p -> matches(p, q.text("name")))));
    }

    /** {name}: the store's products on sale whose name holds the words. */
    private Resp searchStoreProducts(Req q) {
        if (store.find("stores", "id", q.vars.get("id")) == null) return Resp.apiFail(404, "店铺不存在");
        if (q.text("name").isEmpty()) return Resp.apiFail(402, "请输入商品昵称");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : store.table("products")) {
            if (bool(p, "on_sale") && q.vars.get("id").equals(str(p, "store_id")) && matches(p, q.text("name"))) hits.add(p);
        }
        return Resp.apiOk(found(hits));
    }

    private List<JsonObject> found(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            JsonObject v = listView(p);
            v.add("store_id", p.get("store_id"));
            v.addProperty("store_name", str(store.find("stores", "id", str(p, "store_id")), "name"));
            out.add(v);
        }
        return out;
    }

    /** Every word of the keyword appears in the name. */
    private static boolean matches(JsonObject p, String keyword) {
        for (String word : keyword.split("\\s+")) {
            if (!str(p, "name").contains(word)) return false;
        }
        return true;
    }

    /** {name, code}: the site's stores whose name holds the words; without a name, not taken here. */
    private Resp searchStores(Req q) {
        if (q.str("name") == null) return null;
        if (q.text("name").isEmpty()) return Resp.apiFail(402, "请输入搜索内容");
        if (!isSite(q.text("code"))) return Resp.apiFail(402, "请先选择城市");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.table("stores")) {
            if (q.text("code").equals(str(s, "site_code")) && matches(s, q.text("name"))) out.add(s);
        }
        return Resp.apiOk(out);
    }

    // ---- articles ----

    private Resp articles(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.table("articles")) {
            JsonObject v = new JsonObject();
            for (String key : new String[]{"id", "title", "created_at"}) v.add(key, a.get(key));
            out.add(0, v);
        }
        return Resp.apiOk(page(out, q));
    }

    /** {article_id}: the article under info, with its products that are on sale. */
    private Resp article(Req q) {
        JsonObject a = store.find("articles", "id", q.text("article_id"));
        if (a == null) return Resp.apiFail(404, "文章不存在");
        JsonObject info = new JsonObject();
        info.add("title", a.get("title"));
        info.add("content", a.get("content"));
        JsonArray products = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("product_ids")) {
            JsonObject p = store.find("products", "id", id.getAsString());
            if (p != null && bool(p, "on_sale")) products.add(listView(p));
        }
        info.add("product", products);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("message", "success");
        m.put("info", info);
        return Resp.json(200, m);
    }

    // ---- helpers ----

    /** A site is chosen when the code is there; a site without stores has an empty shop. */
    private static boolean isSite(String code) {
        return !code.isEmpty();
    }

    private boolean inSite(JsonObject product, String code) {
        return code.equals(str(store.find("stores", "id", str(product, "store_id")), "site_code"));
    }

    /** The products on sale of the site's stores that pass the test. */
    List<JsonObject> siteProducts(String code, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.table("products")) {
            if (bool(p, "on_sale") && inSite(p, code) && which.test(p)) out.add(p);
        }
        return out;
    }

    /** A product as the lists show it: its logo as image, its first spec as sku_id and sku_name. */
    JsonObject listView(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.remove("images");
        v.remove("description");
        v.add("image", p.get("logo"));
        for (JsonObject s : store.table("product_skus")) {
            if (str(p, "id").equals(str(s, "product_id"))) {
                v.add("sku_id", s.get("id"));
                v.add("sku_name", s.get("name"));
                break;
            }
        }
        if (!v.has("sku_name")) v.addProperty("sku_name", str(p, "weight") + str(p, "unit"));
        return v;
    }

    /** The rows of the page asked for (page from 1). */
    static List<JsonObject> page(List<JsonObject> rows, Req q) {
        int page = Math.max(1, parseInt(q.text("page"), 1));
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * PAGE_SIZE), Math.min(rows.size(), page * PAGE_SIZE)));
    }

    static JsonObject wrap(JsonElement data) {
        JsonObject w = new JsonObject();
        w.add("data", data == null ? JsonNull.INSTANCE : data);
        return w;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
