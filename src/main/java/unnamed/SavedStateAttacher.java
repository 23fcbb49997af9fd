/*
 * Registers a saved-state provider with a registry under a key and follows the owner's lifecycle.
 * attach may succeed only once until the lifecycle reports ON_DESTROY. That event clears the flag
 * and removes the observer, which allows a later attach.
 */
package unnamed;

import java.io.Closeable;

public final class SavedStateAttacher implements TypeLoader, Closeable {
    public boolean attached;

    public final String key;

    public final StateHolder provider;

    public SavedStateAttacher(String key, StateHolder provider) {
        this.key = key;
        this.provider = provider;
    }

    public final void attach(Lifecycle2 lifecycleOwner, StateRegistry registry) {
        NullChecks.checkNotNull("registry", registry);
        NullChecks.checkNotNull("lifecycle", lifecycleOwner);
        // Calling attach again before destroy throws an IllegalStateException.
        if (!!this.attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner".toString());
        }
        this.attached = true;
        lifecycleOwner.addObserver(this);
        StateRegistry.Provider stateProvider = provider.savedStateProvider;
        registry.registerProvider(this.key, stateProvider);
    }

    @Override
    public final void loadType(LifecycleHolder owner, Lifecycle2.LifecycleEvent event) {
        if (event == Lifecycle2.LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            owner.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public final void close() {
    }
}
