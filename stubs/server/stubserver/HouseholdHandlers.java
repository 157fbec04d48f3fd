// Backend stand-in for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Household and access (area F), property domain: estates (tables Room, Shop, Garage: region id,
 * customer = owner id, familyMembers, tenantMembers), residents (Customer), the property's register of who lives where
 * (Resident: room, name, phone, identity) that a house binding is checked against, SMS-checked
 * family members, tenants, doors (Door) with the open log (DoorLog), visitor invitations
 * (VisitorAuth) with their access page; and the platform's city and area list (cityAreas, an
 * area's id being its region's).
 * A member's customer id is the account's memberId; openDoor and visitorsInvite know the member by
 * the request's token.
 */
final class HouseholdHandlers {
    static final String PROPERTY_URL = "http://api.site-c.example:9091";

    private final Store store;
    /** randomCode handed out with an SMS code -> the phone it went to. */
    private final Map<String, String> smsChecks = new HashMap<>();
    /** Phones whose SMS code was checked and that may now be added as family members. */
    private final Set<String> checkedPhones = new HashSet<>();
    private long lastCreateTime;

    HouseholdHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("platform", "/app/v0/queryAreas", this::areas);
        r.post("property", "/app/v1/customer", this::rooms);
        r.post("property", "/app/v1/bindHouse", this::bindHouse);
        r.post("property", "/app/SendMessage/sendVerificationCode", this::sendCode);
        r.post("property", "/app/memberResident/showFamily", this::showFamily);
        r.post("property", "/app/v1/addFamily", q -> addMember(q, "familyMembers"));
        r.post("property", "/app/v1/addTenant", q -> addMember(q, "tenantMembers"));
        r.post("property", "/app/v1/removeFamily", q -> removeMembers(q, "familyMembers"));
        r.post("property", "/app/v1/removeTenant", q -> removeMembers(q, "tenantMembers"));
        r.post("property", "/app/v1/deviceList", this::doors);
        r.post("property", "/app/v1/openDoor", this::openDoor);
        r.post("property", "/app/v1/visitorsInvite", this::invite);
        r.get("property", "/visitor/{code}", this::visitorPage);
    }

    /** -> {code:"0", data:{areas:[{title, data:[{name, code, list:[{name}]}]}], hot:[cities marked hot]}}. */
    private Resp areas(Req q) {
        JsonArray areas = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonObject group : store.table("cityAreas")) {
            areas.add(group);
            for (JsonElement city : group.getAsJsonArray("data")) {
                if (city.getAsJsonObject().has("hot")) hot.add(city);
            }
        }
        JsonObject data = new JsonObject();
        data.add("areas", areas);
        data.add("hot", hot);
        return Resp.ok(data);
    }

    /** {customerId, regionId} -> {list, total}: the region's estates where the customer is owner, family or tenant. */
    private Resp rooms(Req q) {
        String customer = q.text("customerId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject room : estates()) {
            if (QueryHandlers.text(room.get("region")).equals(q.text("regionId")) && livesIn(room, customer)) {
                list.add(room);
            }
        }
        if (list.isEmpty()) return Resp.propFail("没有房间");
        Map<String, Object> data = listOf(list);
        data.put("total", list.size());
        return Resp.propOk(data);
    }

    /**
     * {city, area, identity (业主/家属/租户), houseType, name, phone, idCard, customerId}: the
     * rooms of that kind in the area's region whose register names this person with this identity
     * are bound to the customer (as owner, family member or tenant).
     */
    private Resp bindHouse(Req q) {
        String customer = q.text("customerId");
        String identity = q.text("identity");
        String list = "业主".equals(identity) ? null : "家属".equals(identity) ? "familyMembers"
                : "租户".equals(identity) ? "tenantMembers" : "";
        if (customer.isEmpty()) return Resp.propFail("请先选择小区");
        if ("".equals(list)) return Resp.propFail("请选择身份");
        String region = regionOf(q.text("city"), q.text("area"));
        int bound = 0;
        for (JsonObject resident : store.table("Resident")) {
            JsonObject room = store.find("Room", "id", QueryHandlers.text(resident.get("room")));
            if (room == null || !QueryHandlers.text(room.get("region")).equals(region)
                    || !q.text("houseType").equals(QueryHandlers.text(room.get("houseType")))
                    || !identity.equals(QueryHandlers.text(resident.get("identity")))
                    || !q.text("name").equals(QueryHandlers.text(resident.get("name")))
                    || !q.text("phone").equals(QueryHandlers.text(resident.get("phone")))) {
                continue;
            }
            if (list == null) room.addProperty("customer", customer);
            else if (!contains(members(room, list), customer)) members(room, list).add(customer);
            bound++;
        }
        if (bound == 0) return Resp.propFail("未查询到您登记的房屋，请核对信息");
        JsonObject self = store.find("Customer", "id", customer);
        if (self != null && !q.text("idCard").isEmpty()) self.addProperty("idCard", q.text("idCard"));
        return Resp.propOk(null);
    }

    /** {to} -> data: the randomCode that goes with the code texted to that phone (printed). */
    private Resp sendCode(Req q) {
        String phone = q.text("to");
        if (phone.isEmpty()) return Resp.propFail("请输入手机号");
        store.sendCode(phone);
        String randomCode = UUID.randomUUID().toString().replace("-", "");
        smsChecks.put(randomCode, phone);
        return Resp.propOk(randomCode);
    }

    /**
     * {mobile, randomCode, verificationCode}: checks the texted code; the phone may then be added as
     * a family member, and data holds what the property knows of that person ({name, identityNum},
     * empty for a stranger). Without a mobile there is nothing to check or show.
     */
    private Resp showFamily(Req q) {
        String phone = q.text("mobile");
        Map<String, Object> data = new LinkedHashMap<>();
        if (phone.isEmpty()) return Resp.propOk(data);
        if (!phone.equals(smsChecks.get(q.text("randomCode"))) || !store.useCode(phone, q.text("verificationCode"))) {
            return Resp.propFail("验证码错误");
        }
        smsChecks.remove(q.text("randomCode"));
        checkedPhones.add(phone);
        JsonObject person = store.find("Customer", "phone", phone);
        if (person != null) {
            data.put("name", QueryHandlers.text(person.get("name")));
            data.put("identityNum", QueryHandlers.text(person.get("idCard")));
        }
        return Resp.propOk(data);
    }

    /**
     * {phone, name, estateId, idCard, relation}: adds the person (a new Customer, with that relation,
     * when the phone is unknown) to the room's family members (only after the SMS check of that phone) or tenants.
     * -> data: {list: the members of that kind and the owner}.
     */
    private Resp addMember(Req q, String list) {
        JsonObject room = store.find("Room", "id", q.text("estateId"));
        String phone = q.text("phone");
        if (room == null) return Resp.propFail("房屋不存在");
        if (q.text("name").isEmpty() || phone.isEmpty() || q.text("idCard").isEmpty()) {
            return Resp.propFail("请填写姓名、手机号和身份证号");
        }
        if ("familyMembers".equals(list) && !checkedPhones.remove(phone)) return Resp.propFail("请先完成家属手机号验证");
        JsonObject person = store.find("Customer", "phone", phone);
        if (person == null) {
            person = new JsonObject();
            person.addProperty("id", String.valueOf(store.nextId("Customer")));
            person.addProperty("name", q.text("name"));
            person.addProperty("phone", phone);
            person.addProperty("idCard", q.text("idCard"));
            person.addProperty("relation", q.text("relation"));
            store.table("Customer").add(person);
        }
        String id = QueryHandlers.text(person.get("id"));
        if (id.equals(QueryHandlers.text(room.get("customer")))) return Resp.propFail("业主无需添加");
        if (contains(members(room, list), id)) return Resp.propFail("该成员已添加");
        members(room, list).add(id);
        return Resp.propOk(membersAndOwner(room, list));
    }

    /** {id:[...], estateId}: takes those people off the room's list; the owner stays. -> {list: the rest and the owner}. */
    private Resp removeMembers(Req q, String list) {
        JsonObject room = store.find("Room", "id", q.text("estateId"));
        if (room == null) return Resp.propFail("房屋不存在");
        JsonArray members = members(room, list);
        JsonElement ids = q.obj().get("id");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) return Resp.propFail("请选择要删除的成员");
        for (JsonElement id : ids.getAsJsonArray()) {
            if (id.getAsString().equals(QueryHandlers.text(room.get("customer")))) return Resp.propFail("不能删除业主");
            if (!contains(members, id.getAsString())) return Resp.propFail("该成员不在此房屋");
        }
        for (JsonElement id : ids.getAsJsonArray()) members.remove(new JsonPrimitive(id.getAsString()));
        return Resp.propOk(membersAndOwner(room, list));
    }

    /** {phone, regionId} -> {list: the region's doors} when that member lives in the region, else an empty list. */
    private Resp doors(Req q) {
        JsonObject person = store.find("Customer", "phone", q.text("phone"));
        List<JsonObject> list = new ArrayList<>();
        if (person != null && livesInRegion(QueryHandlers.text(person.get("id")), q.text("regionId"))) {
            for (JsonObject door : store.table("Door")) {
                if (QueryHandlers.text(door.get("region")).equals(q.text("regionId"))) list.add(door);
            }
        }
        return Resp.propOk(listOf(list));
    }

    /** {deviceNo, readHeadNo, ...} from the member of the token: opens the door if the member lives in its region, and logs it. */
    private Resp openDoor(Req q) {
        JsonObject person = caller(q);
        if (person == null) return Resp.propFail("请先登录");
        JsonObject door = null;
        for (JsonObject d : store.table("Door")) {
            if (QueryHandlers.text(d.get("deviceNo")).equals(q.text("deviceNo"))
                    && QueryHandlers.text(d.get("readHeadNo")).equals(q.text("readHeadNo"))) door = d;
        }
        if (door == null) return Resp.propFail("门禁不存在");
        String id = QueryHandlers.text(person.get("id"));
        if (!livesInRegion(id, QueryHandlers.text(door.get("region")))) return Resp.propFail("您没有该门禁的开门权限");
        JsonObject log = new JsonObject();
        log.addProperty("door", QueryHandlers.text(door.get("id")));
        log.addProperty("customer", id);
        log.addProperty("time", System.currentTimeMillis());
        store.table("DoorLog").add(log);
        return Resp.propOk(QueryHandlers.text(door.get("name")));
    }

    /**
     * {name, phone, note, startTime, endTime, device:[door ids], regionId} from the member of the
     * token: keeps the invitation (VisitorAuth) with an access link -> {url}.
     */
    private Resp invite(Req q) {
        JsonObject person = caller(q);
        if (person == null) return Resp.propFail("请先登录");
        String id = QueryHandlers.text(person.get("id"));
        JsonObject body = q.obj();
        if (q.text("name").isEmpty() || q.text("phone").isEmpty()) return Resp.propFail("请填写访客姓名和手机号");
        long start = body.has("startTime") ? body.get("startTime").getAsLong() : 0;
        long end = body.has("endTime") ? body.get("endTime").getAsLong() : 0;
        if (start <= 0 || end <= start) return Resp.propFail("请选择有效时间");
        JsonArray devices = body.has("device") && body.get("device").isJsonArray() ? body.getAsJsonArray("device") : new JsonArray();
        if (devices.size() == 0) return Resp.propFail("请选择门禁");
        for (JsonElement d : devices) {
            JsonObject door = store.find("Door", "id", d.getAsString());
            if (door == null || !livesInRegion(id, QueryHandlers.text(door.get("region")))) {
                return Resp.propFail("您没有该门禁的权限");
            }
        }
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        JsonObject visitor = new JsonObject();
        visitor.addProperty("name", q.text("name"));
        visitor.addProperty("phone", q.text("phone"));
        JsonObject auth = new JsonObject();
        auth.addProperty("id", code);
        auth.addProperty("customer", id);
        auth.addProperty("regionId", q.text("regionId"));
        auth.add("visitor", visitor);
        auth.addProperty("start", start);
        auth.addProperty("end", end);
        auth.addProperty("note", q.text("note"));
        auth.add("device", devices);
        auth.addProperty("link", PROPERTY_URL + "/visitor/" + code);
        lastCreateTime = Math.max(System.currentTimeMillis(), lastCreateTime + 1);
        auth.addProperty("createTime", lastCreateTime);
        store.table("VisitorAuth").add(auth);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", auth.get("link").getAsString());
        return Resp.propOk(data);
    }

    /** The visitor's pass behind the access link: who, which doors, and whether it is valid now. */
    private Resp visitorPage(Req q) {
        JsonObject auth = store.find("VisitorAuth", "id", q.vars.get("code"));
        if (auth == null) return Resp.notFound("No such invitation");
        StringBuilder doors = new StringBuilder();
        for (JsonElement d : auth.getAsJsonArray("device")) {
            JsonObject door = store.find("Door", "id", d.getAsString());
            if (door != null) doors.append("<li>").append(QueryHandlers.text(door.get("name"))).append("</li>");
        }
        long now = System.currentTimeMillis();
        boolean valid = now >= auth.get("start").getAsLong() && now <= auth.get("end").getAsLong();
        return Resp.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>访客通行</title></head><body>"
                + "<h1>访客通行</h1><p>" + auth.getAsJsonObject("visitor").get("name").getAsString() + "</p><ul>" + doors
                + "</ul><p>" + (valid ? "当前有效" : "不在有效时间内") + "</p></body></html>\n");
    }

    /** The Customer of the request's token (Authorization, else the token field), or null. */
    private JsonObject caller(Req q) {
        JsonObject account = store.userFor(q);
        return account == null ? null : store.find("Customer", "phone", account.get("phone").getAsString());
    }

    /** The region id of an area of a city in the platform's list, or "" when there is none. */
    private String regionOf(String city, String area) {
        for (JsonObject group : store.table("cityAreas")) {
            for (JsonElement c : group.getAsJsonArray("data")) {
                if (!city.equals(QueryHandlers.text(c.getAsJsonObject().get("name")))) continue;
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("list")) {
                    if (area.equals(QueryHandlers.text(a.getAsJsonObject().get("name")))) return QueryHandlers.text(a.getAsJsonObject().get("id"));
                }
            }
        }
        return "";
    }

    private List<JsonObject> estates() {
        List<JsonObject> all = new ArrayList<>(store.table("Room"));
        all.addAll(store.table("Shop"));
        all.addAll(store.table("Garage"));
        return all;
    }

    private boolean livesInRegion(String customer, String region) {
        for (JsonObject room : estates()) {
            if (QueryHandlers.text(room.get("region")).equals(region) && livesIn(room, customer)) return true;
        }
        return false;
    }

    private static boolean livesIn(JsonObject room, String customer) {
        return !customer.isEmpty() && (customer.equals(QueryHandlers.text(room.get("customer")))
                || contains(members(room, "familyMembers"), customer)
                || contains(members(room, "tenantMembers"), customer));
    }

    /** An estate's family members or tenants (ids), created empty when the row has none. */
    private static JsonArray members(JsonObject room, String list) {
        if (!room.has(list) || !room.get(list).isJsonArray()) room.add(list, new JsonArray());
        return room.getAsJsonArray(list);
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement v : values) {
            if (v.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static Map<String, Object> membersAndOwner(JsonObject room, String list) {
        JsonArray ids = members(room, list).deepCopy();
        ids.add(QueryHandlers.text(room.get("customer")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", ids);
        return data;
    }

    private static Map<String, Object> listOf(List<JsonObject> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        return data;
    }

}
