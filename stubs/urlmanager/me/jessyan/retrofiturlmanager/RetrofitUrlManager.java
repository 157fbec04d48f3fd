// Stand-in for the RetrofitUrlManager library (me.jessyan.retrofiturlmanager), written from the app's calls.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Keeps base URLs by domain name. A request carrying a "Domain-Name: name" header loses the header
 * and is sent to the URL registered for that name: its scheme, host and port, with the registered
 * URL's path put in front of the request's path. Requests without the header pass unchanged.
 */
public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            return chain.proceed(rewrite(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Registers (or replaces) the base URL for a domain name. */
    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = domainUrl == null ? null : HttpUrl.parse(domainUrl.trim());
        if (domainName == null || url == null) throw new IllegalArgumentException("Bad domain " + domainName + " -> " + domainUrl);
        domains.put(domainName, url);
    }

    /** Adds the interceptor that applies the registered domains to the client being built. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    private Request rewrite(Request request) throws IOException {
        String name = request.header(DOMAIN_NAME);
        if (name == null) return request;
        HttpUrl base = domains.get(name.trim());
        if (base == null) throw new IOException("No base URL registered for " + DOMAIN_NAME + ": " + name);
        String basePath = base.encodedPath();
        if (basePath.endsWith("/")) basePath = basePath.substring(0, basePath.length() - 1);
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(basePath + request.url().encodedPath())
                .build();
        return request.newBuilder().removeHeader(DOMAIN_NAME).url(url).build();
    }
}
