// Backend stand-in for tests and the start; not the real server.
package stubserver;

/** Life services (area L): water, dry cleaning, housekeeping, service stores, service orders. */
final class LifeHandlers {
    private final Store store;

    LifeHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
    }
}
