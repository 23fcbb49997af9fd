/*
 * One callback per permission, carrying that permission's own grant result.
 */
package unnamed;

/**
 * Receives the grant result of one permission requested under a request code.
 */
public interface PermissionResultListener {

    void onRequestPermissionsResult(Integer requestCode, String permission, int grantResult);
}
