/*
 * Forwards each lifecycle event to the matching callback on a DefaultLifecycleCallbacks, then
 * passes the same owner and event on to an optional second TypeLoader. The default callback always
 * runs before the chained one, so the chained observer sees each event only after the default
 * observer has handled it.
 */
package unnamed;

public final class LifecycleDispatcher implements TypeLoader {

    public final DefaultLifecycleCallbacks defaultObserver;
    public final TypeLoader nextObserver;

    public LifecycleDispatcher(DefaultLifecycleCallbacks defaultLifecycleObserver, TypeLoader nextObserver) {
        Intrinsics.f("defaultLifecycleObserver", defaultLifecycleObserver);
        this.defaultObserver = defaultLifecycleObserver;
        // May be null; loadType then stops after the default callback.
        this.nextObserver = nextObserver;
    }

    @Override
    public void loadType(LifecycleOwner owner, Lifecycle2.LifecycleEvent event) {
        switch (event) {
            case ON_CREATE:
                this.defaultObserver.onCreate(owner);
                break;
            case ON_START:
                this.defaultObserver.onStart(owner);
                break;
            case ON_RESUME:
                this.defaultObserver.onResume(owner);
                break;
            case ON_PAUSE:
                this.defaultObserver.onPause(owner);
                break;
            case ON_STOP:
                this.defaultObserver.onStop(owner);
                break;
            case ON_DESTROY:
                this.defaultObserver.onDestroy(owner);
                break;
            // ON_ANY is rejected with an IllegalArgumentException before the chained observer is
            // reached, so neither observer receives it.
            case ON_ANY:
                throw new IllegalArgumentException("ON_ANY must not been send by anybody");
        }

        // Reached for every event except ON_ANY, after the default callback returns.
        TypeLoader next = this.nextObserver;
        if (next != null) {
            next.loadType(owner, event);
        }

    }
}
