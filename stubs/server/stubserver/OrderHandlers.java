// Backend stand-in for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cart, checkout, cashier and orders (area O), shop API domain. Tables: stores, products,
 * product_skus, carts (per user by phone), regions (province, city, district), user_addresses,
 * delivery_slots, user_coupons, mall_info, orders (items and address kept inside), reviews; payments
 * draw on the wallet's tables (WalletHandlers). Refusals answer HTTP 402 with the reason.
 */
final class OrderHandlers {
    /** Minutes an order may stay unpaid when mall_info names none. */
    private static final int PAY_MINUTES = 30;
    private static final int PAGE_SIZE = 10;

    private final Store store;

    OrderHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("api", "/api/carts", this::carts);
        r.post("api", "/api/carts", this::addCart);
        r.post("api", "/api/carts/delete", this::deleteCarts);
        r.post("api", "/api/carts/{id}/amount", this::cartAmount);
        r.get("api", "/api/regions/province", q -> Resp.apiOk(regions("0")));
        r.get("api", "/api/regions/{id}", q -> Resp.apiOk(regions(q.vars.get("id"))));
        r.get("api", "/api/user_addresses", this::addresses);
        r.post("api", "/api/user_addresses", q -> saveAddress(q, null));
        r.get("api", "/api/user_addresses/show/get_default", this::defaultAddress);
        r.get("api", "/api/user_addresses/{id}", this::address);
        r.add("PUT", "api", "/api/user_addresses/{id}", q -> saveAddress(q, q.vars.get("id")));
        r.add("DELETE", "api", "/api/user_addresses/{id}", this::deleteAddress);
        r.get("api", "/api/stores/show/{id}", this::storeShow);
        r.post("api", "/api/order/delivery_time", this::deliveryTime);
        r.get("api", "/api/order/freight/count", this::freightCount);
        r.get("api", "/api/user_coupons/vaild", this::validCoupons);
        r.post("api", "/api/orders", this::placeOrder);
        r.get("api", "/api/orders", this::orders);
        r.get("api", "/api/orders/cancel/{id}", this::cancel);
        r.get("api", "/api/orders/receive/{id}", this::receive);
        r.add("PUT", "api", "/api/orders/refund/info/{id}", this::refundShipping);
        r.post("api", "/api/orders/review/{id}", this::review);
        r.get("api", "/api/orders/{id}", this::order);
        r.get("api", "/api/order/{id}/reviews", this::reviews);
        r.get("api", "/api/order/count_down/{id}", this::countDown);
        r.get("api", "/api/mall/info", q -> Resp.apiOk(mallInfo()));
        r.post("api", "/api/payment/{id}/balance", q -> pay(q, "balance", "余额"));
        r.post("api", "/api/payment/{id}/card", q -> pay(q, "card", "购物卡"));
        r.get("api", "/api/payment/{id}/points", q -> pay(q, "points", "积分"));
        r.post("api", "/api/payment/{id}/unionPay", this::unionPay);
    }

    // ---- cart ----

    /** The user's cart grouped by store: [{store: {id, name, data: [entry]}}]. */
    private Resp carts(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject c : store.table("carts")) {
            if (!phone(user).equals(str(c, "phone"))) continue;
            JsonObject product = store.find("products", "id", str(c, "product_id"));
            if (product == null) continue;
            String storeId = str(product, "store_id");
            JsonObject group = groups.get(storeId);
            if (group == null) {
                JsonObject s = store.find("stores", "id", storeId);
                group = new JsonObject();
                group.addProperty("id", storeId);
                group.addProperty("name", s == null ? "" : str(s, "name"));
                group.add("data", new JsonArray());
                groups.put(storeId, group);
            }
            JsonObject entry = new JsonObject();
            entry.add("id", c.get("id"));
            entry.add("amount", c.get("amount"));
            entry.addProperty("product_sku_id", intOf(c, "product_sku_id"));
            entry.add("product", product);
            JsonObject sku = store.find("product_skus", "id", str(c, "product_sku_id"));
            entry.add("product_sku", sku == null ? JsonNull.INSTANCE : sku);
            group.getAsJsonArray("data").add(entry);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : groups.values()) {
            JsonObject row = new JsonObject();
            row.add("store", g);
            out.add(row);
        }
        return Resp.apiOk(out);
    }

    /** {product_id, product_sku_id?, amount}: adds to the same entry when it is in the cart already. */
    private Resp addCart(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject product = store.find("products", "id", q.text("product_id"));
        if (product == null || !bool(product, "on_sale")) return refuse("商品已下架");
        String skuId = q.text("product_sku_id").isEmpty() ? "0" : q.text("product_sku_id");
        int amount = parseInt(q.text("amount"), 1);
        if (amount < 1) return refuse("请选择购买数量");
        for (JsonObject c : store.table("carts")) {
            if (phone(user).equals(str(c, "phone")) && str(product, "id").equals(str(c, "product_id"))
                    && skuId.equals(str(c, "product_sku_id"))) {
                amount += intOf(c, "amount");
                if (amount > stock(product, skuId)) return refuse("库存不足");
                c.addProperty("amount", amount);
                return Resp.apiOk(c);
            }
        }
        if (amount > stock(product, skuId)) return refuse("库存不足");
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("carts"));
        c.addProperty("phone", phone(user));
        c.add("product_id", product.get("id"));
        c.addProperty("product_sku_id", Integer.parseInt(skuId));
        c.addProperty("amount", amount);
        store.table("carts").add(c);
        return Resp.apiOk(c);
    }

    /** {amount, action add|minus}: the amount stays between 1 and the stock (or the purchase limit). */
    private Resp cartAmount(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject c = owned("carts", q.vars.get("id"), user);
        if (c == null) return Resp.apiFail(404, "购物车中没有该商品");
        int step = parseInt(q.text("amount"), 1);
        int amount = intOf(c, "amount") + ("minus".equals(q.text("action")) ? -step : step);
        JsonObject product = store.find("products", "id", str(c, "product_id"));
        int max = stock(product, str(c, "product_sku_id"));
        if (intOf(product, "quota") > 0) max = Math.min(max, intOf(product, "quota"));
        if (amount < 1) return refuse("购买数量不能小于1");
        if (amount > max) return refuse("超过最大购买数:" + max);
        c.addProperty("amount", amount);
        return Resp.apiOk(c);
    }

    /** id[]: removes those entries of the user's cart. */
    private Resp deleteCarts(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        List<String> ids = new ArrayList<>();
        for (String pair : new String(q.body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).replace("%5B%5D", "[]").equals("id[]")) ids.add(pair.substring(eq + 1));
        }
        if (ids.isEmpty()) return refuse("没有要删除的商品");
        store.table("carts").removeIf(c -> phone(user).equals(str(c, "phone")) && ids.contains(str(c, "id")));
        return Resp.apiOk(null);
    }

    // ---- regions and addresses ----

    private List<JsonObject> regions(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.table("regions")) {
            if (parentId.equals(str(r, "parent_id"))) out.add(r);
        }
        return out;
    }

    private Resp addresses(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.table("user_addresses")) {
            if (phone(user).equals(str(a, "phone"))) out.add(addressView(a));
        }
        return Resp.apiOk(out);
    }

    private Resp address(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject a = owned("user_addresses", q.vars.get("id"), user);
        return a == null ? Resp.apiFail(404, "地址不存在") : Resp.apiOk(addressView(a));
    }

    private Resp defaultAddress(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        for (JsonObject a : store.table("user_addresses")) {
            if (phone(user).equals(str(a, "phone")) && bool(a, "is_default")) return Resp.apiOk(addressView(a));
        }
        return Resp.apiFail(404, "暂无默认地址");
    }

    /**
     * Adds (id null) or edits an address: contact_name, contact_phone, address, is_default 0|1 and
     * cate 1 (community_id, community_name) or 2 (district_id of a district). The user's first
     * address is the default; a new default clears the old one.
     */
    private Resp saveAddress(Req q, String id) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject a = id == null ? new JsonObject() : owned("user_addresses", id, user);
        if (a == null) return Resp.apiFail(404, "地址不存在");
        if (q.text("contact_name").isEmpty()) return refuse("请输入收货人");
        if (q.text("contact_phone").isEmpty()) return refuse("请输入联系方式");
        if (q.text("address").isEmpty()) return refuse("请填写详细地址");
        int cate = parseInt(q.text("cate"), 2);
        if (cate == 1) {
            if (store.find("Region", "id", q.text("community_id")) == null) return refuse("请选择小区");
            a.addProperty("community_id", q.text("community_id"));
            a.addProperty("community_name", q.text("community_name"));
            a.remove("district_id");
        } else {
            JsonObject district = store.find("regions", "id", q.text("district_id"));
            if (district == null || intOf(district, "level") != 3) return refuse("请选择省市区");
            a.addProperty("district_id", intOf(district, "id"));
            a.remove("community_id");
            a.remove("community_name");
        }
        boolean first = true;
        for (JsonObject other : store.table("user_addresses")) {
            if (other != a && phone(user).equals(str(other, "phone"))) first = false;
        }
        boolean isDefault = "1".equals(q.text("is_default")) || "true".equals(q.text("is_default")) || first;
        if (isDefault) {
            for (JsonObject other : store.table("user_addresses")) {
                if (phone(user).equals(str(other, "phone"))) other.addProperty("is_default", false);
            }
        }
        a.addProperty("cate", cate);
        a.addProperty("contact_name", q.text("contact_name"));
        a.addProperty("contact_phone", q.text("contact_phone"));
        a.addProperty("address", q.text("address"));
        a.addProperty("is_default", isDefault);
        if (id == null) {
            a.addProperty("id", store.nextId("user_addresses"));
            a.addProperty("phone", phone(user));
            store.table("user_addresses").add(a);
        }
        return Resp.apiOk(addressView(a));
    }

    /** Deleting the default makes the user's next address the default. */
    private Resp deleteAddress(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject a = owned("user_addresses", q.vars.get("id"), user);
        if (a == null) return Resp.apiFail(404, "地址不存在");
        store.table("user_addresses").remove(a);
        if (bool(a, "is_default")) {
            for (JsonObject other : store.table("user_addresses")) {
                if (phone(user).equals(str(other, "phone"))) {
                    other.addProperty("is_default", true);
                    break;
                }
            }
        }
        return Resp.apiOk(null);
    }

    /** The stored address with its region names and the full address line. */
    JsonObject addressView(JsonObject a) {
        JsonObject v = a.deepCopy();
        String place;
        if (intOf(a, "cate") == 1) {
            place = str(a, "community_name");
        } else {
            JsonObject district = store.find("regions", "id", str(a, "district_id"));
            JsonObject city = district == null ? null : store.find("regions", "id", str(district, "parent_id"));
            JsonObject province = city == null ? null : store.find("regions", "id", str(city, "parent_id"));
            v.addProperty("district", district == null ? "" : str(district, "name"));
            v.addProperty("city", city == null ? "" : str(city, "name"));
            v.addProperty("province", province == null ? "" : str(province, "name"));
            place = str(v, "province") + str(v, "city") + str(v, "district");
        }
        v.addProperty("full_address", place + str(a, "address"));
        return v;
    }

    // ---- checkout ----

    /** A shop's store, else a service store (LifeHandlers' serve_stores), with meta.is_favorite. */
    private Resp storeShow(Req q) {
        JsonObject s = store.find("stores", "id", q.vars.get("id"));
        if (s == null) s = store.find("serve_stores", "id", q.vars.get("id"));
        return s == null ? Resp.apiFail(404, "店铺不存在") : ShopHandlers.withFavourite(store, q, "store", str(s, "id"), s);
    }

    /**
     * {store_id}: the store's delivery slots for today and the next two days, by date, beside data
     * under "list"; a slot already begun today has state false.
     */
    private Resp deliveryTime(Req q) {
        if (store.find("stores", "id", q.text("store_id")) == null) return refuse("店铺不存在");
        Map<String, Object> days = new LinkedHashMap<>();
        Calendar day = Calendar.getInstance();
        int minuteNow = day.get(Calendar.HOUR_OF_DAY) * 60 + day.get(Calendar.MINUTE);
        for (int i = 0; i < 3; i++) {
            List<JsonObject> slots = new ArrayList<>();
            for (JsonObject s : store.table("delivery_slots")) {
                String start = str(s, "title").substring(0, 5);
                int minute = Integer.parseInt(start.substring(0, 2)) * 60 + Integer.parseInt(start.substring(3));
                JsonObject slot = new JsonObject();
                slot.add("id", s.get("id"));
                slot.add("title", s.get("title"));
                slot.addProperty("state", i > 0 || minute > minuteNow);
                slots.add(slot);
            }
            days.put(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), slots);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("message", "success");
        m.put("list", days);
        return Resp.json(200, m);
    }

    /** {address_id, store_id, num, amount}: the store's freight, none from its free-freight amount. */
    private Resp freightCount(Req q) {
        JsonObject s = store.find("stores", "id", q.text("store_id"));
        if (s == null) return refuse("店铺不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("message", "success");
        m.put("freight_amount", money(freight(s, dec(q.text("amount")))));
        m.put("member_discount_amount", 0);
        return Resp.json(200, m);
    }

    private static BigDecimal freight(JsonObject s, BigDecimal amount) {
        return amount.compareTo(dec(str(s, "free_freight_amount"))) >= 0 ? BigDecimal.ZERO : dec(str(s, "freight"));
    }

    /** The user's unused, unexpired coupons of this store or of every store; the order amount is checked on use. */
    private Resp validCoupons(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("user_coupons")) {
            if (couponUsable(c, user, q.text("store_id"))) out.add(c);
        }
        return Resp.apiOk(out);
    }

    private boolean couponUsable(JsonObject c, JsonObject user, String storeId) {
        return phone(user).equals(str(c, "phone")) && !bool(c, "used") && !bool(c, "deleted") && str(c, "end_at").compareTo(now()) > 0
                && (str(c, "store_id").isEmpty() || str(c, "store_id").equals(storeId));
    }

    /**
     * JSON {items: [{product_id, sku_id?, amount}], store_id, ship_type 1 delivery | 2 pickup,
     * address_id, coupon_pivot_id, remark, delivery_time_id, delivery_day}. Checks stock, address
     * and coupon, computes the amounts, takes the stock and the coupon, and empties those lines from
     * the cart. Answer data: {id}.
     */
    private Resp placeOrder(Req q) {
        JsonObject body = q.obj();
        return placeOrder(q, body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray(), new JsonObject());
    }

    /** The same for the lines given (a line's price, when it has one, is a promotion's), with extra fields kept on the order. */
    Resp placeOrder(Req q, JsonArray lines, JsonObject extra) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject shop = store.find("stores", "id", q.text("store_id"));
        if (shop == null) return refuse("店铺不存在");
        if (lines.size() == 0) return refuse("请选择商品");
        JsonArray items = new JsonArray();
        BigDecimal productAmount = BigDecimal.ZERO;
        int count = 0;
        boolean allPoints = true;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = store.find("products", "id", str(line, "product_id"));
            if (product == null || !bool(product, "on_sale") || !str(product, "store_id").equals(str(shop, "id"))) {
                return refuse("商品已下架");
            }
            String skuId = str(line, "sku_id").isEmpty() ? "0" : str(line, "sku_id");
            JsonObject sku = store.find("product_skus", "id", skuId);
            int amount = intOf(line, "amount");
            if (amount < 1) return refuse("请选择购买数量");
            if (amount > stock(product, skuId)) return refuse(str(product, "name") + "库存不足");
            String price = line.has("price") ? str(line, "price") : sku != null ? str(sku, "price") : str(product, "price");
            JsonObject item = new JsonObject();
            item.addProperty("id", items.size() + 1);
            item.add("product_id", product.get("id"));
            item.addProperty("sku_id", Integer.parseInt(skuId));
            item.addProperty("amount", amount);
            item.addProperty("price", money(dec(price)));
            items.add(item);
            productAmount = productAmount.add(dec(price).multiply(BigDecimal.valueOf(amount)));
            count += amount;
            allPoints &= intOf(product, "type") == 2;
        }
        int shipType = parseInt(q.text("ship_type"), 1);
        JsonObject address = null;
        if (shipType == 1) {
            address = owned("user_addresses", q.text("address_id"), user);
            if (address == null) return refuse("请选择配送地址");
        }
        BigDecimal freight = shipType == 1 ? freight(shop, productAmount) : BigDecimal.ZERO;
        BigDecimal total = productAmount.add(freight);
        BigDecimal pay = total;
        JsonObject coupon = null;
        if (!q.text("coupon_pivot_id").isEmpty()) {
            coupon = store.find("user_coupons", "pivot_id", q.text("coupon_pivot_id"));
            if (coupon == null || !couponUsable(coupon, user, str(shop, "id"))) return refuse("优惠券不可用");
            if (productAmount.compareTo(dec(str(coupon, "min_amount"))) < 0) return refuse("未满足优惠券使用条件");
            pay = "折扣券".equals(str(coupon, "type"))
                    ? total.multiply(dec(str(coupon, "rebate"))).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP)
                    : total.subtract(dec(str(coupon, "value")));
            if (pay.compareTo(new BigDecimal("0.01")) < 0) pay = new BigDecimal("0.01");
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            takeStock(str(item, "product_id"), str(item, "sku_id"), -intOf(item, "amount"));
            store.table("carts").removeIf(c -> phone(user).equals(str(c, "phone"))
                    && str(item, "product_id").equals(str(c, "product_id")) && str(item, "sku_id").equals(str(c, "product_sku_id")));
        }
        if (coupon != null) coupon.addProperty("used", true);
        JsonObject o = new JsonObject();
        int id = (int) store.nextId("orders");
        o.addProperty("id", id);
        o.addProperty("no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.addProperty("phone", phone(user));
        o.add("store_id", shop.get("id"));
        o.add("items", items);
        o.addProperty("amount", count);
        o.addProperty("product_amount", money(productAmount));
        o.addProperty("freight_amount", money(freight));
        o.addProperty("coupon_amount", money(total.subtract(pay)));
        o.addProperty("coupon_pivot_id", coupon == null ? "" : str(coupon, "pivot_id"));
        o.addProperty("member_discount_amount", "0.00");
        o.addProperty("total_amount", money(total));
        o.addProperty("pay_amount", money(pay));
        o.addProperty("points", pay.intValue());
        o.addProperty("can_points", allPoints);
        o.addProperty("ship_type", shipType);
        if (address != null) o.add("address", addressView(address));
        o.addProperty("remark", q.text("remark"));
        JsonObject slot = store.find("delivery_slots", "id", q.text("delivery_time_id"));
        if (slot != null) o.addProperty("delivery_time", q.text("delivery_day") + " " + str(slot, "title"));
        o.addProperty("created_at", now());
        o.addProperty("closed", false);
        o.addProperty("reviewed", false);
        o.addProperty("ship_status", 1);
        o.addProperty("refund_status", 0);
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) o.add(e.getKey(), e.getValue());
        store.table("orders").add(o);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return Resp.apiOk(data);
    }

    // ---- orders ----

    /** t: 0 all, 1 unpaid, 2 to ship, 3 shipped, 4 to review, 8 reviewed, 5 after-sales, 6 in after-sales, 7 after-sales done. */
    private Resp orders(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        int t = parseInt(q.text("t"), 0);
        int page = Math.max(1, parseInt(q.text("page"), 1));
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> rows = store.table("orders");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject o = rows.get(i);
            if (phone(user).equals(str(o, "phone")) && inTab(expire(o), t)) mine.add(o);
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            JsonObject o = mine.get(i);
            JsonObject v = orderView(o);
            JsonObject s = store.find("stores", "id", str(o, "store_id"));
            JsonObject storeData = new JsonObject();
            storeData.add("data", s == null ? new JsonObject() : s);
            v.add("store", storeData);
            out.add(v);
        }
        return Resp.apiOk(out);
    }

    private static boolean inTab(JsonObject o, int t) {
        boolean paid = !str(o, "paid_at").isEmpty();
        boolean open = !bool(o, "closed");
        int ship = intOf(o, "ship_status");
        int refund = intOf(o, "refund_status");
        switch (t) {
            case 1: return open && !paid;
            case 2: return open && paid && ship == 1 && refund == 0;
            case 3: return open && paid && ship == 2 && refund == 0;
            case 4: return open && paid && ship == 3 && refund == 0 && !bool(o, "reviewed");
            case 8: return bool(o, "reviewed");
            case 5: return refund > 0;
            case 6: return refund > 0 && refund < 4;
            case 7: return refund >= 4;
            default: return true;
        }
    }

    private Resp order(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = owned("orders", q.vars.get("id"), user);
        return o == null ? Resp.apiFail(404, "订单不存在") : Resp.apiOk(orderView(expire(o)));
    }

    /** The order with its status names and its items each with {product: {data}, product_sku: {data}}. */
    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("phone");
        boolean paid = !str(o, "paid_at").isEmpty();
        int ship = intOf(o, "ship_status");
        String name = bool(o, "closed") ? "已取消" : !paid ? "待付款" : ship == 1 ? "待发货" : ship == 2 ? "已发货"
                : bool(o, "reviewed") ? "已完成" : "待评价";
        v.addProperty("ship_status_name", name);
        String[] refundNames = {"", "售后申请中", "待退货", "退货中", "已退款", "已拒绝"};
        v.addProperty("refund_status_name", refundNames[intOf(o, "refund_status")]);
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.add("product", wrap(store.find("products", "id", str(item, "product_id"))));
            item.add("product_sku", wrap(store.find("product_skus", "id", str(item, "sku_id"))));
            items.add(item);
        }
        JsonObject wrapped = new JsonObject();
        wrapped.add("data", items);
        v.add("items", wrapped);
        return v;
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject w = new JsonObject();
        w.add("data", data == null ? JsonNull.INSTANCE : data);
        return w;
    }

    /** An unpaid shop order past its pay time is cancelled, as the countdown promised (service orders have none). */
    private JsonObject expire(JsonObject o) {
        if (!o.has("serve_type") && !bool(o, "closed") && str(o, "paid_at").isEmpty() && secondsLeft(o) <= 0) close(o);
        return o;
    }

    private long secondsLeft(JsonObject o) {
        try {
            long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(o, "created_at")).getTime();
            long minutes = parseInt(str(mallInfo(), "closed_time"), PAY_MINUTES);
            return (created + minutes * 60000 - System.currentTimeMillis()) / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Closes an unpaid order: its stock and coupon come back. */
    private void close(JsonObject o) {
        o.addProperty("closed", true);
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            takeStock(str(item, "product_id"), str(item, "sku_id"), intOf(item, "amount"));
        }
        JsonObject coupon = store.find("user_coupons", "pivot_id", str(o, "coupon_pivot_id"));
        if (coupon != null) coupon.addProperty("used", false);
    }

    private Resp countDown(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = owned("orders", q.vars.get("id"), user);
        if (o == null) return Resp.apiFail(404, "订单不存在");
        expire(o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("message", "success");
        m.put("second", bool(o, "closed") || !str(o, "paid_at").isEmpty() ? 0 : secondsLeft(o));
        return Resp.json(200, m);
    }

    private Resp cancel(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = owned("orders", q.vars.get("id"), user);
        if (o == null) return Resp.apiFail(404, "订单不存在");
        if (bool(expire(o), "closed")) return refuse("订单已取消");
        if (!str(o, "paid_at").isEmpty()) return refuse("订单已支付，不能取消");
        close(o);
        return Resp.apiOk(null);
    }

    private Resp receive(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = owned("orders", q.vars.get("id"), user);
        if (o == null) return Resp.apiFail(404, "订单不存在");
        if (intOf(o, "ship_status") != 2 || bool(o, "closed")) return refuse("订单未发货");
        o.addProperty("ship_status", 3);
        o.addProperty("receive_at", now());
        return Resp.apiOk(null);
    }

    /** {refund_ship_name, refund_ship_num}: the return's courier for an after-sales order awaiting the goods. */
    private Resp refundShipping(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = owned("orders", q.vars.get("id"), user);
        if (o == null) return Resp.apiFail(404, "订单不存在");
        if (intOf(o, "refund_status") != 2) return refuse("该订单无需填写退货物流");
        if (q.text("refund_ship_name").isEmpty() || q.text("refund_ship_num").isEmpty()) return refuse("请填写快递名称和单号");
        o.addProperty("refund_ship_name", q.text("refund_ship_name"));
        o.addProperty("refund_ship_num", q.text("refund_ship_num"));
        o.addProperty("refund_status", 3);
        return Resp.apiOk(null);
    }

    /** JSON {reviews: [{id (order item), rating 1-5, content, images: [upload ids]}]} for a received order. */
    private Resp review(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = owned("orders", q.vars.get("id"), user);
        if (o == null) return Resp.apiFail(404, "订单不存在");
        if (intOf(o, "ship_status") != 3 || bool(o, "closed")) return refuse("收货后才能评价");
        if (bool(o, "reviewed")) return refuse("订单已评价");
        JsonArray reviews = q.obj().has("reviews") ? q.obj().getAsJsonArray("reviews") : new JsonArray();
        if (reviews.size() != o.getAsJsonArray("items").size()) return refuse("还有商品未评论");
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement e : reviews) {
            JsonObject r = e.getAsJsonObject();
            JsonObject item = null;
            for (JsonElement i : o.getAsJsonArray("items")) {
                if (str(i.getAsJsonObject(), "id").equals(str(r, "id"))) item = i.getAsJsonObject();
            }
            if (item == null) return refuse("评价的商品不在订单中");
            int rating = (int) Math.round(r.has("rating") ? r.get("rating").getAsDouble() : 0);
            if (rating < 1 || rating > 5) return refuse("请为商品打分");
            JsonArray images = new JsonArray();
            if (r.has("images") && r.get("images").isJsonArray()) {
                for (JsonElement img : r.getAsJsonArray("images")) {
                    for (Store.StoredFile f : store.files().values()) {
                        if (f.id == img.getAsInt()) images.add(AccountHandlers.API_URL + "/files/" + f.name);
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.add("order_id", o.get("id"));
            row.add("product_id", item.get("product_id"));
            row.addProperty("rating", rating);
            row.addProperty("content", str(r, "content"));
            row.add("image", images);
            row.addProperty("created_at", now());
            added.add(row);
        }
        store.table("reviews").addAll(added);
        o.addProperty("reviewed", true);
        return Resp.apiOk(null);
    }

    private Resp reviews(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = owned("orders", q.vars.get("id"), user);
        if (o == null) return Resp.apiFail(404, "订单不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.table("reviews")) {
            if (!str(r, "order_id").equals(str(o, "id"))) continue;
            JsonObject v = r.deepCopy();
            v.add("product", wrap(store.find("products", "id", str(r, "product_id"))));
            out.add(v);
        }
        return out.isEmpty() ? refuse("该订单还没有评价") : Resp.apiOk(out);
    }

    // ---- payment ----

    private JsonObject mallInfo() {
        List<JsonObject> rows = store.table("mall_info");
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    /**
     * Pays an unpaid order from the user's wallet (WalletHandlers' tables): the balance of the
     * user's accounts in turn and the money of the bound shop cards with the payment password, or the
     * points of the user's accounts in turn, ponits_to_amount a yuan (the amount rounded up), for an order of
     * points goods only.
     */
    private Resp pay(Req q, String purse, String method) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = payable(q.vars.get("id"), user);
        if (o == null) return Resp.apiFail(404, "订单不存在");
        if (bool(expire(o), "closed")) return refuse("订单已取消");
        if (!str(o, "paid_at").isEmpty()) return refuse("订单已支付");
        String member = str(user, "memberId");
        String refusal;
        if ("balance".equals(purse)) {
            refusal = WalletHandlers.payFromBalance(store, member, str(o, "pay_amount"), q.text("password"), "商城购物");
        } else if ("card".equals(purse)) {
            refusal = payFromCards(member, dec(str(o, "pay_amount")), q.text("password"));
        } else {
            refusal = payWithPoints(member, o);
        }
        if (refusal != null) return refuse(refusal);
        o.addProperty("paid_at", now());
        o.addProperty("payment_method", method);
        return Resp.apiOk(null);
    }

    /** A shop order of the user, else a service order of theirs (LifeHandlers), which the same cashier pays. */
    private JsonObject payable(String id, JsonObject user) {
        JsonObject o = owned("orders", id, user);
        return o != null ? o : owned("serve_orders", id, user);
    }

    /** Takes the amount from the member's bound shop cards in turn and logs it (type 1); a refusal or null. */
    private String payFromCards(String member, BigDecimal amount, String password) {
        JsonObject pwd = store.find("wallet_pay_passwords", "memberId", member);
        if (pwd == null) return "请先设置支付密码";
        if (!str(pwd, "pwd").equals(WalletHandlers.md5(password))) return "支付密码错误";
        if (!drawInTurn(store, "wallet_cards", "money", member, amount)) return "购物卡余额不足";
        JsonObject log = new JsonObject();
        log.addProperty("memberId", member);
        log.addProperty("type", "1");
        log.addProperty("type_name", "商城购物");
        log.addProperty("created_at", now());
        log.addProperty("action", false);
        log.addProperty("money", money(amount));
        store.table("wallet_card_logs").add(log);
        return null;
    }

    private String payWithPoints(String member, JsonObject o) {
        if (!bool(o, "can_points")) return "此订单无法用积分支付";
        BigDecimal cost = dec(str(o, "pay_amount")).setScale(0, RoundingMode.CEILING)
                .multiply(dec(str(mallInfo(), "ponits_to_amount")));
        return drawInTurn(store, "wallet_accounts", "point", member, cost) ? null : "积分不足";
    }

    /** Takes the amount from the field of the member's rows of the table in turn; false, taking nothing, when they hold less. */
    static boolean drawInTurn(Store store, String table, String field, String member, BigDecimal amount) {
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : store.table(table)) {
            if (member.equals(str(r, "memberId"))) {
                rows.add(r);
                total = total.add(dec(str(r, field)));
            }
        }
        if (total.compareTo(amount) < 0) return false;
        BigDecimal left = amount;
        for (JsonObject r : rows) {
            BigDecimal held = dec(str(r, field));
            BigDecimal take = left.min(held);
            BigDecimal rest = held.subtract(take);
            left = left.subtract(take);
            if ("point".equals(field)) r.addProperty(field, rest.intValue()); else r.addProperty(field, money(rest));
        }
        return true;
    }

    /**
     * {type 1 WeChat | 2 Alipay}: the payment string for the union pay plug-in. Nothing is paid
     * here; the order stays unpaid until a payment channel confirms it, which none does.
     */
    private Resp unionPay(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = payable(q.vars.get("id"), user);
        if (o == null) return Resp.apiFail(404, "订单不存在");
        if (bool(expire(o), "closed")) return refuse("订单已取消");
        if (!str(o, "paid_at").isEmpty()) return refuse("订单已支付");
        JsonObject payData = new JsonObject();
        payData.addProperty("appid", q.text("wechatAppId"));
        payData.add("orderNo", o.get("no"));
        payData.add("totalAmount", o.get("pay_amount"));
        payData.addProperty("channel", "1".equals(q.text("type")) ? "wechat" : "alipay");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("message", "success");
        m.put("appPayRequest", payData.toString());
        return Resp.json(200, m);
    }

    // ---- helpers ----

    private static Resp notLoggedIn() {
        return Resp.apiFail(401, "请先登录");
    }

    private static Resp refuse(String message) {
        return Resp.apiFail(402, message);
    }

    private static String phone(JsonObject user) {
        return str(user, "phone");
    }

    /** A row of the table with this id that belongs to the user, or null. */
    private JsonObject owned(String table, String id, JsonObject user) {
        JsonObject row = store.find(table, "id", id);
        return row != null && phone(user).equals(str(row, "phone")) ? row : null;
    }

    private int stock(JsonObject product, String skuId) {
        JsonObject sku = store.find("product_skus", "id", skuId);
        return sku != null ? intOf(sku, "stock") : intOf(product, "stock");
    }

    private void takeStock(String productId, String skuId, int change) {
        JsonObject sku = store.find("product_skus", "id", skuId);
        JsonObject row = sku != null ? sku : store.find("products", "id", productId);
        if (row != null) row.addProperty("stock", intOf(row, "stock") + change);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int intOf(JsonObject o, String key) {
        return parseInt(str(o, key), 0);
    }

    static boolean bool(JsonObject o, String key) {
        String v = str(o, key);
        return "true".equals(v) || "1".equals(v);
    }

    static int parseInt(String s, int fallback) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
