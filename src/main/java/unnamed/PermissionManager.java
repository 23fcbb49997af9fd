/*
 * Keeps pending requests keyed by int codes drawn from one counter that starts at 100 and only
 * grows. request() gathers the listeners' permissions and the bound required ones, reports the
 * granted ones at once and asks the delegate for the rest under a fresh code. execute() handles a
 * single task under its registered code. Platform results must be passed to
 * onRequestPermissionsResult, which routes them by code. The delegate both answers the
 * per-permission checks and starts the platform request.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Checks and requests permissions through its delegate; each result goes to the request that is
 * pending under its request code.
 */
public final class PermissionManager {
    /**
     * Not final, but the constructor rejects null, and every check and request goes through it.
     */
    public PermissionDelegate requestHandler;
    /**
     * Listener requests leave this map when their result arrives; task requests stay.
     */
    public final HashMap<Integer, Request> requests = new HashMap<>();
    /**
     * Insertion order sets the order in which request() reports granted permissions. There is one
     * listener per permission, and a later register replaces the earlier one.
     */
    public final Map<String, PermissionResultListener> listeners = new LinkedHashMap<>();
    /**
     * A set, so binding the same group twice adds nothing new; nothing here removes entries.
     */
    public final Set<String> requiredPermissions = new LinkedHashSet<>();
    /**
     * Each register(acquire) and each request() uses up one code. For example, a register gets
     * 100, a following request() 101, and the next register 102.
     */
    public int nextRequestCode = 100;

    public PermissionManager(PermissionDelegate requestHandler) {
        Preconditions.checkNotNull(requestHandler, "requestHandler must be not null!");
        this.requestHandler = requestHandler;
    }

    /**
     * The listener receives the result of the permission each time {@link #request()} asks for it.
     */
    public final void register(String permission, PermissionResultListener listener) {
        listeners.put(permission, listener);
    }

    /**
     * Keeps a pending request for the task under a request code of its own, until it is removed
     * from {@link #requests}.
     */
    public final void register(PermissionAcquire acquire) {
        Preconditions.checkNotNull(acquire, "PermissionAcquire must be not null!");
        // Post-increment stores the entry under the counter's current value and then advances the
        // counter; execute relies on this. A task that is already stored is not checked for, so
        // each call adds a new entry.
        requests.put(nextRequestCode++, new AcquireRequest(acquire));
    }

    /**
     * Hands this manager to the view, which makes its requests through it.
     */
    public final void register(ContextAware contextAware) {
        contextAware.setContext(this);
    }

    /**
     * Takes the permissions of the group that the object's annotations require; {@link #request()}
     * asks for them too.
     */
    public final void bind(InjectorRegistry group) {
        // The group's permissions are added, not replaced; isGranted and request() read the
        // combined set.
        requiredPermissions.addAll(group.permissions);
    }

    /**
     * Asks for every permission that has a listener or is required; those already granted are
     * reported at once.
     */
    public final void request() {
        // The new set removes duplicates between listener and required permissions, with the
        // listener permissions first.
        Set<String> permissions = new LinkedHashSet<>(listeners.keySet());
        permissions.addAll(requiredPermissions);
        String[] missing = missingPermissions(permissions.toArray(new String[0]));
        // The code is used up even when nothing is missing and no request is stored.
        int requestCode = nextRequestCode++;
        for (String permission : listeners.keySet()) {
            // Required permissions without a listener get no callback, either here or when the
            // result arrives.
            if (!contains(missing, permission)) {
                // Reported synchronously, before the delegate is asked for anything, and with the
                // same code the pending request will use.
                listeners.get(permission).onRequestPermissionsResult(requestCode, permission, PackageManager.PERMISSION_GRANTED);
            }
        }
        // When everything is granted, no entry is stored and the delegate is not called.
        if (missing.length > 0) {
            requests.put(requestCode, new ListenerRequest());
            requestHandler.onPermissionResult(requestCode, missing);
        }
    }

    /**
     * Runs the task at once when its permissions are granted, otherwise requests the missing ones
     * under the task's request code (registering the task if it is not yet).
     */
    public final void execute(PermissionAcquire acquire) {
        Integer requestCode = null;
        // Tasks are matched with equals; the first matching entry in HashMap iteration order
        // supplies the code.
        for (Map.Entry<Integer, Request> entry : requests.entrySet()) {
            if (entry.getValue() instanceof AcquireRequest && ((AcquireRequest) entry.getValue()).acquire.equals(acquire)) {
                requestCode = entry.getKey();
                break;
            }
        }
        if (requestCode == null) {
            // Read before register, which stores the task under this value and then advances the
            // counter. For example, with the counter at 103 the task is stored and requested under
            // 103, and the counter becomes 104.
            requestCode = nextRequestCode;
            register(acquire);
        }
        String[] missing = missingPermissions(acquire.getPermissions());
        // When all permissions are granted, including for a task with none, the task runs
        // synchronously and no request is made; its entry still stays.
        if (missing.length == 0) {
            acquire.onPermissionsResult(true);
        } else {
            // The result later reaches the task's AcquireRequest through
            // onRequestPermissionsResult, under this same code.
            requestHandler.onPermissionResult(requestCode, missing);
        }
    }

    /**
     * Hands the result to the request pending under the code; a code with no pending request is
     * ignored.
     */
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The lookup does not remove the entry; each request type decides whether it leaves the
        // map.
        Request request = requests.get(requestCode);
        if (request != null) {
            request.onResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * True when every required permission is granted.
     */
    public final boolean isGranted() {
        // With no required permissions the array is empty and the result is true.
        return missingPermissions(requiredPermissions.toArray(new String[0])).length == 0;
    }

    public final String[] missingPermissions(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // A check result other than PERMISSION_GRANTED (0), such as PERMISSION_DENIED (-1),
            // counts as missing.
            if (requestHandler.findPermissionIndex(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // The input order is kept, so the delegate receives the missing permissions in the order
        // they were asked for.
        return missing.toArray(new String[0]);
    }

    /**
     * Exact string match by linear search; request() calls it once per listener.
     */
    public static boolean contains(String[] permissions, String permission) {
        for (String each : permissions) {
            if (each.equals(permission)) {
                return true;
            }
        }
        return false;
    }

    public interface Request {
        void onResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Passes the result of each permission to its listener; done once the result has come.
     */
    public final class ListenerRequest implements Request {
        @Override
        public final void onResult(int requestCode, String[] permissions, int[] grantResults) {
            // Removed before the listeners run, so this code is no longer pending even if a
            // listener throws or calls request() again.
            requests.remove(requestCode);
            // The loop stops at the shorter array. For example, with two permissions and one
            // result, the second permission is skipped.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                PermissionResultListener listener = listeners.get(permissions[i]);
                // A permission with no registered listener, such as one required only through
                // bind, is ignored.
                if (listener != null) {
                    listener.onRequestPermissionsResult(requestCode, permissions[i], grantResults[i]);
                }
            }
        }
    }

    /**
     * Tells the task whether all of its permissions were granted; it stays registered for the next
     * run.
     */
    public static final class AcquireRequest implements Request {
        public final PermissionAcquire acquire;

        public AcquireRequest(PermissionAcquire acquire) {
            this.acquire = acquire;
        }

        @Override
        public final void onResult(int requestCode, String[] permissions, int[] grantResults) {
            // Starting from length > 0 makes an empty result array count as not granted.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                // Results {0, 0} give true; {0, -1} give false, because a single denial clears the
                // flag.
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            // The entry is not removed, so a later result under the same code calls the task
            // again.
            acquire.onPermissionsResult(granted);
        }
    }
}
