/*
 * Shared ValueAdapter whose extract returns the event's readValue result unchanged.
 */
package unnamed;

public final class ObjectValueAdapter extends ValueAdapter {
    public static final ObjectValueAdapter INSTANCE = new ObjectValueAdapter();

    @Override
    public final Object extract(Event param) {
        return param.readValue();
    }
}
