// Backend stand-in for tests and the start; not the real server.
package stubserver;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP server answering the app's requests. The app reaches it as an HTTP proxy
 * (http.proxyHost/http.proxyPort), so request lines carry absolute URLs; plain path requests
 * are accepted too, the Host header then names the host. Dispatch is by domain (from the host)
 * and path, through the route table.
 */
public final class Server {
    /** Host name (without port) to domain name. */
    private static final Map<String, String> DOMAINS = new HashMap<>();
    static {
        DOMAINS.put("shop.site-c.example", "api");
        DOMAINS.put("api.site-c.example", "property");
        DOMAINS.put("papi.site-c.example", "investigation");
        DOMAINS.put("platform.example", "platform");
        DOMAINS.put("portal.example", "portal");
        DOMAINS.put("api.example", "app");
        DOMAINS.put("203.0.113.10", "bills");
    }

    private static volatile Server current;

    private final Store store;
    private final Router router = new Router();
    private HttpServer http;
    private ExecutorService executor;

    /** A server over a fresh store loaded from the seed file (see Store.load). */
    public Server() {
        this(Store.load());
    }

    public Server(Store store) {
        this.store = store;
        new AccountHandlers(store).register(router);
        new QueryHandlers(store).register(router);
        new WalletHandlers(store).register(router);
        new HouseholdHandlers(store).register(router);
        new PropertyHandlers(store).register(router);
        new CommunityHandlers(store).register(router);
        new ShopHandlers(store).register(router);
        new OrderHandlers(store).register(router);
        new LifeHandlers(store).register(router);
        new PromotionHandlers(store).register(router);
        new HomeHandlers(store).register(router);
    }

    /** The server started last (for in-process tests), or null. */
    public static Server current() {
        return current;
    }

    public Store store() {
        return store;
    }

    public Router router() {
        return router;
    }

    /** Starts listening on 127.0.0.1; port 0 picks a free port. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        current = this;
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public static String domainOf(String host) {
        if (host == null) return null;
        String h = host.toLowerCase(Locale.ROOT);
        int colon = h.lastIndexOf(':');
        if (colon > 0 && h.indexOf(']') < colon) h = h.substring(0, colon);
        return DOMAINS.get(h);
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = Req.from(ex);
            synchronized (store) {
                resp = router.dispatch(req);
            }
            if (resp == null) {
                resp = Resp.notFound("No route for " + req.method + " " + req.host + req.path);
            }
        } catch (JsonParseException e) {
            resp = Resp.error(400, "400", "Bad JSON body: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.error(500, "500", "Server error: " + e);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", resp.contentType);
            byte[] body = resp.body;
            ex.sendResponseHeaders(resp.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            ex.close();
        }
    }

    /** Standalone start: port from args[0], default 8099. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        int bound = new Server().start(port);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + bound);
    }
}
