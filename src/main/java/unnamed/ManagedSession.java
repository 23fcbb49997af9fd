/*
 * A session that is also a session owner, exposing its config key, its items and whether it is
 * active.
 */
package unnamed;

import java.util.List;

public interface ManagedSession extends BaseSession, SessionOwner {
    TypeBasedKey getConfig();

    List<SessionItem> getItems();

    boolean isActive();
}
