/*
 * Tracks cameras by lifecycle owner and decides whose cameras run. register files each camera
 * under a key built from its owner and binding options, and it attaches one observer per owner;
 * that observer's start, stop and destroy events drive activate, deactivate and cleanup.
 * ownerStack orders the active owners with the current one at the head. Activating an owner
 * suspends the previous head's cameras unless the config mode is 2, and deactivating resumes
 * whichever owner is left on top. All state is guarded by lock, and nested entries through helper
 * calls rely on monitor reentrancy.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LifecycleCameraRegistry {
    /**
     * Set by bindUseCases. While it is null or its mode is not 2, only one owner runs at a time,
     * and an owner may have only one camera with use cases.
     */
    public CameraConfig2 config;
    public final Object lock = new Object();
    /**
     * Maps each camera key to its camera; the same key also appears in its owner's set in
     * observersByOwner.
     */
    public final HashMap cameraByKey = new HashMap();
    /**
     * Maps each owner's observer to the set of camera keys registered for that owner; findObserver
     * scans the keys of this map.
     */
    public final HashMap observersByOwner = new HashMap();
    /**
     * The head is the owner whose cameras are running. Each owner appears at most once, because
     * activate removes an owner before pushing it.
     */
    public final ArrayDeque<LifecycleOwner> ownerStack = new ArrayDeque<>();

    public abstract static class CameraKey {
        public abstract SessionBinding.BindingOptions getOptions();

        public abstract LifecycleOwner getOwner();
    }

    public static final class CameraObserver implements LifecycleObserver2 {
        public final LifecycleOwner owner;
        public final LifecycleCameraRegistry registry;

        public CameraObserver(LifecycleOwner lifecycleOwner, LifecycleCameraRegistry lifecycleCameraRegistry) {
            this.owner = lifecycleOwner;
            this.registry = lifecycleCameraRegistry;
        }

        @OnLifecycleEvent(Lifecycle2.LifecycleEvent.ON_DESTROY)
        public void onDestroy(LifecycleOwner lifecycleOwner) {
            LifecycleCameraRegistry lifecycleCameraRegistry = this.registry;
            Object lock = lifecycleCameraRegistry.lock;
            synchronized (lock) {
                CameraObserver cameraObserverFindObserver = lifecycleCameraRegistry.findObserver(lifecycleOwner);
                if (cameraObserverFindObserver != null) {
                    lifecycleCameraRegistry.deactivate(lifecycleOwner);
                    Iterator it = ((Set) lifecycleCameraRegistry.observersByOwner.get(cameraObserverFindObserver)).iterator();
                    while (it.hasNext()) {
                        lifecycleCameraRegistry.cameraByKey.remove((CameraKey) it.next());
                    }
                    lifecycleCameraRegistry.observersByOwner.remove(cameraObserverFindObserver);
                    cameraObserverFindObserver.owner.getLifecycle().removeObserver(cameraObserverFindObserver);
                }
            }
        }

        @OnLifecycleEvent(Lifecycle2.LifecycleEvent.ON_START)
        public void onStart(LifecycleOwner lifecycleOwner) {
            this.registry.activate(lifecycleOwner);
        }

        @OnLifecycleEvent(Lifecycle2.LifecycleEvent.ON_STOP)
        public void onStop(LifecycleOwner lifecycleOwner) {
            this.registry.deactivate(lifecycleOwner);
        }
    }

    public final void bindUseCases(LifecycleCamera lifecycleCamera, List list, List list2, CameraConfig2 cameraConfig2) {
        Object lock = this.lock;
        synchronized (lock) {
            // Requires a non-empty use-case list; the first list holds the effects that are stored
            // on the binding.
            Assertions.require(!list2.isEmpty());
            this.config = cameraConfig2;
            LifecycleOwner lifecycleOwner;
            synchronized (lifecycleCamera.lock) {
                lifecycleOwner = lifecycleCamera.lifecycleOwner;
            }
            CameraObserver cameraObserverFindObserver = findObserver(lifecycleOwner);
            // Expects the camera's owner to have been registered through register, because the key
            // set is read without a null check.
            Set set = (Set) this.observersByOwner.get(cameraObserverFindObserver);
            CameraConfig2 cameraConfig22 = this.config;
            // Example: if owner A already has camera C1 with use cases, binding C2 under A throws
            // unless the mode is 2. Rebinding C1 itself, or a camera whose use-case list is empty,
            // passes the check.
            if (cameraConfig22 == null || ((CameraConfigImpl) cameraConfig22).mode != 2) {
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    LifecycleCamera lifecycleCamera2 = (LifecycleCamera) this.cameraByKey.get((CameraKey) it.next());
                    lifecycleCamera2.getClass();
                    if (!lifecycleCamera2.equals(lifecycleCamera) && !lifecycleCamera2.getUseCases().isEmpty()) {
                        throw new IllegalArgumentException("Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner.");
                    }
                }
            }
            try {
                SessionBinding binding = lifecycleCamera.binding;
                // Each binding field is written under the binding's own lock: the viewport is
                // cleared and the effects are replaced before bind runs.
                synchronized (binding.lock) {
                    binding.viewPort = null;
                }
                SessionBinding binding2 = lifecycleCamera.binding;
                synchronized (binding2.lock) {
                    binding2.effects = list;
                }
                lifecycleCamera.bind(list2);
            } catch (SessionBinding.BindingException e) {
                // Binding failures surface as IllegalArgumentException with the same message.
                throw new IllegalArgumentException(e.getMessage());
            }
            // Only an owner that is already at least STARTED is activated here; other owners wait
            // for their ON_START event.
            if (lifecycleOwner.getLifecycle().state.isAtLeast(Lifecycle2.LifecycleState.STARTED)) {
                activate(lifecycleOwner);
            }
        }
    }

    /**
     * Scans the registered observers one by one, comparing owners with equals, and returns null
     * when the owner has no observer.
     */
    public final CameraObserver findObserver(LifecycleOwner lifecycleOwner) {
        CameraObserver cameraObserver;
        Object lock = this.lock;
        synchronized (lock) {
            Iterator it = this.observersByOwner.keySet().iterator();
            do {
                if (!it.hasNext()) {
                    return null;
                }
                cameraObserver = (CameraObserver) it.next();
            } while (!lifecycleOwner.equals(cameraObserver.owner));
        }
        return cameraObserver;
    }

    /**
     * True when at least one camera registered for the owner has use cases; false for an
     * unregistered owner.
     */
    public final boolean hasUseCases(LifecycleOwner lifecycleOwner) {
        Object lock = this.lock;
        synchronized (lock) {
            CameraObserver cameraObserverFindObserver = findObserver(lifecycleOwner);
            if (cameraObserverFindObserver == null) {
                return false;
            }
            Iterator it = ((Set) this.observersByOwner.get(cameraObserverFindObserver)).iterator();
            while (it.hasNext()) {
                LifecycleCamera lifecycleCamera = (LifecycleCamera) this.cameraByKey.get((CameraKey) it.next());
                lifecycleCamera.getClass();
                if (!lifecycleCamera.getUseCases().isEmpty()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Registering a second camera for a known owner adds its key to the existing set, so each
     * owner keeps a single observer.
     */
    public final void register(LifecycleCamera lifecycleCamera) {
        Set hashSet;
        Object lock = this.lock;
        synchronized (lock) {
            LifecycleOwner lifecycleOwner;
            synchronized (lifecycleCamera.lock) {
                lifecycleOwner = lifecycleCamera.lifecycleOwner;
            }
            SessionBinding.BindingOptions options = lifecycleCamera.binding.options;
            ObserverKey observerKey = new ObserverKey(lifecycleOwner, options);
            CameraObserver cameraObserverFindObserver = findObserver(lifecycleOwner);
            if (cameraObserverFindObserver != null) {
                hashSet = (Set) this.observersByOwner.get(cameraObserverFindObserver);
            } else {
                hashSet = new HashSet();
            }
            hashSet.add(observerKey);
            this.cameraByKey.put(observerKey, lifecycleCamera);
            if (cameraObserverFindObserver == null) {
                CameraObserver cameraObserver = new CameraObserver(lifecycleOwner, this);
                this.observersByOwner.put(cameraObserver, hashSet);
                // Only the first camera of an owner attaches an observer, which then forwards that
                // owner's start, stop and destroy events.
                lifecycleOwner.getLifecycle().addObserver(cameraObserver);
            }
        }
    }

    /**
     * Owners with no camera that has use cases are ignored. Example: with the stack at [A],
     * activating B suspends A's cameras, makes the stack [B, A] and resumes B. A later
     * deactivate(B) leaves [A], suspends B and resumes A.
     */
    public final void activate(LifecycleOwner lifecycleOwner) {
        Object lock = this.lock;
        synchronized (lock) {
            if (hasUseCases(lifecycleOwner)) {
                if (this.ownerStack.isEmpty()) {
                    this.ownerStack.push(lifecycleOwner);
                } else {
                    CameraConfig2 cameraConfig2 = this.config;
                    // In mode 2 a non-empty stack is left unchanged, so the owner is resumed
                    // without suspending the current head.
                    if (cameraConfig2 == null || ((CameraConfigImpl) cameraConfig2).mode != 2) {
                        LifecycleOwner lifecycleOwner2 = this.ownerStack.peek();
                        if (!lifecycleOwner.equals(lifecycleOwner2)) {
                            suspendOwner(lifecycleOwner2);
                            this.ownerStack.remove(lifecycleOwner);
                            this.ownerStack.push(lifecycleOwner);
                        }
                    }
                }
                // Also reached when the owner is already on top, in which case the owner's cameras
                // are only resumed again.
                resumeOwner(lifecycleOwner);
            }
        }
    }

    /**
     * Suspends the owner even if it was not on the stack, then hands control to the cameras of the
     * new head.
     */
    public final void deactivate(LifecycleOwner lifecycleOwner) {
        Object lock = this.lock;
        synchronized (lock) {
            this.ownerStack.remove(lifecycleOwner);
            suspendOwner(lifecycleOwner);
            if (!this.ownerStack.isEmpty()) {
                resumeOwner(this.ownerStack.peek());
            }
        }
    }

    /**
     * Suspends every camera of the owner, whether or not it has use cases; for an unregistered
     * owner it does nothing.
     */
    public final void suspendOwner(LifecycleOwner lifecycleOwner) {
        Object lock = this.lock;
        synchronized (lock) {
            CameraObserver cameraObserverFindObserver = findObserver(lifecycleOwner);
            if (cameraObserverFindObserver != null) {
                Iterator it = ((Set) this.observersByOwner.get(cameraObserverFindObserver)).iterator();
                while (it.hasNext()) {
                    LifecycleCamera lifecycleCamera = (LifecycleCamera) this.cameraByKey.get((CameraKey) it.next());
                    lifecycleCamera.getClass();
                    lifecycleCamera.suspend();
                }
            }
        }
    }

    /**
     * Expects a registered owner, because its key set is read without a null check. Callers pass
     * either an owner that passed hasUseCases or the stack head, and both are registered. Only
     * cameras with use cases are resumed.
     */
    public final void resumeOwner(LifecycleOwner lifecycleOwner) {
        Object lock = this.lock;
        synchronized (lock) {
            CameraObserver cameraObserverFindObserver = findObserver(lifecycleOwner);
            Iterator it = ((Set) this.observersByOwner.get(cameraObserverFindObserver)).iterator();
            while (it.hasNext()) {
                LifecycleCamera lifecycleCamera = (LifecycleCamera) this.cameraByKey.get((CameraKey) it.next());
                lifecycleCamera.getClass();
                if (!lifecycleCamera.getUseCases().isEmpty()) {
                    lifecycleCamera.resume();
                }
            }
        }
    }
}
