/*
 * A contract for permission rationale checks, result delivery and permission lookup, backed by a
 * Context.
 */
package unnamed;

import android.content.Context;

public interface PermissionDelegate {

    boolean shouldShowRationale(String permission);

    void onPermissionResult(int requestCode, String[] permissions);

    int findPermissionIndex(String permission);

    Context getContext();
}
