/*
 * Declares a receiver for single strings or batches of constraint states, plus an enabled check.
 */
package unnamed;

public interface MessageSink {

    void handle(String value);

    void handleAll(ConstraintsState... states);

    boolean isEnabled();
}
