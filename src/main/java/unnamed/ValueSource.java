/*
 * A view takes one listener, the nested type, which gets each entered value as an untyped Object.
 */
package unnamed;

/**
 * A view whose entered value can be listened to.
 */
public interface ValueSource {

    void setValueListener(ValueSource.ValueListener valueListener);

    /**
     * Hears each value the user enters.
     */
    interface ValueListener {
        void onValueChanged(Object value);
    }
}
