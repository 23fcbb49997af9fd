/*
 * Pairs request codes with the listeners that wait on them and routes each incoming activity
 * result to one listener. register(IdentifiedView) and registerView pick a code, pass the shared
 * host and that code to the view through setup, and store the view under the code with no result
 * code. dispatchResult looks up the exact pair first and then the any-result entry. requestCodes
 * survives unregister, so nextRequestCode never returns a code still kept for an id.
 */
package unnamed;

import android.content.Intent;

import java.util.HashMap;

/**
 * Hands activity results to the listeners registered for their request code. A view registered
 * under an id keeps its request code in requestCodes, so a step that is built again (after the
 * activity was recreated) gets the same code back and still receives the result.
 */
public final class ActivityResultRegistry {

    public final Entity startForResultContext;

    public final HashMap<String, Integer> requestCodes = new HashMap<>();

    public final HashMap<ListenerKey, ActivityResultListener> listeners = new HashMap<>();

    public ActivityResultRegistry(Entity startForResultContext) {
        this.startForResultContext = startForResultContext;
    }

    public final void register(int requestCode, ActivityResultListener listener) {
        // The key is equal for the same code, so a second register with that code replaces the
        // earlier listener.
        listeners.put(new ListenerKey(requestCode, null), listener);
    }

    /**
     * The view gets the host and a new request code and is registered for results with that code.
     */
    public final void register(IdentifiedView view) {
        int requestCode = nextRequestCode();
        view.setup(startForResultContext, requestCode);
        register(requestCode, view);
    }

    /**
     * The view gets the host and the request code kept for its id, or a new one, and is registered
     * for results with that code.
     */
    public final void registerView(IdentifiedView view, String viewId) {
        // With no codes in use, id "pay" first gets 1 and keeps it. After unregister it still gets
        // 1, while a new id gets 2 because 1 stays in requestCodes.
        Integer requestCode = requestCodes.get(viewId);
        if (requestCode == null) {
            requestCode = nextRequestCode();
            requestCodes.put(viewId, requestCode);
        }
        view.setup(startForResultContext, requestCode);
        register(requestCode, view);
    }

    /**
     * The view no longer receives results (its screen is gone); a null view changes nothing.
     */
    public final void unregister(IdentifiedView view) {
        // Removal is by identity, so every key the view was registered under goes, while its id's
        // code stays reserved.
        listeners.values().removeIf(listener -> listener == view);
    }

    /**
     * A listener registered for the exact result code is preferred over one registered for any
     * result code; a result nobody registered for is dropped.
     */
    public final void dispatchResult(int requestCode, int resultCode, Intent data) {
        // For request code 3 with RESULT_OK (-1), key (3, -1) is tried first, then (3, any).
        ActivityResultListener listener = listeners.get(new ListenerKey(requestCode, resultCode));
        if (listener == null) {
            listener = listeners.get(new ListenerKey(requestCode, null));
        }
        if (listener != null) {
            listener.onResult(requestCode, resultCode, data);
        }
    }

    /**
     * The lowest request code that no view id keeps and no listener waits on, for any result code.
     */
    public final int nextRequestCode() {
        // Counts up from 1. With 1 kept for an id and a listener on 2, it returns 3.
        int requestCode = 1;
        while (requestCodes.containsValue(requestCode) || hasListener(requestCode)) {
            requestCode++;
        }
        return requestCode;
    }

    private boolean hasListener(int requestCode) {
        for (ListenerKey key : listeners.keySet()) {
            if (key.requestCode == requestCode) {
                return true;
            }
        }
        return false;
    }

    /**
     * Request code with the result code a listener waits for; a null result code stands for any.
     */
    public static final class ListenerKey {
        public final int requestCode;
        public final Integer resultCode;

        public ListenerKey(int requestCode, Integer resultCode) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListenerKey)) {
                return false;
            }
            ListenerKey other = (ListenerKey) o;
            // Two null result codes are equal, and null never equals a given code.
            return requestCode == other.requestCode
                    && (resultCode == null ? other.resultCode == null : resultCode.equals(other.resultCode));
        }

        @Override
        public final int hashCode() {
            // Matches equals: (2, RESULT_OK) hashes to 2 * 31 + (-1) = 61, and (2, any) hashes to
            // 62.
            return requestCode * 31 + (resultCode == null ? 0 : resultCode.hashCode());
        }
    }
}
