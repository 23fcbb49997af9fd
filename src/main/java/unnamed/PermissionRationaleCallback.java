/*
 * Contract of the rationale step that PermissionRequester calls before it asks.
 */
package unnamed;

/**
 * Shows why permissions are needed before they are requested; the request goes on only when the
 * continuation is told to proceed.
 */
public interface PermissionRationaleCallback {

    /**
     * Nothing is requested until proceed is called on callback.
     */
    void onShowRationale(PermissionDelegate permissionDelegate, String[] permissions,
                         PermissionRequest permissionRequest,
                         PermissionRequester.RequestContinuation callback);

    interface Continuation {
        void proceed();
    }
}
