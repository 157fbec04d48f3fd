// Backend stand-in for tests and the start; not the real server.
package stubserver;

/** Household and access (area F): houses, family members, tenants, doors, visitors. */
final class HouseholdHandlers {
    private final Store store;

    HouseholdHandlers(Store store) {
        this.store = store;
    }

    void register(Router r) {
    }
}
