// Backend stand-in for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request, parsed: host, domain, path, query, headers and the body, whether JSON,
 * form-urlencoded or multipart/form-data (fields and files).
 */
public final class Req {
    /** An uploaded file part. */
    public static final class Part {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String host;
    public final String domain;
    public final String path;
    /** Header names in lower case, first value. */
    public final Map<String, String> headers = new HashMap<>();
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Body fields: top-level JSON members (non-strings as JSON text), form or multipart fields. */
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final List<Part> files = new ArrayList<>();
    /** Path variables of the matched route. */
    public final Map<String, String> vars = new HashMap<>();
    /** The JSON body, or null. */
    public JsonElement json;
    public byte[] body;

    Req(String method, String host, String path) {
        this.method = method;
        this.host = host;
        this.domain = Server.domainOf(host);
        this.path = path == null || path.isEmpty() ? "/" : path;
    }

    static Req from(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null
                ? uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "")
                : ex.getRequestHeaders().getFirst("Host");
        Req r = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), host, uri.getPath());
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
        }
        parseForm(uri.getRawQuery(), r.query);
        r.parseBody(readAll(ex.getRequestBody()), r.header("content-type"));
        return r;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** A body field, else a query parameter, else null. */
    public String str(String name) {
        String v = fields.get(name);
        return v != null ? v : query.get(name);
    }

    /** A body field or query parameter, trimmed; "" when absent. */
    public String text(String name) {
        String v = str(name);
        return v == null ? "" : v.trim();
    }

    /** The JSON body as an object, or an empty object. */
    public JsonObject obj() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The bearer token of the Authorization header, else the "token" field or parameter. */
    public String token() {
        String auth = header("authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            String t = auth.substring(7).trim();
            if (!t.isEmpty()) return t;
        }
        String t = str("token");
        return t == null || t.trim().isEmpty() ? null : t.trim();
    }

    void parseBody(byte[] data, String contentType) {
        body = data;
        if (data.length == 0) return;
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        String text = new String(data, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(contentType);
            if (m.find()) parseMultipart(data, m.group(1));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, fields);
        } else {
            String t = text.trim();
            if (t.startsWith("{") || t.startsWith("[")) {
                json = new JsonParser().parse(t);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (v.isJsonNull()) continue;
                        fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (t.contains("=")) {
                parseForm(t, fields);
            }
        }
    }

    private void parseMultipart(byte[] data, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            start += 2;
            int next = indexOf(data, delim, start);
            if (next < 0) break;
            int end = Math.max(start, next - 2);
            int headEnd = indexOf(data, blank, start);
            if (headEnd >= 0 && headEnd < end) {
                String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(data, Math.min(headEnd + 4, end), end);
                String name = find(head, "(?i)content-disposition:[^\\r\\n]*?[; ]name=\"([^\"]*)\"");
                String filename = find(head, "(?i)filename=\"([^\"]*)\"");
                String type = find(head, "(?i)content-type:\\s*([^\\r\\n]+)");
                if (filename != null) {
                    files.add(new Part(name, filename, type == null ? "application/octet-stream" : type.trim(), content));
                } else if (name != null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
