/*
 * Implementations list the permissions they need and receive one combined result for all of them.
 */
package unnamed;

/**
 * A task that needs permissions before it can run.
 */
public interface PermissionAcquire {

    String[] getPermissions();

    void onPermissionsResult(boolean granted);
}
