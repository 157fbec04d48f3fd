// Backend stand-in for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The generic table query of the property side, POST app/query (the platform domain answers it
 * too): {table, columns, filter, order, pageNum, pageSize} over the Store's tables.
 * filter: {column: {"eq": v} | {"like": v} | {"in": [v, ...]} | [v, ...]}; the value "NULL" matches
 * a missing or empty column; a column holding an object is compared by its "id".
 * columns: names, or {relation: [names]} for fields of an embedded object; "id" always comes back.
 * order: {column: "asc" | "desc"}. Answer: {list: [...], total}.
 */
final class QueryHandlers {
    private final Store store;

    QueryHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("property", "/app/query", this::query);
        r.post("platform", "/app/query", this::query);
    }

    private Resp query(Req q) {
        JsonObject body = q.obj();
        String table = body.has("table") ? body.get("table").getAsString() : "";
        if (table.isEmpty()) return Resp.propFail("缺少查询的表");
        JsonObject filter = body.has("filter") && body.get("filter").isJsonObject()
                ? body.getAsJsonObject("filter") : new JsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (matches(row, filter)) rows.add(row);
        }
        if (body.has("order") && body.get("order").isJsonObject()) {
            for (Map.Entry<String, JsonElement> o : body.getAsJsonObject("order").entrySet()) {
                boolean desc = "desc".equalsIgnoreCase(o.getValue().getAsString());
                String col = o.getKey();
                rows.sort((a, b) -> desc ? compare(b.get(col), a.get(col)) : compare(a.get(col), b.get(col)));
            }
        }
        int total = rows.size();
        if (body.has("pageNum") && body.has("pageSize")) {
            int size = body.get("pageSize").getAsInt();
            int from = Math.max(0, (body.get("pageNum").getAsInt() - 1) * size);
            rows = rows.subList(Math.min(from, total), Math.min(from + size, total));
        }
        JsonArray columns = body.has("columns") && body.get("columns").isJsonArray()
                ? body.getAsJsonArray("columns") : null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) list.add(columns == null || columns.size() == 0 ? row : project(row, columns));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("total", total);
        return Resp.propOk(data);
    }

    static boolean matches(JsonObject row, JsonObject filter) {
        for (Map.Entry<String, JsonElement> f : filter.entrySet()) {
            String value = text(row.get(f.getKey()));
            JsonElement cond = f.getValue();
            if (cond.isJsonArray()) {
                if (!contains(cond.getAsJsonArray(), value)) return false;
            } else if (cond.isJsonObject()) {
                JsonObject c = cond.getAsJsonObject();
                if (c.has("eq")) {
                    String want = text(c.get("eq"));
                    if ("NULL".equals(want) ? !value.isEmpty() : !want.equals(value)) return false;
                }
                if (c.has("like") && !value.contains(text(c.get("like")))) return false;
                if (c.has("in") && c.get("in").isJsonArray() && !contains(c.getAsJsonArray("in"), value)) return false;
            } else if (!text(cond).equals(value)) {
                return false;
            }
        }
        return true;
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement v : values) {
            if (text(v).equals(value)) return true;
        }
        return false;
    }

    /** A column's value as text: "" when missing or null, an embedded object's "id". */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonObject()) return text(e.getAsJsonObject().get("id"));
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int compare(JsonElement a, JsonElement b) {
        String x = text(a), y = text(b);
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    private static JsonObject project(JsonObject row, JsonArray columns) {
        JsonObject out = new JsonObject();
        if (row.has("id")) out.add("id", row.get("id"));
        for (JsonElement c : columns) {
            if (c.isJsonPrimitive()) {
                String name = c.getAsString();
                if (row.has(name)) out.add(name, row.get(name));
            } else if (c.isJsonObject()) {
                for (Map.Entry<String, JsonElement> rel : c.getAsJsonObject().entrySet()) {
                    JsonElement sub = row.get(rel.getKey());
                    if (sub != null && sub.isJsonObject() && rel.getValue().isJsonArray()) {
                        out.add(rel.getKey(), project(sub.getAsJsonObject(), rel.getValue().getAsJsonArray()));
                    } else if (sub != null) {
                        out.add(rel.getKey(), sub);
                    }
                }
            }
        }
        return out;
    }
}
