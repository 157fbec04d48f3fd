// Backend stand-in for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Start, account and web portal: SMS codes, register, login, password reset (platform),
 * uploads (platform app/upload, shop API api/images) and the files they serve, the portal page.
 */
final class AccountHandlers {
    static final String PLATFORM_URL = "http://platform.example:8083";
    static final String API_URL = "http://shop.site-c.example:9091";

    private final Store store;

    AccountHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.post("platform", "/app/v0/sendCode", this::sendCode);
        r.post("platform", "/app/v0/register", this::registerAccount);
        r.post("platform", "/app/v0/login", this::login);
        r.post("platform", "/app/v0/resetPwd", this::resetPwd);
        r.post("platform", "/app/upload", this::platformUpload);
        r.post("api", "/api/images", this::apiImages);
        r.get("platform", "/files/{name}", this::file);
        r.get("api", "/files/{name}", this::file);
        r.get("portal", "/h5", this::portal);
    }

    /** {phone, ecode} -> {code:"0"}; the code is printed on the console. */
    private Resp sendCode(Req q) {
        String phone = q.text("phone");
        if (phone.isEmpty()) return Resp.fail("400", "请输入手机号");
        store.sendCode(phone);
        return Resp.ok(null);
    }

    /** {phone, password (MD5), code, ecode, siteCode, mobileType} -> {code:"0", data:{token}}. */
    private Resp registerAccount(Req q) {
        String phone = q.text("phone");
        String password = q.text("password");
        String code = q.text("code");
        if (phone.isEmpty() || password.isEmpty() || code.isEmpty()) {
            return Resp.fail("400", "手机号、验证码和密码不能为空");
        }
        if (store.account(phone) != null) return Resp.fail("105", "该手机号已注册");
        if (!store.useCode(phone, code)) return Resp.fail("104", "验证码错误");
        JsonObject a = new JsonObject();
        a.addProperty("phone", phone);
        a.addProperty("password", password);
        a.addProperty("name", phone);
        a.addProperty("memberId", String.valueOf(10001 + store.table("accounts").size()));
        store.table("accounts").add(a);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", store.issueToken(phone));
        return Resp.ok(data);
    }

    /** {phone, password (MD5), ecode, siteCode} -> {code:"0", data:{token, name, memberId, phone}}. */
    private Resp login(Req q) {
        String phone = q.text("phone");
        String password = q.text("password");
        if (phone.isEmpty() || password.isEmpty()) return Resp.fail("400", "请输入手机号和密码");
        JsonObject a = store.account(phone);
        if (a == null) return Resp.fail("101", "该手机号未注册");
        if (!password.equalsIgnoreCase(a.get("password").getAsString())) return Resp.fail("103", "密码错误");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", store.issueToken(phone));
        data.put("name", a.get("name").getAsString());
        data.put("memberId", a.get("memberId").getAsString());
        data.put("phone", phone);
        return Resp.ok(data);
    }

    /** {phone, code, password (MD5)} -> {code:"0"}. */
    private Resp resetPwd(Req q) {
        String phone = q.text("phone");
        String password = q.text("password");
        String code = q.text("code");
        if (phone.isEmpty() || password.isEmpty() || code.isEmpty()) {
            return Resp.fail("400", "手机号、验证码和密码不能为空");
        }
        JsonObject a = store.account(phone);
        if (a == null) return Resp.fail("101", "该手机号未注册");
        if (!store.useCode(phone, code)) return Resp.fail("104", "验证码错误");
        a.addProperty("password", password);
        return Resp.ok(null);
    }

    /** Multipart "file" part(s) + token query -> {code:"0", data:[url, ...]}. */
    private Resp platformUpload(Req q) {
        if (q.files.isEmpty()) return Resp.fail("400", "没有上传文件");
        List<String> urls = new ArrayList<>();
        for (Store.StoredFile f : save(q)) urls.add(PLATFORM_URL + "/files/" + f.name);
        return Resp.ok(urls);
    }

    /** Multipart image part(s) -> {status_code:200, data:{id, path, url}} for the first file. */
    private Resp apiImages(Req q) {
        if (q.files.isEmpty()) return Resp.apiFail(422, "没有上传图片");
        Store.StoredFile f = save(q).get(0);
        String url = API_URL + "/files/" + f.name;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", f.id);
        data.put("path", url);
        data.put("url", url);
        return Resp.apiOk(data);
    }

    private List<Store.StoredFile> save(Req q) {
        String owner = store.phoneForToken(q.token());
        List<Store.StoredFile> saved = new ArrayList<>();
        for (Req.Part p : q.files) saved.add(store.saveFile(p.filename, p.contentType, p.bytes, owner));
        return saved;
    }

    private Resp file(Req q) {
        Store.StoredFile f = store.file(q.vars.get("name"));
        if (f == null) return Resp.notFound("No such file");
        return new Resp(200, f.contentType, f.bytes);
    }

    private Resp portal(Req q) {
        return Resp.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Community portal</title></head>\n"
                + "<body><h1>Community portal</h1><p>Web portal stand-in: the app's web pages are not part of this project.</p>\n"
                + link("city", "社区首页") + link("water", "送水") + link("dryclean", "干洗") + link("housekeeping", "家政")
                + link("waterorders", "送水订单") + link("drycleanorders", "干洗订单") + link("housekeepingorders", "家政订单")
                + link("like", "猜你喜欢") + link("articles", "文章") + link("lease", "房屋租售") + "</body></html>\n");
    }

    /** A link into a native screen: the page asks the app to open its own address through openUrl. */
    private static String link(String screen, String text) {
        return "<p><a href=\"#\" onclick=\"WebViewJavascriptBridge.callHandler('openUrl', JSON.stringify({url: 'daming://"
                + screen + "', type: 'app'})); return false;\">" + text + "</a></p>\n";
    }
}
