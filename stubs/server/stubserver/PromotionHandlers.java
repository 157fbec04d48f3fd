// Backend stand-in for tests and the start; not the real server.
package stubserver;

import static stubserver.OrderHandlers.bool;
import static stubserver.OrderHandlers.intOf;
import static stubserver.OrderHandlers.parseInt;
import static stubserver.OrderHandlers.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Promotions and coupons (area M), shop API domain. Builds on the shop's products (type 2 points,
 * 4 crowd group-buy, 5 pre-sale, 6 group purchase), its coupons and the order side's checkout, and
 * keeps: seckills (a product's flash sale in an hourly slot "HH", with its own price, stock, sold
 * count and quota per user), crowds (a crowd product's group price, group size, hours a group has
 * to fill, start and end), crowd_groups (the groups started, their members by phone), advances and
 * group_buys (a pre-sale's or group purchase's start, end and shipping day), coupon_packages (gift
 * packs by the tab that offers them, their coupons and the users who received them). Promotion
 * orders go through the order side's checkout at the promotion's price, tagged with their kind.
 */
final class PromotionHandlers {
    private final Store store;
    private final ShopHandlers shop;
    private final OrderHandlers orders;

    PromotionHandlers(Store store) {
        this.store = store;
        this.shop = new ShopHandlers(store);
        this.orders = new OrderHandlers(store);
    }

    void register(Router r) {
        r.get("api", "/api/seckill/times", this::seckillTimes);
        r.get("api", "/api/seckill/products", this::seckillProducts);
        r.get("api", "/api/seckill/products/{id}", this::seckillProduct);
        r.post("api", "/api/seckill/orders", this::seckillOrder);
        r.get("api", "/api/advance/product/cate", q -> Resp.apiOk(categories(5)));
        r.get("api", "/api/advance/products", q -> promotionProducts(q, 5));
        r.post("api", "/api/advance/orders", q -> promotionOrder(q, 5));
        r.get("api", "/api/group/product/cate", q -> Resp.apiOk(categories(6)));
        r.get("api", "/api/group/products", q -> promotionProducts(q, 6));
        r.post("api", "/api/group/orders", q -> promotionOrder(q, 6));
        r.get("api", "/api/crowd/products", q -> promotionProducts(q, 4));
        r.get("api", "/api/crowd/product/crowds/{id}", this::openCrowds);
        r.post("api", "/api/crowd/create/orders", q -> crowdOrder(q, null));
        r.post("api", "/api/crowd/join/orders", q -> crowdOrder(q, q.text("crowd_id")));
        r.get("api", "/api/category", this::pointsCategories);
        r.get("api", "/api/points/products", this::pointsProducts);
        r.get("api", "/api/coupons", this::siteCoupons);
        r.get("api", "/api/coupons/{id}", this::coupon);
        r.get("api", "/api/user_coupons", this::userCoupons);
        r.add("DELETE", "api", "/api/user_coupons/{id}", this::deleteUserCoupon);
        r.get("api", "/api/coupon/package", this::couponPackage);
        r.post("api", "/api/coupon/package/receive", this::receivePackage);
    }

    // ---- flash sale ----

    /** The slots as {"HH": "HH:00-HH+1:00"}, in order; no data without any. */
    private Resp seckillTimes(Req q) {
        Map<String, String> times = new TreeMap<>();
        for (JsonObject s : store.table("seckills")) {
            int hour = intOf(s, "time");
            times.put(str(s, "time"), String.format("%02d:00-%02d:00", hour, hour + 1));
        }
        return Resp.apiOk(times.isEmpty() ? null : times);
    }

    /** {time, page, code}: the slot's flash sales of the site's products. */
    private Resp seckillProducts(Req q) {
        if (q.text("code").isEmpty()) return Resp.apiFail(402, "请先选择城市");
        return Resp.apiOk(ShopHandlers.page(seckillViews(q.text("code"), q.text("time")), q));
    }

    private List<JsonObject> seckillViews(String code, String time) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.table("seckills")) {
            if (!time.equals(str(s, "time"))) continue;
            for (JsonObject p : shop.siteProducts(code, p -> str(p, "id").equals(str(s, "product_id")))) {
                JsonObject v = shop.listView(p);
                v.addProperty("type", 3);
                v.add("seckill_id", s.get("id"));
                for (String key : new String[]{"sec_price", "stock", "sold_count", "quota"}) v.add(key, s.get(key));
                v.addProperty("end_at", today(intOf(s, "time") + 1));
                out.add(v);
            }
        }
        return out;
    }

    /** The shop tab's flash-sale section: the slot running or next today, else the first one. */
    static JsonObject seckillSection(Store store, String code) {
        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        TreeMap<Integer, String> slots = new TreeMap<>();
        for (JsonObject s : store.table("seckills")) slots.put(intOf(s, "time"), str(s, "time"));
        if (slots.isEmpty()) return null;
        Map.Entry<Integer, String> slot = slots.ceilingEntry(now) != null ? slots.ceilingEntry(now) : slots.firstEntry();
        JsonObject section = new JsonObject();
        JsonObject time = new JsonObject();
        time.addProperty("id", slot.getKey());
        section.add("time", time);
        JsonArray products = new JsonArray();
        for (JsonObject v : new PromotionHandlers(store).seckillViews(code, slot.getValue())) {
            v.add("logo", v.get("image"));
            products.add(v);
        }
        section.add("products", products);
        return section;
    }

    /** {seckill_id}: the product (with its specs and store) as its flash sale sells it; include() sets the sale's fields. */
    private Resp seckillProduct(Req q) {
        JsonObject s = store.find("seckills", "id", q.text("seckill_id"));
        if (s == null || !str(s, "product_id").equals(q.vars.get("id"))) return Resp.apiFail(404, "秒杀商品不存在");
        return shop.product(q);
    }

    /**
     * JSON {product_id, amount, seckill_id, store_id, ship_type, address_id, ...}: only while the
     * slot runs, within the sale's stock and the quota per user, at the flash-sale price.
     */
    private Resp seckillOrder(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        JsonObject s = store.find("seckills", "id", q.text("seckill_id"));
        if (s == null || !str(s, "product_id").equals(q.text("product_id"))) return Resp.apiFail(404, "秒杀商品不存在");
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (intOf(s, "time") > hour) return Resp.apiFail(402, "秒杀尚未开始");
        if (intOf(s, "time") < hour) return Resp.apiFail(402, "本场秒杀已结束");
        int amount = parseInt(q.text("amount"), 0);
        if (amount > intOf(s, "stock")) return Resp.apiFail(402, "秒杀库存不足");
        int bought = 0;
        for (JsonObject o : store.table("orders")) {
            if (str(user, "phone").equals(str(o, "phone")) && str(s, "id").equals(str(o, "seckill_id")) && !bool(o, "closed")) {
                bought += intOf(o, "amount");
            }
        }
        if (intOf(s, "quota") > 0 && bought + amount > intOf(s, "quota")) return Resp.apiFail(402, "每人限购" + intOf(s, "quota") + "件");
        JsonObject extra = new JsonObject();
        extra.addProperty("kind", "seckill");
        extra.add("seckill_id", s.get("id"));
        Resp placed = orders.placeOrder(q, line(q, str(s, "sec_price")), extra);
        if (placed.status == 200) {
            s.addProperty("stock", intOf(s, "stock") - amount);
            s.addProperty("sold_count", intOf(s, "sold_count") + amount);
        }
        return placed;
    }

    private static JsonArray line(Req q, String price) {
        JsonObject line = new JsonObject();
        line.addProperty("product_id", q.text("product_id"));
        line.addProperty("amount", parseInt(q.text("amount"), 0));
        line.addProperty("price", price);
        JsonArray lines = new JsonArray();
        lines.add(line);
        return lines;
    }

    // ---- pre-sale, group purchase, crowd group-buy ----

    /** The promotion's rule row of a product: crowds (type 4), advances (5), group_buys (6); null for other types. */
    private static JsonObject rule(Store store, JsonObject product) {
        String table = intOf(product, "type") == 4 ? "crowds" : intOf(product, "type") == 5 ? "advances"
                : intOf(product, "type") == 6 ? "group_buys" : null;
        return table == null ? null : store.find(table, "product_id", str(product, "id"));
    }

    /** 1 not begun, 2 running, 3 ended. */
    private static int status(JsonObject rule) {
        String now = now();
        return now.compareTo(str(rule, "start_at")) < 0 ? 1 : now.compareTo(str(rule, "end_at")) < 0 ? 2 : 3;
    }

    /** Seconds to the start (not begun) or to the end (running); 0 once ended. */
    private static long downCount(JsonObject rule) {
        int status = status(rule);
        return status == 3 ? 0 : Math.max(0, (time(str(rule, status == 1 ? "start_at" : "end_at")) - System.currentTimeMillis()) / 1000);
    }

    /** The second-level goods categories that hold products of this type. */
    private List<JsonObject> categories(int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("goods_categories")) {
            for (JsonObject p : store.table("products")) {
                if (intOf(p, "type") == type && bool(p, "on_sale") && str(c, "id").equals(str(p, "cate_id"))) {
                    out.add(category(c));
                    break;
                }
            }
        }
        return out;
    }

    private static JsonObject category(JsonObject c) {
        JsonObject v = new JsonObject();
        v.add("id", c.get("id"));
        v.add("name", c.get("name"));
        v.add("image", c.get("icon"));
        return v;
    }

    /**
     * {cate_id | status, page, code}: the site's products of the type, of a category or in a state,
     * each with its promotion: crowd.data {price, min_number, end_at}, advance.data {status,
     * down_count, ship_at}, or group {status} with end_time the seconds its countdown shows.
     */
    private Resp promotionProducts(Req q, int type) {
        if (q.text("code").isEmpty()) return Resp.apiFail(402, "请先选择城市");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : shop.siteProducts(q.text("code"), p -> intOf(p, "type") == type && rule(store, p) != null)) {
            JsonObject rule = rule(store, p);
            if (q.str("cate_id") != null ? !q.text("cate_id").equals(str(p, "cate_id"))
                    : q.str("status") != null && parseInt(q.text("status"), 0) != status(rule)) continue;
            JsonObject v = shop.listView(p);
            JsonObject promotion = promotion(type, rule);
            if (type == 6) {
                JsonObject group = new JsonObject();
                group.add("status", promotion.get("status"));
                v.add("group", group);
                v.add("end_time", promotion.get("down_count"));
            } else {
                v.add(type == 4 ? "crowd" : "advance", ShopHandlers.wrap(promotion));
            }
            out.add(v);
        }
        return Resp.apiOk(ShopHandlers.page(out, q));
    }

    private static JsonObject promotion(int type, JsonObject rule) {
        JsonObject v = new JsonObject();
        if (type == 4) {
            for (String key : new String[]{"price", "min_number", "end_at"}) v.add(key, rule.get(key));
        } else {
            v.addProperty("status", status(rule));
            v.addProperty("down_count", downCount(rule));
            v.add("ship_at", rule.get("ship_at"));
        }
        return v;
    }

    /**
     * Adds a product's promotion to its details (crowd, advance or group, under data); on the
     * flash-sale path, the sale's type 3, price, stock and quota.
     */
    static void include(Store store, Req q, JsonObject v) {
        if (q.path.startsWith("/api/seckill/")) {
            JsonObject s = store.find("seckills", "id", q.text("seckill_id"));
            v.addProperty("type", 3);
            for (String key : new String[]{"sec_price", "stock", "quota"}) v.add(key, s.get(key));
            return;
        }
        int type = intOf(v, "type");
        JsonObject rule = rule(store, v);
        if (rule != null) v.add(type == 4 ? "crowd" : type == 5 ? "advance" : "group", ShopHandlers.wrap(promotion(type, rule)));
    }

    /** A refusal while the product's promotion is not running, else null. */
    private String notRunning(JsonObject product, String name) {
        JsonObject rule = product == null ? null : rule(store, product);
        if (rule == null) return "商品不存在";
        int status = status(rule);
        return status == 1 ? name + "尚未开始" : status == 3 ? name + "已结束" : null;
    }

    /** JSON {items, store_id, ship_type, ...} of pre-sale (5) or group purchase (6) products, while running, at their price. */
    private Resp promotionOrder(Req q, int type) {
        if (store.userFor(q) == null) return Resp.apiFail(401, "请先登录");
        JsonObject body = q.obj();
        JsonArray lines = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            JsonObject product = store.find("products", "id", str(lines.get(i).getAsJsonObject(), "product_id"));
            if (product != null && intOf(product, "type") != type) product = null;
            String refusal = notRunning(product, type == 5 ? "预售" : "团购");
            if (refusal != null) return Resp.apiFail(402, refusal);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("kind", type == 5 ? "advance" : "group");
        return orders.placeOrder(q, lines, extra);
    }

    /** The product's groups still open (not full, not run out), each with its starter and the time left. */
    private Resp openCrowds(Req q) {
        JsonObject product = store.find("products", "id", q.vars.get("id"));
        if (product == null || intOf(product, "type") != 4) return Resp.apiFail(404, "拼团商品不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.table("crowd_groups")) {
            if (!str(g, "product_id").equals(str(product, "id")) || openRefusal(g) != null) continue;
            JsonObject v = new JsonObject();
            v.add("crowd_id", g.get("id"));
            v.add("min_number", g.get("min_number"));
            v.addProperty("current_user_count", g.getAsJsonArray("members").size());
            long minutes = (time(str(g, "end_at")) - System.currentTimeMillis()) / 60000;
            v.addProperty("status", "剩余" + minutes / 60 + "小时" + minutes % 60 + "分");
            JsonObject starter = store.account(str(g, "phone"));
            JsonObject originator = new JsonObject();
            originator.addProperty("name", starter == null ? "匿名用户" : str(starter, "name"));
            originator.addProperty("avatar", starter == null ? "" : str(starter, "avatar"));
            v.add("originator", ShopHandlers.wrap(originator));
            out.add(v);
        }
        return Resp.apiOk(out);
    }

    private static String openRefusal(JsonObject group) {
        if (group.getAsJsonArray("members").size() >= intOf(group, "min_number")) return "该团已满员";
        return now().compareTo(str(group, "end_at")) >= 0 ? "该团已结束" : null;
    }

    /**
     * Form {product_id, amount, store_id, ship_type, ...}, with crowd_id to join a group, else a
     * new group is started: while the crowd runs, at the group price; the user joins the group.
     */
    private Resp crowdOrder(Req q, String crowdId) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        JsonObject product = store.find("products", "id", q.text("product_id"));
        if (product != null && intOf(product, "type") != 4) product = null;
        String refusal = notRunning(product, "拼团");
        if (refusal != null) return Resp.apiFail(402, refusal);
        JsonObject crowd = rule(store, product);
        JsonObject group = null;
        if (crowdId != null) {
            group = store.find("crowd_groups", "id", crowdId);
            if (group == null || !str(group, "product_id").equals(str(product, "id"))) return Resp.apiFail(404, "该团不存在");
            if (group.getAsJsonArray("members").contains(new JsonPrimitive(str(user, "phone")))) return Resp.apiFail(402, "您已在该团中");
            refusal = openRefusal(group);
            if (refusal != null) return Resp.apiFail(402, refusal);
        }
        long id = store.nextId("crowd_groups");
        JsonObject extra = new JsonObject();
        extra.addProperty("kind", "crowd");
        extra.addProperty("crowd_id", group != null ? intOf(group, "id") : id);
        Resp placed = orders.placeOrder(q, line(q, str(crowd, "price")), extra);
        if (placed.status != 200) return placed;
        if (group == null) {
            group = new JsonObject();
            group.addProperty("id", id);
            group.add("product_id", product.get("id"));
            group.addProperty("phone", str(user, "phone"));
            group.add("members", new JsonArray());
            group.add("min_number", crowd.get("min_number"));
            group.addProperty("created_at", now());
            Calendar end = Calendar.getInstance();
            end.add(Calendar.HOUR_OF_DAY, intOf(crowd, "hours"));
            group.addProperty("end_at", format(end.getTime()));
            store.table("crowd_groups").add(group);
        }
        group.getAsJsonArray("members").add(str(user, "phone"));
        return placed;
    }

    // ---- points mall ----

    /** {p}: the categories under p (the first level without it) that hold points products on sale. */
    private Resp pointsCategories(Req q) {
        String parent = q.str("p") == null ? "0" : q.text("p");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("goods_categories")) {
            if (parent.equals(str(c, "parent_id")) && holdsPoints(str(c, "id"))) out.add(category(c));
        }
        return Resp.apiOk(out);
    }

    private boolean holdsPoints(String categoryId) {
        for (JsonObject p : store.table("products")) {
            if (intOf(p, "type") != 2 || !bool(p, "on_sale")) continue;
            JsonObject c = store.find("goods_categories", "id", str(p, "cate_id"));
            if (categoryId.equals(str(c, "id")) || categoryId.equals(str(c, "parent_id"))) return true;
        }
        return false;
    }

    /** {cate_id, code}: the site's points products of the category. */
    private Resp pointsProducts(Req q) {
        if (q.text("code").isEmpty()) return Resp.apiFail(402, "请先选择城市");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : shop.siteProducts(q.text("code"), p -> intOf(p, "type") == 2 && q.text("cate_id").equals(str(p, "cate_id")))) {
            out.add(shop.listView(p));
        }
        return Resp.apiOk(out);
    }

    // ---- coupons ----

    /** {code}: the coupons to claim on the site (of every store, or of one of its stores), with their end. */
    private Resp siteCoupons(Req q) {
        if (q.text("code").isEmpty()) return Resp.apiFail(402, "请先选择城市");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("coupons")) {
            if (!inSite(c, q.text("code"))) continue;
            JsonObject v = c.deepCopy();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, intOf(c, "day"));
            v.addProperty("end_at", intOf(c, "time_type") == 1 ? format(end.getTime()) : str(c, "day_time"));
            if (str(v, "end_at").compareTo(now()) > 0) out.add(v);
        }
        return Resp.apiOk(out);
    }

    private boolean inSite(JsonObject coupon, String code) {
        return str(coupon, "store_id").isEmpty() || code.equals(str(store.find("stores", "id", str(coupon, "store_id")), "site_code"));
    }

    /** A coupon with its rules as HTML; a coupon no longer offered is read from the user's copy. */
    private Resp coupon(Req q) {
        JsonObject c = store.find("coupons", "id", q.vars.get("id"));
        JsonObject user = store.userFor(q);
        if (c == null && user != null) {
            for (JsonObject u : store.table("user_coupons")) {
                if (str(u, "id").equals(q.vars.get("id")) && str(user, "phone").equals(str(u, "phone"))) c = u;
            }
        }
        if (c == null) return Resp.apiFail(404, "优惠券不存在");
        JsonObject v = c.deepCopy();
        v.remove("phone");
        JsonObject shop = store.find("stores", "id", str(c, "store_id"));
        String validity = c.has("time_type")
                ? intOf(c, "time_type") == 1 ? "领取后" + intOf(c, "day") + "天内有效" : str(c, "day_time") + "前有效"
                : str(c, "end_at") + "前有效";
        v.addProperty("rule", "<h4>" + str(c, "name") + "</h4>"
                + "<p>使用条件：订单满" + str(c, "min_amount") + "元"
                + ("折扣券".equals(str(c, "type")) ? "享" + str(c, "rebate") + "折" : "减" + str(c, "value") + "元") + "</p>"
                + "<p>适用范围：" + (shop == null ? "全场通用" : "仅限" + str(shop, "name") + "使用") + "</p>"
                + "<p>有效期：" + validity + "</p>"
                + "<p>仅限普通商品使用，秒杀、拼团、预售、团购商品不可用。</p>");
        return Resp.apiOk(v);
    }

    /** {status 1 usable | 2 used | 3 expired, code}: the user's coupons of the site in that state. */
    private Resp userCoupons(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        int status = parseInt(q.text("status"), 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.table("user_coupons")) {
            if (!str(user, "phone").equals(str(u, "phone")) || bool(u, "deleted")
                    || !q.text("code").isEmpty() && !inSite(u, q.text("code"))) continue;
            int state = bool(u, "used") ? 2 : str(u, "end_at").compareTo(now()) > 0 ? 1 : 3;
            if (state == status) out.add(u);
        }
        return Resp.apiOk(out);
    }

    /** Takes a coupon (by its pivot_id) out of the user's coupons; it still counts toward the claim limit. */
    private Resp deleteUserCoupon(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        JsonObject u = store.find("user_coupons", "pivot_id", q.vars.get("id"));
        if (u == null || bool(u, "deleted") || !str(user, "phone").equals(str(u, "phone"))) return Resp.apiFail(404, "优惠券不存在");
        u.addProperty("deleted", true);
        return Resp.apiOk(null);
    }

    /**
     * {include=coupon}: the first gift pack the user has not received (position 1 the home tab's,
     * 2 the shop tab's), with its coupons under coupon.data when asked; none once all are received.
     */
    private Resp couponPackage(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        for (JsonObject p : store.table("coupon_packages")) {
            if (p.getAsJsonArray("received").contains(new JsonPrimitive(str(user, "phone")))) continue;
            JsonObject v = p.deepCopy();
            v.remove("received");
            v.remove("coupons");
            if ("coupon".equals(q.text("include"))) v.add("coupon", ShopHandlers.wrap(p.get("coupons")));
            return Resp.apiOk(v);
        }
        return Resp.apiFail(404, "暂无优惠券礼包");
    }

    /** {id}: adds the pack's coupons to the user's coupons, valid for their days from now; once a user. */
    private Resp receivePackage(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        JsonObject p = store.find("coupon_packages", "id", q.text("id"));
        if (p == null) return Resp.apiFail(404, "优惠券礼包不存在");
        if (p.getAsJsonArray("received").contains(new JsonPrimitive(str(user, "phone")))) return Resp.apiFail(402, "礼包已领取");
        for (JsonElement c : p.getAsJsonArray("coupons")) {
            JsonObject u = c.getAsJsonObject().deepCopy();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, intOf(u, "day"));
            u.remove("day");
            u.addProperty("pivot_id", store.nextId("user_coupons", "pivot_id"));
            u.addProperty("phone", str(user, "phone"));
            u.addProperty("end_at", format(end.getTime()));
            u.addProperty("used", false);
            store.table("user_coupons").add(u);
        }
        p.getAsJsonArray("received").add(str(user, "phone"));
        return Resp.apiOk(null);
    }

    // ---- helpers ----

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** Today at this hour. */
    private static String today(int hour) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.add(Calendar.HOUR_OF_DAY, hour);
        return format(day.getTime());
    }

    private static long time(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
