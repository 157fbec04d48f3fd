// Backend stand-in for tests and the start; not the real server.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Route table: method + domain + path pattern (segments like {id} are variables) to handler. */
public final class Router {
    public interface Handler {
        Resp handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String domain;
        final String[] segments;
        final Handler handler;

        Route(String method, String domain, String pattern, Handler handler) {
            this.method = method;
            this.domain = domain;
            this.segments = split(pattern);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router add(String method, String domain, String pattern, Handler handler) {
        routes.add(new Route(method, domain, pattern, handler));
        return this;
    }

    public Router get(String domain, String pattern, Handler handler) {
        return add("GET", domain, pattern, handler);
    }

    public Router post(String domain, String pattern, Handler handler) {
        return add("POST", domain, pattern, handler);
    }

    /**
     * Runs the matching routes in order until one answers; null when none does. A handler returns
     * null to pass on a request it does not take (app/create serves each area's own tables).
     */
    public Resp dispatch(Req req) throws Exception {
        String[] path = split(req.path);
        for (Route r : routes) {
            if (!r.method.equals(req.method) || !r.domain.equals(req.domain)) continue;
            Map<String, String> vars = match(r.segments, path);
            if (vars != null) {
                req.vars.putAll(vars);
                Resp resp = r.handler.handle(req);
                if (resp != null) return resp;
            }
        }
        return null;
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                vars.put(p.substring(1, p.length() - 1), path[i]);
            } else if (!p.equals(path[i])) {
                return null;
            }
        }
        return vars;
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out.toArray(new String[0]);
    }
}
