/*
 * Maps string keys to random request codes, keeps one callback and result contract per key, and
 * routes activity results to them. register assigns or reuses a key's code, stores its callback
 * and at once delivers any result held for that key. onActivityResult delivers straight to the
 * callback only when the key is in launchedKeys; otherwise it keeps the raw intent and result code
 * in storedResults until the next register.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ActivityResultRegistry2 {

    public final HashMap keyByRequestCode = new HashMap();
    public final HashMap requestCodeByKey = new HashMap();
    public final HashMap pendingLaunches = new HashMap();
    public ArrayList<String> launchedKeys = new ArrayList();
    public abstract void launch(
            int requestCode,
            ActivityResultContract contract,
            @SuppressLint("UnknownNullness") Object input
    );

    public final transient HashMap callbacks = new HashMap();
    public final HashMap pendingResults = new HashMap();
    public final Bundle storedResults = new Bundle();

    /**
     * Returns false only for a request code that no key was registered under; every known code
     * counts as handled, whether the result is delivered now or stored.
     */
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        String key = (String) this.keyByRequestCode.get(requestCode);
        if (key == null) {
            return false;
        }

        CallbackEntry entry = (CallbackEntry) this.callbacks.get(key);
        if (entry != null) {
            ResultCallback callback = entry.callback;
            if (callback != null && this.launchedKeys.contains(key)) {
                callback.onResult(entry.contract.parseResult(data, resultCode));
                // Removing the key means a second result for the same launch is stored instead of
                // delivered.
                this.launchedKeys.remove(key);
                return true;
            }
        }
        // Storing replaces any older stored result for this key, since a Bundle keeps one value
        // per key.
        this.pendingResults.remove(key);
        this.storedResults.putParcelable(key, new StoredResult(data, resultCode));
        return true;
    }

    public final ResultLauncher register(
            final String key,
            ActivityResultContract contract,
            ResultCallback callback
    ) {
        Integer requestCode = (Integer) this.requestCodeByKey.get(key);
        if (requestCode == null) {
            // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives codes from 65536
            // to 2147483647 without int overflow; the loop draws again until the code is unused.
            int next = RequestCodeSource.randomSource.getRandom().nextInt(2147418112);
            while (this.keyByRequestCode.containsKey(65536 + next)) {
                next = RequestCodeSource.randomSource.getRandom().nextInt(2147418112);
            }
            int newRequestCode = next + 65536;
            this.keyByRequestCode.put(newRequestCode, key);
            this.requestCodeByKey.put(key, newRequestCode);
        }

        // A later register with the same key replaces the callback and contract but keeps the
        // request code.
        this.callbacks.put(key, new CallbackEntry<>(callback, contract));
        if (this.pendingResults.containsKey(key)) {
            Object pending = this.pendingResults.get(key);
            this.pendingResults.remove(key);
            callback.onResult(pending);
        }

        StoredResult storedResult = (StoredResult) this.storedResults.getParcelable(key);
        if (storedResult != null) {
            this.storedResults.remove(key);
            callback.onResult(
                    contract.parseResult(
                            storedResult.intent,
                            storedResult.resultCode
                    )
            );
        }

        ResultLauncher launcher = new ResultLauncher();
        launcher.registry = this;
        launcher.key = key;
        launcher.contract = contract;
        return launcher;
    }

    public static final class LaunchOptions {

    }

    /**
     * Keeps the contract with its callback so a result is parsed by the contract registered for
     * that key.
     */
    public static final class CallbackEntry<O> {

        public final ResultCallback<O> callback;
        public final ActivityResultContract<?, O> contract;

        public CallbackEntry(ResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }
}
