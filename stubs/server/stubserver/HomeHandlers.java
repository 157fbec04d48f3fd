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
 * Home shell, mine tab and settings (area H): a city's site, the home page of a site, recommended
 * stores, the property user of a phone with a property token per community, the token refresh,
 * the member level, the profile (name and avatar) and SOS calls. The app version table is read
 * through the generic query (table AppVersion).
 */
final class HomeHandlers {
    private static final int PAGE_SIZE = 10;

    private final Store store;

    HomeHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("platform", "/app/v0/querySite", this::site);
        r.post("platform", "/app/v0/homePage", this::homePage);
        r.get("api", "/api/recommend/stores", this::recommendStores);
        r.post("property", "/app/v1/findByMobile", this::propertyUser);
        r.add("PUT", "api", "/api/authorizations/current", this::refreshToken);
        r.post("api", "/api/user/member/levels", this::level);
        r.get("api", "/api/user", this::profile);
        r.add("PATCH", "api", "/api/user", this::updateProfile);
        r.post("property", "/app/create", this::sos);
    }

    /** {cityName, code} -> the city's site: {code, opCode, scUrl, wgUrl, wgPhpUrl, wgUrl3}. */
    private Resp site(Req q) {
        JsonObject site = store.find("sites", "city", q.text("code"));
        if (site == null) return Resp.fail("1", "该城市暂未开通");
        JsonObject data = site.deepCopy();
        data.remove("city");
        return Resp.ok(data);
    }

    /** {code: the site's opCode} -> {homeSlider, homeFunc, homeGrid}; a site without a page has empty ones. */
    private Resp homePage(Req q) {
        JsonObject page = store.find("home_pages", "opCode", q.text("code"));
        JsonObject data = new JsonObject();
        for (String part : new String[]{"homeSlider", "homeFunc", "homeGrid"}) {
            data.add(part, page != null && page.has(part) ? page.get(part) : new JsonArray());
        }
        return Resp.ok(data);
    }

    /** ?code (site), page -> the site's stores, ten a page. */
    private Resp recommendStores(Req q) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject s : store.table("stores")) {
            if (!q.text("code").isEmpty() && q.text("code").equals(QueryHandlers.text(s.get("site_code")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String f : new String[]{"id", "name", "address", "logo"}) row.put(f, s.get(f));
                list.add(row);
            }
        }
        int page = q.text("page").isEmpty() ? 1 : Integer.parseInt(q.text("page"));
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return Resp.apiOk(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    /**
     * {phone, token (login)} -> {list}: one entry per community where the phone's customer has an
     * estate (as owner, family member or tenant), with a property token for that community.
     */
    private Resp propertyUser(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.propFail("请先登录");
        String phone = user.get("phone").getAsString();
        if (!q.text("phone").isEmpty() && !q.text("phone").equals(phone)) return Resp.propFail("手机号与登录账号不符");
        JsonObject customer = store.find("Customer", "phone", phone);
        List<String> regions = customer == null ? new ArrayList<>() : regionsOf(QueryHandlers.text(customer.get("id")));
        List<Map<String, Object>> list = new ArrayList<>();
        JsonObject property = store.table("Property").isEmpty() ? new JsonObject() : store.table("Property").get(0);
        for (String region : regions) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("regionId", region);
            row.put("customerId", QueryHandlers.text(customer.get("id")));
            row.put("token", store.issueToken(phone));
            row.put("region", store.find("Region", "id", region));
            row.put("property", property);
            list.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Resp.propOk(data);
    }

    /** The communities where the customer has an estate (as owner, family member or tenant), in id order. */
    private List<String> regionsOf(String customer) {
        List<String> regions = new ArrayList<>();
        for (String table : new String[]{"Room", "Shop", "Garage"}) {
            for (JsonObject estate : store.table(table)) {
                String region = QueryHandlers.text(estate.get("region"));
                if (livesIn(estate, customer) && !regions.contains(region)) regions.add(region);
            }
        }
        regions.sort(null);
        return regions;
    }

    private static boolean livesIn(JsonObject estate, String customer) {
        if (customer.equals(QueryHandlers.text(estate.get("customer")))) return true;
        for (String members : new String[]{"familyMembers", "tenantMembers"}) {
            if (estate.has(members) && estate.get(members).isJsonArray()) {
                for (JsonElement m : estate.getAsJsonArray(members)) {
                    if (customer.equals(m.getAsString())) return true;
                }
            }
        }
        return false;
    }

    /** A fresh login token for the user of the current one: {status_code:200, access_token}. */
    private Resp refreshToken(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("code", "0");
        m.put("message", "success");
        m.put("access_token", store.issueToken(user.get("phone").getAsString()));
        return Resp.json(200, m);
    }

    /** -> {name, image}: the highest member level whose minPoint the user's points reach. */
    private Resp level(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        int points = 0;
        for (JsonObject a : store.table("wallet_accounts")) {
            if (user.get("memberId").getAsString().equals(QueryHandlers.text(a.get("memberId")))) points += a.get("point").getAsInt();
        }
        JsonObject level = null;
        for (JsonObject l : store.table("member_levels")) {
            if (points >= l.get("minPoint").getAsInt()) level = l;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", level == null ? "" : QueryHandlers.text(level.get("name")));
        data.put("image", level == null ? "" : QueryHandlers.text(level.get("image")));
        return Resp.apiOk(data);
    }

    /** -> {name, avatar} of the user. */
    private Resp profile(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", QueryHandlers.text(user.get("name")));
        data.put("avatar", QueryHandlers.text(user.get("avatar")));
        return Resp.apiOk(data);
    }

    /** Form {name, avatar_image_id (an uploaded image of the user)}: renames the user, sets the avatar. */
    private Resp updateProfile(Req q) {
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.apiFail(401, "请先登录");
        if (q.text("name").isEmpty()) return Resp.apiFail(422, "昵称不可为空");
        String avatar = null;
        if (!q.text("avatar_image_id").isEmpty()) {
            for (Store.StoredFile f : store.files().values()) {
                if (String.valueOf(f.id).equals(q.text("avatar_image_id")) && user.get("phone").getAsString().equals(f.owner)) {
                    avatar = AccountHandlers.API_URL + "/files/" + f.name;
                }
            }
            if (avatar == null) return Resp.apiFail(422, "头像图片不存在");
        }
        user.addProperty("name", q.text("name"));
        if (avatar != null) user.addProperty("avatar", avatar);
        return Resp.apiOk(null);
    }

    /**
     * app/create of table SOS: [{customer, region, phone}] from the member of the token, for a
     * community where the member has an estate; kept as a waiting call.
     */
    private Resp sos(Req q) {
        JsonObject body = q.obj();
        if (!"SOS".equals(QueryHandlers.text(body.get("table")))) return null;
        JsonObject user = store.userFor(q);
        if (user == null) return Resp.propFail("请先登录");
        if (!body.has("data") || !body.get("data").isJsonArray() || body.getAsJsonArray("data").size() == 0) {
            return Resp.propFail("没有要保存的数据");
        }
        JsonObject row = body.getAsJsonArray("data").get(0).getAsJsonObject().deepCopy();
        JsonObject customer = store.find("Customer", "phone", user.get("phone").getAsString());
        if (customer == null || !QueryHandlers.text(customer.get("id")).equals(QueryHandlers.text(row.get("customer")))) {
            return Resp.propFail("请先绑定房屋");
        }
        if (!regionsOf(QueryHandlers.text(customer.get("id"))).contains(QueryHandlers.text(row.get("region")))) {
            return Resp.propFail("请先选择小区");
        }
        row.addProperty("id", String.valueOf(store.table("SOS").size() + 1));
        row.addProperty("status", "waiting");
        row.addProperty("createTime", System.currentTimeMillis());
        store.table("SOS").add(row);
        return Resp.propOk(row);
    }
}
