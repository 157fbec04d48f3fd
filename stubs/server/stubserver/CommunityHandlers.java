// Backend stand-in for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Community (area C): neighbourhood circle, events, surveys, house rental. Lists are read through
 * app/query (QueryHandlers) from the tables BlogGroup, Blog, BlogReply, BlogFavorite, Activity,
 * ActivitySign, Poll, RentalSale and Room/Shop/Garage.
 * <ul>
 * <li>POST app/create [property] {table, data:[row, ...], token} for the tables below: checks the
 * rows, gives each an id and createTime and keeps them. A relation (customer, blog, activity) is
 * kept as the related row, so that app/query's {relation:[columns]} reads its fields.</li>
 * <li>POST app/v1/queryPollVote [property] {pollId}: the poll's questions with their options.</li>
 * </ul>
 */
final class CommunityHandlers {
    private static final List<String> TABLES =
            Arrays.asList("Blog", "BlogReply", "BlogFavorite", "ActivitySign", "PollLog", "RentalSale");

    private final Store store;

    CommunityHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("property", "/app/create", this::create);
        r.post("property", "/app/v1/queryPollVote", this::pollVote);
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
        String refusal = "PollLog".equals(table) ? checkAnswers(rows) : null;
        for (int i = 0; refusal == null && i < rows.size(); i++) refusal = check(table, rows.get(i));
        if (refusal != null) return Resp.propFail(refusal);
        for (JsonObject row : rows) {
            row.addProperty("id", String.valueOf(store.nextId(table)));
            row.addProperty("createTime", System.currentTimeMillis());
            store.table(table).add(row);
        }
        return Resp.propOk(rows);
    }

    /** Checks one row and puts related rows in place of their ids; the refusal, or null. */
    private String check(String table, JsonObject row) {
        switch (table) {
            case "Blog": {
                if (text(row, "name").isEmpty()) return "请填写发表内容";
                if (text(row, "region").isEmpty()) return "没有选择小区";
                if (store.find("BlogGroup", "id", text(row, "blogGroup")) == null) return "请选择话题";
                for (String url : text(row, "image").split(",")) {
                    if (!url.isEmpty() && store.file(url.substring(url.lastIndexOf('/') + 1)) == null) {
                        return "图片不存在";
                    }
                }
                return customer(row, "customer");
            }
            case "BlogReply": {
                if (text(row, "name").isEmpty()) return "请填写要评论的内容";
                if (store.find("Blog", "id", text(row, "blog")) == null) return "动态不存在";
                return customer(row, "customer");
            }
            case "BlogFavorite": {
                JsonObject blog = store.find("Blog", "id", text(row, "blog"));
                if (blog == null) return "动态不存在";
                for (JsonObject f : store.table("BlogFavorite")) {
                    if (same(f, row, "blog") && same(f, row, "customer")) return "已经赞过了";
                }
                row.add("blog", blog.deepCopy());
                return customer(row, "customer");
            }
            case "ActivitySign": {
                JsonObject activity = store.find("Activity", "id", text(row, "activity"));
                if (activity == null || !"yes".equals(text(activity, "isPublish"))) return "活动不存在";
                if (System.currentTimeMillis() > number(activity, "dueTime")) return "报名已结束";
                if (text(row, "name").isEmpty() || text(row, "phone").isEmpty() || text(row, "signNum").isEmpty()) {
                    return "请填写完整的报名信息";
                }
                long num = number(row, "signNum");
                if (num <= 0) return "参加人数有误";
                long signed = 0;
                for (JsonObject s : store.table("ActivitySign")) {
                    if (!same(s, row, "activity")) continue;
                    if (same(s, row, "customer")) return "您已报名该活动";
                    signed += number(s, "signNum");
                }
                if ("limit".equals(text(activity, "limitNumType")) && signed + num > number(activity, "limitNum")) {
                    return "报名人数已满";
                }
                if (member(text(row, "customer")) == null) return "用户不存在";
                row.add("activity", activity.deepCopy());
                return null;
            }
            case "RentalSale": {
                for (String f : new String[]{"title", "roomMode", "price", "contact", "phone", "image"}) {
                    if (text(row, f).isEmpty()) return "请填写完整的房屋信息";
                }
                return member(text(row, "memberId")) == null ? "没有物管权限" : null;
            }
            default:
                return null;
        }
    }

    /**
     * The answers to one poll, one row per question: every question answered, choices among the
     * question's options (one for "radio"), text for a "question", once per member.
     */
    private String checkAnswers(List<JsonObject> rows) {
        String pollId = text(rows.get(0), "poll");
        String member = text(rows.get(0), "customerId");
        JsonObject poll = store.find("Poll", "id", pollId);
        if (poll == null || !"yes".equals(text(poll, "releaseStatus"))) return "问卷不存在";
        if (member(member) == null) return "用户不存在";
        for (JsonObject log : store.table("PollLog")) {
            if (pollId.equals(text(log, "poll")) && member.equals(text(log, "customerId"))) return "您已提交过该问卷";
        }
        Map<String, JsonObject> answers = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            if (!pollId.equals(text(row, "poll"))) return "问卷不存在";
            answers.put(text(row, "vote"), row);
        }
        List<JsonObject> votes = votes(pollId);
        if (answers.size() != votes.size()) return "请回答全部题目";
        for (int i = 0; i < votes.size(); i++) {
            JsonObject vote = votes.get(i);
            JsonObject answer = answers.get(text(vote, "id"));
            String which = "第" + (i + 1) + "题";
            if (answer == null) return which + "未作答";
            if ("question".equals(text(vote, "voteType"))) {
                if (text(answer, "answer").isEmpty()) return which + "未作答";
                continue;
            }
            if (text(answer, "content").isEmpty()) return which + "未作答";
            Set<String> options = new HashSet<>();
            if (vote.has("content")) {
                for (JsonElement o : vote.getAsJsonArray("content")) options.add(text(o.getAsJsonObject(), "id"));
            }
            String[] chosen = text(answer, "content").split(",");
            if (!options.containsAll(Arrays.asList(chosen))) return which + "选项不存在";
            if ("radio".equals(text(vote, "voteType")) && chosen.length != 1) return which + "只能选一项";
        }
        return null;
    }

    /** {pollId} -> {list:[{id, title, voteType, content:[{id, content}]}]} in question order. */
    private Resp pollVote(Req q) {
        String pollId = text(q.obj(), "pollId");
        if (store.find("Poll", "id", pollId) == null) return Resp.propFail("问卷不存在");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", votes(pollId));
        return Resp.propOk(data);
    }

    private List<JsonObject> votes(String pollId) {
        List<JsonObject> votes = new ArrayList<>();
        for (JsonObject v : store.table("PollVote")) {
            if (pollId.equals(text(v, "poll"))) votes.add(v);
        }
        votes.sort((a, b) -> Long.compare(number(a, "sortNo"), number(b, "sortNo")));
        return votes;
    }

    /** Puts the member {id, phone, name, photo} in place of the memberId in field; a refusal when unknown. */
    private String customer(JsonObject row, String field) {
        JsonObject m = member(text(row, field));
        if (m == null) return "用户不存在";
        row.add(field, m);
        return null;
    }

    private JsonObject member(String memberId) {
        JsonObject a = store.find("accounts", "memberId", memberId);
        if (a == null) return null;
        JsonObject m = new JsonObject();
        m.addProperty("id", memberId);
        m.addProperty("phone", text(a, "phone"));
        m.addProperty("name", text(a, "name"));
        if (a.has("photo")) m.add("photo", a.get("photo"));
        return m;
    }

    /** Whether two rows name the same related row in field (an id, or a row with that id). */
    private static boolean same(JsonObject a, JsonObject b, String field) {
        return QueryHandlers.text(a.get(field)).equals(QueryHandlers.text(b.get(field)));
    }

    private static String text(JsonObject o, String field) {
        return QueryHandlers.text(o.get(field)).trim();
    }

    private static long number(JsonObject o, String field) {
        try {
            return Long.parseLong(text(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
