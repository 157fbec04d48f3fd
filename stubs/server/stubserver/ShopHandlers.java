// Backend stand-in for tests and the start; not the real server.
package stubserver;

/** Shop browsing (area P): shop home, categories, products, reviews, stores, search, favourites, articles. */
final class ShopHandlers {
    private final Store store;

    ShopHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
    }
}
