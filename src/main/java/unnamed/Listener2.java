/*
 * Callback pair told when a DispatchingConsumer is added or removed.
 */
package unnamed;

public interface Listener2 {

    void onAdded(DispatchingConsumer connectionMethod);

    void onRemoved(DispatchingConsumer connectionMethod);

}
