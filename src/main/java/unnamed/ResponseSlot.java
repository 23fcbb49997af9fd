/*
 * The value is volatile, so a response written on the batch thread is visible to readers on other
 * threads.
 */
package unnamed;

/**
 * Place for the response of one request of a batch.
 */
public final class ResponseSlot {

    public volatile Object value;

    public final Object getValue() {
        return value;
    }
}
