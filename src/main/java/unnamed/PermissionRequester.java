/*
 * Sits in front of another PermissionDelegate and forwards every call to it, except that
 * onPermissionResult may pause for a rationale. The registry supplies both the callback and the
 * message source. The inner RequestContinuation carries the request code and permissions until the
 * callback calls proceed, which then goes straight to the wrapped delegate.
 */
package unnamed;

import android.content.Context;

/**
 * Wraps the delegate that requests permissions: when any requested permission needs a rationale
 * and a rationale callback is set, the callback is shown first and the request is made when it
 * proceeds.
 */
public final class PermissionRequester implements PermissionDelegate {
    public final PermissionDelegate delegate;
    public final PermissionMessageRegistry registry;

    public PermissionRequester(PermissionDelegate delegate, PermissionMessageRegistry registry) {
        this.delegate = delegate;
        this.registry = registry;
    }

    @Override
    public final boolean shouldShowRationale(String permission) {
        return delegate.shouldShowRationale(permission);
    }

    @Override
    public final void onPermissionResult(int requestCode, String[] permissions) {
        // registry must not be null, since its callback is read on every call. A null callback
        // skips the rationale step.
        PermissionRationaleCallback callback = registry.callback;
        if (callback != null) {
            // Stops at the first permission that needs a rationale, so the callback is shown at
            // most once per call, with the whole permissions array.
            for (String permission : permissions) {
                if (delegate.shouldShowRationale(permission)) {
                    callback.onShowRationale(delegate, permissions, registry,
                            new RequestContinuation(requestCode, permissions));
                    return;
                }
            }
        }
        // Reached when there is no callback or when no permission needs a rationale.
        delegate.onPermissionResult(requestCode, permissions);
    }

    @Override
    public final int findPermissionIndex(String permission) {
        return delegate.findPermissionIndex(permission);
    }

    @Override
    public final Context getContext() {
        return delegate.getContext();
    }

    /**
     * Makes the request that waited for the rationale.
     */
    public final class RequestContinuation implements PermissionRationaleCallback.Continuation {
        public final int requestCode;
        public final String[] permissions;

        public RequestContinuation(int requestCode, String[] permissions) {
            this.requestCode = requestCode;
            this.permissions = permissions;
        }

        @Override
        public final void proceed() {
            // Calls the wrapped delegate directly, not the requester, so proceeding does not run
            // the rationale check again.
            delegate.onPermissionResult(requestCode, permissions);
        }
    }
}
