/*
 * Drives PermissionManager with a hand-written delegate and listener that append to one list,
 * registers one granted and one denied permission, then feeds a result under a wrong and under the
 * right request code and checks the exact order of events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Only missing permissions are requested, and their result reaches the listener through the
 * request code it was requested under.
 */
public class PermissionManagerTest {

    @Test
    public void resultOfRequestCodeReachesPendingRequest() {
        // Listener results and actual permission requests go into one list, so a single assertion
        // proves their order.
        final List<String> calls = new ArrayList<>();
        PermissionDelegate activity = new PermissionDelegate() {
            @Override public boolean shouldShowRationale(String permission) { return false; }
            @Override public void onPermissionResult(int requestCode, String[] permissions) {
                calls.add("request " + Arrays.toString(permissions));
            }
            @Override public int findPermissionIndex(String permission) {
                // Answers with a grant state: CAMERA reads as PERMISSION_GRANTED (0), everything
                // else as PERMISSION_DENIED (-1).
                return permission.equals("CAMERA") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            @Override public Context getContext() { return null; }
        };
        PermissionResultListener listener = new PermissionResultListener() {
            @Override
            public void onRequestPermissionsResult(Integer requestCode, String permission, int grantResult) {
                calls.add(permission + " " + grantResult);
            }
        };
        PermissionManager manager = new PermissionManager(activity);
        // Both permissions share one listener; its results are told apart by the permission name.
        manager.register("PHONE", listener);
        manager.register("CAMERA", listener);

        // CAMERA is already granted, so it is expected to be reported at once with 0, and only
        // PHONE goes out as a request.
        manager.request();
        // The request is kept in requests under its code; with one request outstanding, the first
        // key is that code.
        int requestCode = manager.requests.keySet().iterator().next();
        // A result under another code must not reach the listener: no "PHONE 0" appears in the
        // expected list.
        manager.onRequestPermissionsResult(requestCode + 1, new String[]{"PHONE"}, new int[]{PackageManager.PERMISSION_GRANTED});
        manager.onRequestPermissionsResult(requestCode, new String[]{"PHONE"}, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(Arrays.asList("CAMERA 0", "request [PHONE]", "PHONE -1"), calls);
        // The matching result also removes the request, leaving nothing pending.
        assertEquals(0, manager.requests.size());
    }
}
