/*
 * Fills a lookup from each listed ConnectionState's name to the state in a static initializer, so
 * it runs once when the class is initialized.
 */
package unnamed;

import java.util.HashMap;

public final class StateNames {
    public static final HashMap<String, ConnectionState> stateByName = new HashMap<String, ConnectionState>();

    static {
        // Keys are the exact name() strings, so lookup is case-sensitive and get returns null for
        // any other name.
        stateByName.put(ConnectionState.ACTIVE.name(), ConnectionState.ACTIVE);
        stateByName.put(ConnectionState.DISPOSED.name(), ConnectionState.DISPOSED);
        stateByName.put(ConnectionState.PENDING.name(), ConnectionState.PENDING);
        stateByName.put(ConnectionState.SUSPENDED.name(), ConnectionState.SUSPENDED);

        // This map is local to the initializer block and is not stored in a field.
        final HashMap<ConnectionState, String> nameByState = new HashMap<ConnectionState, String>();
        nameByState.put(ConnectionState.ACTIVE, ConnectionState.ACTIVE.name());
        nameByState.put(ConnectionState.DISPOSED, ConnectionState.DISPOSED.name());
        nameByState.put(ConnectionState.PENDING, ConnectionState.PENDING.name());
        nameByState.put(ConnectionState.SUSPENDED, ConnectionState.SUSPENDED.name());
    }
}
