// Backend stand-in for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Property services (area R). Lists are read through app/query (QueryHandlers) from the tables
 * Receipt (bills: customerId = memberId, regionId_, receiptStatus unpaid|paid), Property (points
 * rule), Article (articleType notice|guide|phone), ReportClass, Report and ReportList (a repair
 * order and its member's view), ReportLog, Suggest and SuggestReply.
 * <ul>
 * <li>POST app/v2/billpaidNew [property] {bill:[ids], amount, point, propertyId, payType, paymentPwd}:
 * the amount due is worked out from the bills (less the points, at the property's rate); "balance"
 * checks the payment password and takes the amount from the member's wallet accounts in turn
 * (wallet_accounts, wallet_pay_passwords and wallet_balance_logs are the wallet's tables), then the
 * bills are paid; "alipay" and "wechat" hand back a payment request for the payment SDK and the
 * bills stay unpaid, as no payment SDK here pays.</li>
 * <li>GET app/bill/historyBill?phone [bills, the legacy system]: the 2019 payments of that phone.</li>
 * <li>POST app/create [property] {table, data:[row], token} for Report, ReportLog (an urge),
 * Suggest and SuggestReply: checks each row, gives it an id and createTime and keeps it; other
 * tables are left to the other areas (null).</li>
 * </ul>
 */
final class PropertyHandlers {
    private static final List<String> TABLES = Arrays.asList("Report", "ReportLog", "Suggest", "SuggestReply");
    private static final List<String> FINISHED = Arrays.asList("done", "rated", "closed");

    private final Store store;

    PropertyHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("property", "/app/v2/billpaidNew", this::billPaid);
        r.get("bills", "/app/bill/historyBill", this::history2019);
        r.post("property", "/app/create", this::create);
    }

    private Resp billPaid(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.propFail("请先登录");
        String member = text(user, "memberId");
        JsonObject body = q.obj();
        List<JsonObject> bills = new ArrayList<>();
        BigDecimal due = BigDecimal.ZERO;
        if (body.has("bill") && body.get("bill").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("bill")) {
                JsonObject bill = store.find("Receipt", "id", id.getAsString());
                if (bill == null || !member.equals(text(bill, "customerId")) || !"unpaid".equals(text(bill, "receiptStatus"))) {
                    return Resp.propFail("账单不存在或已缴");
                }
                bills.add(bill);
                due = due.add(bill.get("receiveAmount").getAsBigDecimal()).subtract(bill.get("paidAmount").getAsBigDecimal());
            }
        }
        if (bills.isEmpty()) return Resp.propFail("请选择要支付的账单");
        int point = q.text("point").isEmpty() ? 0 : Integer.parseInt(q.text("point"));
        JsonObject pointAccount = null;
        if (point > 0) {
            JsonObject property = store.find("Property", "id", q.text("propertyId"));
            if (property == null) return Resp.propFail("物业不存在");
            pointAccount = store.find("wallet_accounts", "accountId", text(property, "uniqueId"));
            if (point < property.get("minPoint").getAsInt()) return Resp.propFail("积分不足最低抵扣数");
            if (pointAccount == null || pointAccount.get("point").getAsInt() < point) return Resp.propFail("积分不足");
            BigDecimal deduction = new BigDecimal(point).divide(property.get("pointForOneYuan").getAsBigDecimal(), 2, RoundingMode.DOWN);
            if (deduction.compareTo(due) > 0) return Resp.propFail("抵扣超过账单金额");
            due = due.subtract(deduction);
        }
        if (due.compareTo(new BigDecimal(q.text("amount").isEmpty() ? "-1" : q.text("amount"))) != 0) {
            return Resp.propFail("支付金额有误");
        }
        String payType = q.text("payType");
        if ("alipay".equals(payType) || "wechat".equals(payType)) return payRequest(member, bills, due, payType, q);
        if (!"balance".equals(payType)) return Resp.propFail("请选择支付方式");
        JsonObject pwd = store.find("wallet_pay_passwords", "memberId", member);
        if (pwd == null) return Resp.propFail("请先设置支付密码");
        if (!text(pwd, "pwd").equalsIgnoreCase(q.text("paymentPwd"))) return Resp.propFail("支付密码错误");
        if (!OrderHandlers.drawInTurn(store, "wallet_accounts", "balance", member, due)) return Resp.propFail("余额不足");
        JsonObject log = new JsonObject();
        log.addProperty("memberId", member);
        log.addProperty("type_name", "物业缴费");
        log.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        log.addProperty("action", false);
        log.addProperty("balance", due.setScale(2, RoundingMode.HALF_UP).toPlainString());
        store.table("wallet_balance_logs").add(log);
        if (pointAccount != null) pointAccount.addProperty("point", pointAccount.get("point").getAsInt() - point);
        long now = System.currentTimeMillis();
        for (JsonObject bill : bills) {
            bill.addProperty("receiptStatus", "paid");
            bill.add("paidAmount", bill.get("receiveAmount"));
            bill.addProperty("paymentDate", String.valueOf(now));
            bill.addProperty("payType", "balance");
            bill.addProperty("paidPoint", point);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0");
        m.put("type", "success");
        m.put("message", "支付成功");
        return Resp.json(200, m);
    }

    /** An unpaid order for the bills and the request the payment SDK is handed; nothing is paid. */
    private Resp payRequest(String member, List<JsonObject> bills, BigDecimal due, String payType, Req q) {
        String orderNo = "B" + System.currentTimeMillis() + store.table("ReceiptOrder").size();
        JsonObject order = new JsonObject();
        order.addProperty("merOrderId", orderNo);
        order.addProperty("memberId", member);
        order.addProperty("payType", payType);
        order.addProperty("amount", due.toPlainString());
        order.addProperty("status", "unpaid");
        StringBuilder ids = new StringBuilder();
        for (JsonObject bill : bills) ids.append(ids.length() > 0 ? "," : "").append(text(bill, "id"));
        order.addProperty("bill", ids.toString());
        store.table("ReceiptOrder").add(order);
        JsonObject request = new JsonObject();
        if ("wechat".equals(payType)) request.addProperty("appid", q.text("wechatAppId"));
        request.addProperty("merOrderId", orderNo);
        request.addProperty("totalAmount", due.movePointRight(2).intValue());
        JsonObject pay = new JsonObject();
        pay.addProperty("merOrderId", orderNo);
        pay.addProperty("appPayRequest", request.toString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pay", pay);
        return Resp.propOk(data);
    }

    private Resp history2019(Req q) {
        String phone = q.text("phone");
        if (phone.isEmpty()) return Resp.fail("400", "缺少手机号");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : store.table("Bill2019")) {
            if (phone.equals(text(row, "phone"))) list.add(row);
        }
        return Resp.ok(list);
    }

    /** Stores the rows of one of this area's tables; null (not taken) for other tables. */
    private Resp create(Req q) {
        JsonObject body = q.obj();
        String table = text(body, "table");
        if (!TABLES.contains(table)) return null;
        if (!body.has("data") || !body.get("data").isJsonArray() || body.getAsJsonArray("data").size() == 0) {
            return Resp.propFail("没有要保存的数据");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("data")) rows.add(e.getAsJsonObject().deepCopy());
        JsonObject user = store.userFor(q);
        for (JsonObject row : rows) {
            String refusal = check(table, row, user);
            if (refusal != null) return Resp.propFail(refusal);
        }
        for (JsonObject row : rows) {
            row.addProperty("id", String.valueOf(store.nextId(table)));
            row.addProperty("createTime", System.currentTimeMillis());
            store.table(table).add(row);
            if ("Report".equals(table)) filed(row, user);
        }
        return Resp.propOk(rows);
    }

    /** Checks one row and fills in what the server keeps with it; the refusal, or null. */
    private String check(String table, JsonObject row, JsonObject user) {
        switch (table) {
            case "Report": {
                if (user == null) return "请先登录";
                for (String f : new String[]{"creatorName", "creatorPhone"}) {
                    if (text(row, f).isEmpty()) return "请填写联系人和联系电话";
                }
                if (text(row, "reportContent").isEmpty()) return "请描述报修内容";
                JsonObject sub = store.find("ReportClass", "id", text(row, "reportClass"));
                if (sub == null || text(sub, "parentId").isEmpty()) return "请选择报修分类";
                String images = uploaded(text(row, "reportImage"));
                if (images != null) return images;
                row.add("reportClass", sub.deepCopy());
                row.addProperty("reportStatus", "waiting");
                return null;
            }
            case "ReportLog": {
                JsonObject report = store.find("Report", "id", text(row, "report"));
                if (report == null) return "工单不存在";
                if (FINISHED.contains(text(report, "reportStatus"))) return "工单已处理完毕，无需催单";
                JsonObject member = member(text(row, "customer"));
                if (member == null) return "用户不存在";
                row.addProperty("handler", text(member, "name"));
                return null;
            }
            case "Suggest": {
                if (!Arrays.asList("advice", "complaint", "praise").contains(text(row, "type"))) return "请选择上传类型";
                if (text(row, "content").isEmpty()) return "请填写要发表的内容";
                if (member(text(row, "memberId")) == null) return "无物管权限";
                String images = uploaded(text(row, "annex"));
                if (images != null) return images;
                row.addProperty("status", "unprocessed");
                return null;
            }
            default: {
                if (store.find("Suggest", "id", text(row, "suggest")) == null) return "投诉建议不存在";
                if (text(row, "content").isEmpty()) return "请输入内容";
                JsonObject member = member(text(row, "customer"));
                if (member == null) return "用户不存在";
                row.add("customer", member);
                return null;
            }
        }
    }

    /** A filed repair order also goes into the member's list (ReportList) and its log. */
    private void filed(JsonObject report, JsonObject user) {
        JsonObject sub = report.getAsJsonObject("reportClass");
        JsonObject main = store.find("ReportClass", "id", text(sub, "parentId"));
        JsonObject item = new JsonObject();
        item.addProperty("id", text(report, "id"));
        item.addProperty("content", text(report, "reportContent"));
        item.add("createTime", report.get("createTime"));
        item.add("status", report.get("reportStatus"));
        item.addProperty("contact", text(report, "creatorName"));
        item.addProperty("phone", text(report, "creatorPhone"));
        item.addProperty("reportClassMain", main == null ? "" : text(main, "name"));
        item.addProperty("reportClassSub", text(sub, "name"));
        item.addProperty("reportType", text(report, "reportType"));
        item.addProperty("image", text(report, "reportImage"));
        item.addProperty("regionId", text(report, "region"));
        item.addProperty("memberId", text(user, "memberId"));
        store.table("ReportList").add(item);
        JsonObject log = new JsonObject();
        log.addProperty("id", String.valueOf(store.nextId("ReportLog")));
        log.addProperty("report", text(report, "id"));
        log.addProperty("handler", text(report, "creatorName"));
        log.addProperty("handleContent", "提交报修");
        log.add("createTime", report.get("createTime"));
        store.table("ReportLog").add(log);
    }

    /** Refuses image addresses (comma-separated) that are not files uploaded here. */
    private String uploaded(String urls) {
        for (String url : urls.split(",")) {
            if (!url.isEmpty() && store.file(url.substring(url.lastIndexOf('/') + 1)) == null) return "图片不存在";
        }
        return null;
    }

    /** The member {id, name, phone} of a memberId, or null. */
    private JsonObject member(String memberId) {
        JsonObject a = store.find("accounts", "memberId", memberId);
        if (a == null) return null;
        JsonObject m = new JsonObject();
        m.addProperty("id", memberId);
        m.addProperty("name", text(a, "name"));
        m.addProperty("phone", text(a, "phone"));
        return m;
    }

    private static String text(JsonObject o, String field) {
        return o == null ? "" : QueryHandlers.text(o.get(field)).trim();
    }
}
