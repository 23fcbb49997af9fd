/*
 * Supplies a fixed authority string from get; the shared instance is created when InstanceHolder
 * is first used.
 */
package unnamed;

public final class EventsAuthorityProvider implements Provider3 {

    public static final class InstanceHolder {
        public static final EventsAuthorityProvider INSTANCE = new EventsAuthorityProvider();
    }

    @Override
    public final Object get() {
        return "com.google.android.datatransport.events";
    }
}
