// Backend stand-in for tests and the start; not the real server.
package stubserver;

/** Home shell, mine tab and settings (area H): home page, city choice, version, profile. */
final class HomeHandlers {
    private final Store store;

    HomeHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
    }
}
