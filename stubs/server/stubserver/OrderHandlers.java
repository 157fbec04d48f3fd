// Backend stand-in for tests and the start; not the real server.
package stubserver;

/** Cart, checkout, cashier and orders (area O). */
final class OrderHandlers {
    private final Store store;

    OrderHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
    }
}
