/*
 * Builds a PermissionRequester over a delegate where only PHONE needs a rationale and a rationale
 * callback that logs the message and keeps the continuation, then checks that LOCATION goes out at
 * once, PHONE waits, and PHONE is requested once the continuation proceeds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * A permission that needs a rationale is requested only after the rationale proceeds, with the
 * permission's message.
 */
public class PermissionRequesterTest {

    @Test
    public void requestWaitsForRationaleThatShowsThePermissionMessage() {
        // Requests and rationale showings go into one list so their order can be checked.
        final List<String> calls = new ArrayList<>();
        PermissionDelegate activity = new PermissionDelegate() {
            @Override public boolean shouldShowRationale(String permission) {
                return permission.equals("PHONE");
            }
            @Override public void onPermissionResult(int requestCode, String[] permissions) {
                calls.add("request " + requestCode + " " + Arrays.toString(permissions));
            }
            // -1 equals PackageManager.PERMISSION_DENIED, so no permission counts as granted.
            @Override public int findPermissionIndex(String permission) { return -1; }
            @Override public Context getContext() { return null; }
        };
        // Holds the continuation the rationale receives, so the test can go on later, as a user
        // confirming the rationale would.
        final List<PermissionRequester.RequestContinuation> pending = new ArrayList<>();
        PermissionMessageRegistry registry = new PermissionMessageRegistry(
                new PermissionRationaleCallback() {
                    @Override
                    public void onShowRationale(PermissionDelegate delegate, String[] permissions,
                                                PermissionRequest request,
                                                PermissionRequester.RequestContinuation callback) {
                        // The request builds its message from the registry's messages for the
                        // given permissions.
                        calls.add("rationale " + request.buildMessage(permissions));
                        pending.add(callback);
                    }
                });
        // The message the rationale for PHONE must show.
        registry.messages.put("PHONE", "phone is needed");
        PermissionRequester requester = new PermissionRequester(activity, registry);

        // LOCATION needs no rationale and is requested straight away under its code 7.
        requester.onPermissionResult(7, new String[]{"LOCATION"});
        requester.onPermissionResult(61440, new String[]{"PHONE"});
        // PHONE has only reached the rationale so far, not a request.
        assertEquals(Arrays.asList("request 7 [LOCATION]", "rationale phone is needed"), calls);
        // Proceeding sends the held-back request with the same request code it came in with.
        pending.get(0).proceed();

        assertEquals("request 61440 [PHONE]", calls.get(2));
    }
}
