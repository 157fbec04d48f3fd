// Backend stand-in for tests and the start; not the real server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A response, with builders for the answer shapes the app expects:
 * platform/investigation {code:"0", message, data}, shop API {status_code:200, code:"0", message, data}.
 */
public final class Resp {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final int status;
    public final String contentType;
    public final byte[] body;

    public Resp(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Resp json(int status, Object value) {
        return new Resp(status, "application/json;charset=UTF-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Resp html(String html) {
        return new Resp(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Platform success: {"code":"0","message":"success","data":data} (data left out when null). */
    public static Resp ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0");
        m.put("message", "success");
        if (data != null) m.put("data", data);
        return json(200, m);
    }

    /** Platform refusal: HTTP 200 with {"code":code,"message":message}. */
    public static Resp fail(String code, String message) {
        return error(200, code, message);
    }

    /** Property success: {"code":"0","type":"success","message":"success","data":data} (data left out when null). */
    public static Resp propOk(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0");
        m.put("type", "success");
        m.put("message", "success");
        if (data != null) m.put("data", data);
        return json(200, m);
    }

    /** Property refusal: HTTP 200 with {"code":"1","type":"error","message":message,"content":message}. */
    public static Resp propFail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "1");
        m.put("type", "error");
        m.put("message", message);
        m.put("content", message);
        return json(200, m);
    }

    /** Shop API success: {"status_code":200,"code":"0","message":"success","data":data}. */
    public static Resp apiOk(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("code", "0");
        m.put("message", "success");
        if (data != null) m.put("data", data);
        return json(200, m);
    }

    /** Shop API refusal: HTTP status with {"status_code":status,"code":"<status>","message":message}. */
    public static Resp apiFail(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", status);
        m.put("code", String.valueOf(status));
        m.put("message", message);
        return json(status, m);
    }

    public static Resp notFound(String message) {
        return error(404, "404", message);
    }

    public static Resp error(int status, String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return json(status, m);
    }
}
