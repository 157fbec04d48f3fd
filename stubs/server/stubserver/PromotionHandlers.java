// Backend stand-in for tests and the start; not the real server.
package stubserver;

/** Promotions and coupons (area M): flash sale, pre-sale, crowd and group buying, points mall, coupons. */
final class PromotionHandlers {
    private final Store store;

    PromotionHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
    }
}
