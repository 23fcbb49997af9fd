/*
 * Holds a value source, a listener and a value array, with no behaviour.
 */
package unnamed;

public final class BufferedValues implements ValueBuffer {
    public ValueSource source;
    public ValueListener listener;
    public Object[] values;

}
