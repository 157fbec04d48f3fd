// Backend stand-in for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Wallet (area W): balance, payment password, top-up, shop card, points, scan to pay.
 * Tables: wallet_accounts {memberId, accountId, accountName, balance, point} (a member's first
 * account is the one balance payments draw on), wallet_balance_logs and wallet_card_logs
 * {memberId, [type,] type_name, created_at, action, balance|money}, wallet_pay_passwords
 * {memberId, pwd (MD5, lower-case hex)}, wallet_cards {number, password, money, memberId once
 * bound}, wallet_merchants {sign, name}, wallet_recharges (top-up orders; they stay unpaid, as no
 * payment SDK here reports a payment).
 */
final class WalletHandlers {
    private static final int PAGE_SIZE = 10;

    private final Store store;

    WalletHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("platform", "/app/account/queryAccountByMid", this::accounts);
        r.get("api", "/api/balance/logs", q -> logs(q, "wallet_balance_logs"));
        r.post("api", "/app/v0/payPwd", this::payPwd);
        r.post("api", "/api/balance/recharge/alipay", q -> recharge(q, "balance", "alipay"));
        r.post("api", "/api/balance/recharge/wechat", q -> recharge(q, "balance", "wechat"));
        r.post("api", "/api/card/recharge/alipay", q -> recharge(q, "card", "alipay"));
        r.post("api", "/api/card/recharge/wechat", q -> recharge(q, "card", "wechat"));
        r.get("api", "/api/user/page", this::userPage);
        r.post("api", "/api/card/activation", this::bindCard);
        r.get("api", "/api/card/logs", q -> logs(q, "wallet_card_logs"));
        r.get("api", "/api/qrcode/check", this::checkQrCode);
        r.post("api", "/api/qrcode/pay", this::qrCodePay);
    }

    /** {token, member} -> {code:"0", type:"success", data:[account, ...]} (the token must be valid). */
    private Resp accounts(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.propFail("请先登录");
        String member = q.text("member").isEmpty() ? user.get("memberId").getAsString() : q.text("member");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.table("wallet_accounts")) {
            if (member.equals(a.get("memberId").getAsString())) list.add(a);
        }
        return Resp.propOk(list);
    }

    /** ?page[&type] -> the user's log rows, newest first, ten a page. */
    private Resp logs(Req q, String table) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        String member = user.get("memberId").getAsString();
        String type = q.text("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (!member.equals(row.get("memberId").getAsString())) continue;
            if (!type.isEmpty() && !type.equals(row.get("type").getAsString())) continue;
            rows.add(0, row);
        }
        int page = q.text("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(q.text("page")));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return Resp.apiOk(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** {code, phone, pwd (MD5), token}: sets the payment password once the SMS code sent to phone checks. */
    private Resp payPwd(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        String pwd = q.text("pwd");
        if (pwd.isEmpty()) return Resp.apiFail(402, "请输入支付密码");
        if (!store.useCode(q.text("phone"), q.text("code"))) return Resp.apiFail(402, "验证码错误");
        String member = user.get("memberId").getAsString();
        JsonObject row = store.find("wallet_pay_passwords", "memberId", member);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("memberId", member);
            store.table("wallet_pay_passwords").add(row);
        }
        row.addProperty("pwd", pwd.toLowerCase());
        return ok("设置成功", null);
    }

    /**
     * {balance} or {money}: a top-up order of the balance or of the shop cards, left unpaid; the
     * data is what the payment SDK is handed: Alipay's order string, or WeChat's PayReq fields as
     * a JSON string.
     */
    private Resp recharge(Req q, String kind, String channel) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        BigDecimal amount = amount(q.text("balance".equals(kind) ? "balance" : "money"));
        if (amount == null) return Resp.apiFail(402, "请输入正确的充值金额");
        String orderNo = "R" + System.currentTimeMillis() + store.table("wallet_recharges").size();
        JsonObject order = new JsonObject();
        order.addProperty("order_no", orderNo);
        order.addProperty("memberId", user.get("memberId").getAsString());
        order.addProperty("kind", kind);
        order.addProperty("channel", channel);
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("status", "unpaid");
        order.addProperty("created_at", now());
        store.table("wallet_recharges").add(order);
        String subject = "balance".equals(kind) ? "余额充值" : "购物卡充值";
        if ("alipay".equals(channel)) {
            String info = "out_trade_no=" + orderNo + "&total_amount=" + amount.toPlainString()
                    + "&subject=" + subject;
            return ok("success", info + "&sign=" + md5(info));
        }
        Map<String, String> req = new LinkedHashMap<>();
        req.put("appid", "YOUR_WECHAT_APP_ID");
        req.put("partnerid", "1900000109");
        req.put("prepayid", "wx" + orderNo);
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : req.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        req.put("sign", md5(signed + "package=Sign=WXPay").toUpperCase());
        return ok("success", Resp.GSON.toJson(req));
    }

    /**
     * -> {name, avatar, card, balance, point, coupon}: card is the money left on the user's bound
     * shop cards; balance and point are summed over the user's accounts; coupon counts the unused
     * coupons not yet expired.
     */
    private Resp userPage(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        String member = user.get("memberId").getAsString();
        BigDecimal card = BigDecimal.ZERO;
        for (JsonObject c : store.table("wallet_cards")) {
            if (c.has("memberId") && member.equals(c.get("memberId").getAsString())) {
                card = card.add(c.get("money").getAsBigDecimal());
            }
        }
        BigDecimal balance = BigDecimal.ZERO;
        int point = 0;
        for (JsonObject a : store.table("wallet_accounts")) {
            if (member.equals(a.get("memberId").getAsString())) {
                balance = balance.add(a.get("balance").getAsBigDecimal());
                point += a.get("point").getAsInt();
            }
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        int coupons = 0;
        for (JsonObject c : store.table("user_coupons")) {
            if (user.get("phone").getAsString().equals(c.get("phone").getAsString()) && !c.get("used").getAsBoolean()
                    && c.get("end_at").getAsString().compareTo(now) > 0) coupons++;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", user.get("name").getAsString());
        data.put("avatar", user.has("avatar") ? user.get("avatar").getAsString() : "");
        data.put("card", card.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.put("balance", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.put("point", String.valueOf(point));
        data.put("coupon", String.valueOf(coupons));
        return Resp.apiOk(data);
    }

    /** {number, password}: binds an unbound card to the user and logs it (type 2). */
    private Resp bindCard(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        JsonObject card = store.find("wallet_cards", "number", q.text("number"));
        if (card == null || !card.get("password").getAsString().equals(q.text("password"))) {
            return Resp.apiFail(402, "卡号或密码错误");
        }
        if (card.has("memberId")) return Resp.apiFail(402, "该卡已被绑定");
        String member = user.get("memberId").getAsString();
        card.addProperty("memberId", member);
        JsonObject log = log(member, "激活购物卡 " + card.get("number").getAsString(), true);
        log.addProperty("type", "2");
        log.addProperty("money", card.get("money").getAsString());
        store.table("wallet_card_logs").add(log);
        return ok("绑定成功", null);
    }

    /** ?sign -> {name} of the merchant whose payment code this is. */
    private Resp checkQrCode(Req q) {
        JsonObject merchant = store.find("wallet_merchants", "sign", q.text("sign"));
        if (merchant == null) return Resp.apiFail(404, "无效的收款码");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", merchant.get("name").getAsString());
        return Resp.apiOk(data);
    }

    /** {amount, sign, password (plain)}: pays the merchant from the user's balance. */
    private Resp qrCodePay(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        JsonObject merchant = store.find("wallet_merchants", "sign", q.text("sign"));
        if (merchant == null) return Resp.apiFail(404, "无效的收款码");
        String refusal = payFromBalance(store, user.get("memberId").getAsString(), q.text("amount"),
                q.text("password"), "扫码支付-" + merchant.get("name").getAsString());
        return refusal != null ? Resp.apiFail(402, refusal) : ok("支付成功", null);
    }

    /**
     * Takes amount (text) from the member's accounts in turn once the payment password (plain, as
     * the app sends it) checks, and logs the change; returns the refusal message, or null when paid.
     */
    static String payFromBalance(Store store, String member, String amountText, String password, String typeName) {
        BigDecimal amount = amount(amountText);
        if (amount == null) return "请输入正确的金额";
        JsonObject pwd = store.find("wallet_pay_passwords", "memberId", member);
        if (pwd == null) return "请先设置支付密码";
        if (!pwd.get("pwd").getAsString().equals(md5(password))) return "支付密码错误";
        if (!OrderHandlers.drawInTurn(store, "wallet_accounts", "balance", member, amount)) return "余额不足";
        JsonObject log = log(member, typeName, false);
        log.addProperty("balance", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        store.table("wallet_balance_logs").add(log);
        return null;
    }

    /** A positive amount with at most two decimals, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text);
            return a.signum() > 0 && a.stripTrailingZeros().scale() <= 2 ? a : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject log(String member, String typeName, boolean action) {
        JsonObject log = new JsonObject();
        log.addProperty("memberId", member);
        log.addProperty("type_name", typeName);
        log.addProperty("created_at", now());
        log.addProperty("action", action);
        return log;
    }

    /** Shop API success with a message of its own. */
    private static Resp ok(String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("code", "0");
        m.put("message", message);
        if (data != null) m.put("data", data);
        return Resp.json(200, m);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
