/*
 * Supplies a fixed version string and one Assertions instance, created in the constructor and
 * returned as the Store on every getStore call.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class AppVersionProvider implements VersionedComponent {

    public final Assertions store;

    public AppVersionProvider() {
        super();
        this.store = new Assertions();
        new ConcurrentHashMap();
    }

    @Override
    public String getVersion() {
        return "2.0.99";
    }

    @Override
    public Store getStore() {
        return this.store;
    }
}
