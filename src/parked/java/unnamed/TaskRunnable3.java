/*
 * Runs one of several unrelated tasks chosen by kind, casting target to the type that kind
 * expects, so pairing a kind with a target of another type fails with ClassCastException only when
 * run is called. The two-argument constructor always sets kind 8 and keeps only the slot. Kind 4
 * and every number outside 0 to 8 fall to the default branch.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.util.Log;

/**
 * The other roles of TaskRunnable3 (a secured store's write task, CameraX's camera control update
 * and camera reopen, material's search view animation, Firebase messaging's service timeout and
 * unknown state, queue and callback-slot tasks), library internals whose types no class holds.
 */
public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public TaskRunnable3(CallbackSlot callbackSlot, CallbackTarget callbackTarget) {
        this.kind = 8;
        this.target = callbackSlot;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Stores the data under its key on the calling thread, so the call blocks until
                // the store returns.
                StorageBridge.StoreTask storeTask = (StorageBridge.StoreTask) this.target;
                StorageBridge bridge = storeTask.outer;
                SecureStorage storage = bridge.storage;
                byte[] bArr = storeTask.data;
                String str = storeTask.key;
                StorageBridge.StoreCallback storeCallback = bridge.new StoreCallback(str, storeTask.listener);
                try {
                    // On success the callback gets onSuccess then onFinish(true); any exception is
                    // logged as a warning and gives onError with ERROR then onFinish(false), so
                    // onFinish is reached once on either path.
                    storage.store(str, bArr);
                    storeCallback.onSuccess(null);
                    storeCallback.onFinish(true);
                } catch (Exception e) {
                    SecureStorage.LOGGER.warn("Unable to store data inside current thread", e);
                    storeCallback.onError(e, ResultStatus.ERROR);
                    storeCallback.onFinish(false);
                }
                return;
            case 1:
                ((CaptureController) this.target).refresh();
                return;
            case 2:
                CameraHandle.RegistryListener registryListener = (CameraHandle.RegistryListener) ((CameraRegistry.OnOpenAvailableListener) this.target);
                // Retries the open only while the camera is still pending; in any other state the
                // notice is ignored.
                if (registryListener.outer.state == CameraHandle.InternalState.PENDING_OPEN) {
                    registryListener.outer.tryOpen(false);
                    return;
                }
                return;
            case 3:
                ((StateUpdater) this.target).update(true);
                return;
            case 5:
                com.google.android.material.search.e eVar = (com.google.android.material.search.e) this.target;
                // The listener is added before start so it is attached when the animation begins.
                AnimatorSet animatorSet = eVar.d(true);
                animatorSet.addListener(new com.google.android.material.search.a(eVar));
                animatorSet.start();
                return;
            case 6:
                ((DeferredAction) this.target).execute();
                return;
            case 7:
                WorkQueue.drain((WorkQueue) this.target);
                return;
            case 8:
                CallbackSlot callbackSlot = (CallbackSlot) this.target;
                // Releases and resets the slot first, then always throws, so this task never
                // completes normally.
                callbackSlot.release();
                callbackSlot.reset();
                throw new IllegalStateException("One and only one callback is allowed.");
            default:
                com.google.firebase.messaging.c.a aVar = (com.google.firebase.messaging.c.a) this.target;
                // Logs a warning naming the intent's action, then calls d(null) on b so the work
                // is finished after the timeout.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + aVar.a.getAction() + " finishing.");
                aVar.b.d(null);
                return;
        }
    }
}
