// Backend stand-in for tests and the start; not the real server.
package stubserver;

/** Property services (area R): bills, payment records, notices, repairs, quick dial, guides, complaints. */
final class PropertyHandlers {
    private final Store store;

    PropertyHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
    }
}
