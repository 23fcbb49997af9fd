/*
 * Lifecycle observer that runs a callback exactly once, on the owner's ON_CREATE event; any other
 * event reaching it throws IllegalStateException.
 */
package unnamed;

public final class CreateOnceObserver implements TypeLoader {
    public final CreateCallback callback;

    public CreateOnceObserver(CreateCallback callback) {
        this.callback = callback;
    }

    // Detaches itself on the first ON_CREATE event and then notifies the callback.
    @Override
    public void loadType(LifecycleOwner source, Lifecycle2.LifecycleEvent event) {
        if (event != Lifecycle2.LifecycleEvent.ON_CREATE) {
            throw new IllegalStateException(("Next event must be ON_CREATE, it was " + event).toString());
        }
        // Unregistering before the callback means later events never reach this observer again.
        source.getLifecycle().removeObserver(this);
        this.callback.onCreate();
    }
}
