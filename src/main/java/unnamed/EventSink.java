/*
 * Callback that receives an event together with an untyped payload object.
 */
package unnamed;

public interface EventSink {
    void handle(Event event, Object payload);
}
