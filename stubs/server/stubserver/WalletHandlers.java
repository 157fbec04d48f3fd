// Backend stand-in for tests and the start; not the real server.
package stubserver;

/** Wallet (area W): balance, payment password, top-up, shop card, points, scan to pay. */
final class WalletHandlers {
    private final Store store;

    WalletHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
    }
}
