/*
 * Extends ViewSource with a setter for the listener of entered values.
 */
package unnamed;

/**
 * A view property that reports the values the user enters.
 */
public interface ValueField<T> extends ViewSource<T> {

    void setValueListener(ValueListener<T> listener);
}
