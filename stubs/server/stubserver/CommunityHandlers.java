// Backend stand-in for tests and the start; not the real server.
package stubserver;

/** Community (area C): neighbourhood circle, events, surveys, house rental. */
final class CommunityHandlers {
    private final Store store;

    CommunityHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
    }
}
