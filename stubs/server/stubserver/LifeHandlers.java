// Backend stand-in for tests and the start; not the real server.
package stubserver;

import static stubserver.OrderHandlers.bool;
import static stubserver.OrderHandlers.dec;
import static stubserver.OrderHandlers.intOf;
import static stubserver.OrderHandlers.money;
import static stubserver.OrderHandlers.parseInt;
import static stubserver.OrderHandlers.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Life services (area L): water, dry cleaning, housekeeping, service stores, service orders.
 * Tables: serve_cates (kind water | wash | home, or a store's categories by store_id), serves (an
 * item of a kind or a store's service, its time slots in serve_time), serve_skus, serve_stores (by
 * store_cate_id), serve_store_cates and serve_funcs (the service tab), serve_orders (items, address
 * and staff kept inside). Service orders are paid at the cashier: from the balance here, by shop
 * card or the pay plug-ins through OrderHandlers' payment routes, which take these orders too.
 * The app names the generic item, order, cancel and receive routes after water; they serve every
 * kind. Refusals answer HTTP 402 with the reason.
 */
final class LifeHandlers {
    private static final int PAGE_SIZE = 10;
    /** Days one can book, from today on. */
    private static final int BOOKING_DAYS = 7;

    private final Store store;

    LifeHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        for (String[] k : new String[][] {{"water", "waters"}, {"wash", "washes"}, {"home", "homes"}}) {
            r.get("api", "/api/serve/" + k[0] + "/cates", q -> Resp.apiOk(cates("kind", k[0])));
            r.get("api", "/api/serve/" + k[1], q -> Resp.apiOk(serves("cate_id", q.text("cate_id"))));
            r.get("api", "/api/serve/" + k[0] + "/orders", q -> kindOrders(q, k[0]));
        }
        r.get("api", "/api/serve/waters/{id}", this::serve);
        r.get("api", "/api/serves/{id}", this::serve);
        r.get("api", "/api/stores", this::stores);
        r.get("api", "/api/serve/cates", q -> Resp.apiOk(cates("store_id", q.text("store_id"))));
        r.get("api", "/api/serves/list/{storeId}", this::storeServes);
        r.post("platform", "/app/v0/servicePage", q -> Resp.ok(servicePage()));
        r.post("api", "/api/serve/orders", this::book);
        r.get("api", "/api/serve/orders", this::orders);
        r.get("api", "/api/serve/orders/{id}", this::order);
        r.get("api", "/api/serve/water/orders/{id}", this::order);
        r.post("api", "/api/serve/order/payment/{id}/balance", this::payFromBalance);
        r.get("api", "/api/serve/water/orders/cancel/{id}", this::cancel);
        r.get("api", "/api/serve/water/orders/receive/{id}", this::receive);
    }

    // ---- catalogue ----

    private List<JsonObject> cates(String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("serve_cates")) {
            if (value.equals(str(c, field))) out.add(c);
        }
        return out;
    }

    private List<JsonObject> serves(String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.table("serves")) {
            if (value.equals(str(s, field))) out.add(s);
        }
        return out;
    }

    /** {cate_id}: the service stores of a store category; other store lists are the shop's. */
    private Resp stores(Req q) {
        if (q.text("cate_id").isEmpty()) return null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.table("serve_stores")) {
            if (q.text("cate_id").equals(str(s, "store_cate_id"))) out.add(s);
        }
        return Resp.apiOk(out);
    }

    /** {cate_id}: a store's services of one of its categories. */
    private Resp storeServes(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : serves("store_id", q.vars.get("storeId"))) {
            if (q.text("cate_id").equals(str(s, "cate_id"))) out.add(s);
        }
        return Resp.apiOk(out);
    }

    /** An item with its specs and store, and beside it under meta.list the days one can book. */
    private Resp serve(Req q) {
        JsonObject s = store.find("serves", "id", q.vars.get("id"));
        if (s == null) return Resp.apiFail(404, "服务不存在");
        JsonObject v = s.deepCopy();
        v.add("skus", wrap(skus(s)));
        v.add("store", wrap(store.find("serve_stores", "id", str(s, "store_id"))));
        JsonObject meta = new JsonObject();
        JsonArray days = new JsonArray();
        for (String d : bookingDays()) days.add(d);
        meta.add("list", days);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("message", "success");
        m.put("data", v);
        m.put("meta", meta);
        return Resp.json(200, m);
    }

    private JsonArray skus(JsonObject serve) {
        JsonArray out = new JsonArray();
        for (JsonObject k : store.table("serve_skus")) {
            if (str(k, "serve_id").equals(str(serve, "id"))) out.add(k);
        }
        return out;
    }

    private static List<String> bookingDays() {
        List<String> out = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < BOOKING_DAYS; i++) {
            out.add(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    /** The service tab: its function tiles and the store categories by group. */
    private JsonObject servicePage() {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject c : store.table("serve_store_cates")) {
            JsonObject g = groups.get(str(c, "group"));
            if (g == null) {
                g = new JsonObject();
                JsonObject name = new JsonObject();
                name.add("name", c.get("group"));
                g.add("group", name);
                g.add("list", new JsonArray());
                groups.put(str(c, "group"), g);
            }
            g.getAsJsonArray("list").add(c);
        }
        JsonObject page = new JsonObject();
        JsonArray funs = new JsonArray();
        for (JsonObject f : store.table("serve_funcs")) funs.add(f);
        page.add("funList", funs);
        JsonArray types = new JsonArray();
        for (JsonObject g : groups.values()) types.add(g);
        page.add("storeType", types);
        return page;
    }

    // ---- booking and payment ----

    /**
     * {serve_id, sku_id (0 without specs), num, date, time, address_id, remark}: checks the day,
     * the slot, the spec, the stock and the user's address, takes the stock and keeps the order,
     * unpaid. Answer data: the order.
     */
    private Resp book(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject serve = store.find("serves", "id", q.text("serve_id"));
        if (serve == null) return refuse("服务不存在");
        JsonObject sku = store.find("serve_skus", "id", q.text("sku_id"));
        if (sku != null && !str(sku, "serve_id").equals(str(serve, "id"))) sku = null;
        if (sku == null && skus(serve).size() > 0) return refuse("请选择预约规格");
        int num = parseInt(q.text("num"), 0);
        if (num < 1) return refuse("请选择预约数量");
        JsonObject stock = sku != null ? sku : serve;
        if (num > intOf(stock, "stock")) return refuse("库存不足");
        if (!bookingDays().contains(q.text("date"))) return refuse("请选择预约日期");
        if (!serve.getAsJsonArray("serve_time").contains(new JsonPrimitive(q.text("time")))) return refuse("请选择预约时间");
        JsonObject address = owned("user_addresses", q.text("address_id"), user);
        if (address == null) return refuse("请选择预约地址");
        stock.addProperty("stock", intOf(stock, "stock") - num);
        BigDecimal price = dec(str(stock, "price"));
        JsonObject item = new JsonObject();
        item.addProperty("id", 1);
        item.add("serve_id", serve.get("id"));
        item.addProperty("serve_sku_id", sku == null ? 0 : intOf(sku, "id"));
        item.addProperty("amount", num);
        item.addProperty("price", money(price));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject o = new JsonObject();
        int id = nextOrderId();
        o.addProperty("id", id);
        o.addProperty("no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.addProperty("phone", str(user, "phone"));
        o.addProperty("serve_type", str(serve, "kind"));
        o.add("store_id", serve.get("store_id"));
        o.add("items", items);
        o.addProperty("amount", num);
        o.addProperty("total_amount", money(price.multiply(BigDecimal.valueOf(num))));
        o.addProperty("pay_amount", money(price.multiply(BigDecimal.valueOf(num))));
        o.add("address", new OrderHandlers(store).addressView(address));
        o.addProperty("remark", q.text("remark"));
        o.addProperty("date", q.text("date"));
        o.addProperty("time", q.text("time"));
        o.addProperty("serve_time", q.text("date") + " " + q.text("time"));
        o.addProperty("created_at", now());
        o.addProperty("closed", false);
        o.addProperty("paid_at", "");
        o.addProperty("ship_status", 1);
        o.add("staff_items", new JsonArray());
        store.table("serve_orders").add(o);
        return Resp.apiOk(orderView(o));
    }

    /**
     * Ids from 100001 on, apart from the shop's orders (counted from 1), since the cashier's card
     * and plug-in routes take both.
     */
    private int nextOrderId() {
        int max = 100000;
        for (String t : new String[] {"orders", "serve_orders"}) {
            for (JsonObject row : store.table(t)) max = Math.max(max, intOf(row, "id"));
        }
        return max + 1;
    }

    /** {password}: pays an unpaid service order from the balance (WalletHandlers' accounts). */
    private Resp payFromBalance(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = owned("serve_orders", q.vars.get("id"), user);
        if (o == null) return Resp.apiFail(404, "订单不存在");
        if (bool(o, "closed")) return refuse("订单已取消");
        if (!str(o, "paid_at").isEmpty()) return refuse("订单已支付");
        String refusal = WalletHandlers.payFromBalance(store, str(user, "memberId"), str(o, "pay_amount"),
                q.text("password"), "服务订单");
        if (refusal != null) return refuse(refusal);
        o.addProperty("paid_at", now());
        o.addProperty("payment_method", "余额");
        return Resp.apiOk(null);
    }

    // ---- orders ----

    /** t: 0 all, 1 unpaid, 2 paid and awaiting staff, 3 staff sent, 4 done, 6 cancelled; every kind. */
    private Resp orders(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        int t = parseInt(q.text("t"), 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(user, null)) {
            boolean paid = !str(o, "paid_at").isEmpty();
            boolean open = !bool(o, "closed");
            int ship = intOf(o, "ship_status");
            boolean in = t == 0 || (t == 1 && open && !paid) || (t == 2 && open && paid && ship == 1)
                    || (t == 3 && open && ship == 2) || (t == 4 && ship == 3) || (t == 6 && !open);
            if (in) out.add(orderView(o));
        }
        return Resp.apiOk(out);
    }

    /** t: 0 all, 1 paid and awaiting delivery, 2 delivered, 3 received, 4 cancelled; page of 10. */
    private Resp kindOrders(Req q, String kind) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        int t = parseInt(q.text("t"), 0);
        int page = Math.max(1, parseInt(q.text("page"), 1));
        List<JsonObject> tab = new ArrayList<>();
        for (JsonObject o : mine(user, kind)) {
            boolean open = !bool(o, "closed");
            int ship = intOf(o, "ship_status");
            boolean in = t == 0 || (t == 1 && open && !str(o, "paid_at").isEmpty() && ship == 1)
                    || (t == 2 && open && ship == 2) || (t == 3 && ship == 3) || (t == 4 && !open);
            if (in) tab.add(orderView(o));
        }
        return Resp.apiOk(tab.subList(Math.min(tab.size(), (page - 1) * PAGE_SIZE), Math.min(tab.size(), page * PAGE_SIZE)));
    }

    /** The user's service orders of a kind (null: every kind), newest first. */
    private List<JsonObject> mine(JsonObject user, String kind) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = store.table("serve_orders");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject o = rows.get(i);
            if (str(user, "phone").equals(str(o, "phone")) && (kind == null || kind.equals(str(o, "serve_type")))) out.add(o);
        }
        return out;
    }

    private Resp order(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = owned("serve_orders", q.vars.get("id"), user);
        return o == null ? Resp.apiFail(404, "订单不存在") : Resp.apiOk(orderView(o));
    }

    /**
     * The order with its state names and flags, its store, its staff and its items each with
     * {serve: {data}, serve_sku: {data}} (a spec-less item's spec is the default one).
     */
    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("phone");
        int ship = intOf(o, "ship_status");
        v.addProperty("ship_status_name", bool(o, "closed") ? "已取消" : str(o, "paid_at").isEmpty() ? "待付款"
                : ship == 1 ? "待配送" : ship == 2 ? "已配送" : "已收货");
        v.addProperty("dispatched", ship >= 2);
        v.addProperty("completed", ship == 3);
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.add("serve", wrap(store.find("serves", "id", str(item, "serve_id"))));
            JsonObject sku = store.find("serve_skus", "id", str(item, "serve_sku_id"));
            if (sku == null) {
                sku = new JsonObject();
                sku.addProperty("name", "默认规格");
            }
            item.add("serve_sku", wrap(sku));
            items.add(item);
        }
        v.add("items", wrap(items));
        v.add("store", wrap(store.find("serve_stores", "id", str(o, "store_id"))));
        v.add("staff_items", wrap(o.get("staff_items")));
        return v;
    }

    /** An order not yet delivered is cancelled: its stock comes back, and a payment goes back. */
    private Resp cancel(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = owned("serve_orders", q.vars.get("id"), user);
        if (o == null) return Resp.apiFail(404, "订单不存在");
        if (bool(o, "closed")) return refuse("订单已取消");
        if (intOf(o, "ship_status") != 1) return refuse("服务已开始，不能取消");
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject sku = store.find("serve_skus", "id", str(item, "serve_sku_id"));
            JsonObject row = sku != null ? sku : store.find("serves", "id", str(item, "serve_id"));
            if (row != null) row.addProperty("stock", intOf(row, "stock") + intOf(item, "amount"));
        }
        if (!str(o, "paid_at").isEmpty()) refund(str(user, "memberId"), o);
        o.addProperty("closed", true);
        return Resp.apiOk(null);
    }

    /** Puts a paid amount back where it was taken from (the balance, else the first shop card) and logs it. */
    private void refund(String member, JsonObject o) {
        BigDecimal amount = dec(str(o, "pay_amount"));
        boolean card = "购物卡".equals(str(o, "payment_method"));
        JsonObject log = new JsonObject();
        log.addProperty("memberId", member);
        log.addProperty("type_name", "服务退款");
        log.addProperty("created_at", now());
        log.addProperty("action", true);
        if (card) {
            JsonObject c = store.find("wallet_cards", "memberId", member);
            if (c == null) return;
            c.addProperty("money", money(dec(str(c, "money")).add(amount)));
            log.addProperty("type", "2");
            log.addProperty("money", money(amount));
            store.table("wallet_card_logs").add(log);
        } else {
            JsonObject account = store.find("wallet_accounts", "memberId", member);
            if (account == null) return;
            account.addProperty("balance", dec(str(account, "balance")).add(amount));
            log.addProperty("balance", money(amount));
            store.table("wallet_balance_logs").add(log);
        }
    }

    /** A delivered order is confirmed received, and so completed. */
    private Resp receive(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return notLoggedIn();
        JsonObject o = owned("serve_orders", q.vars.get("id"), user);
        if (o == null) return Resp.apiFail(404, "订单不存在");
        if (bool(o, "closed") || intOf(o, "ship_status") != 2) return refuse("服务尚未完成");
        o.addProperty("ship_status", 3);
        o.addProperty("receive_at", now());
        o.addProperty("completed_at", now());
        return Resp.apiOk(null);
    }

    // ---- helpers ----

    private JsonObject owned(String table, String id, JsonObject user) {
        JsonObject row = store.find(table, "id", id);
        return row != null && str(user, "phone").equals(str(row, "phone")) ? row : null;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject w = new JsonObject();
        w.add("data", data == null ? JsonNull.INSTANCE : data);
        return w;
    }

    private static Resp notLoggedIn() {
        return Resp.apiFail(401, "请先登录");
    }

    private static Resp refuse(String message) {
        return Resp.apiFail(402, message);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
