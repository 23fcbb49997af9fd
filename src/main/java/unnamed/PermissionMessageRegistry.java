/*
 * Holds the rationale text of each permission and the callback that shows it. It also serves as
 * the PermissionRequest whose buildMessage the requester hands to that callback.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The rationale message of each permission, and the callback that shows them.
 */
public final class PermissionMessageRegistry implements PermissionRequest {
    /**
     * Filled from outside, keyed by permission name; buildMessage only reads it.
     */
    public final Map<String, String> messages = new HashMap<>();
    public final PermissionRationaleCallback callback;

    public PermissionMessageRegistry(PermissionRationaleCallback callback) {
        this.callback = callback;
    }

    /**
     * Joins the messages of the given permissions, one per line, each message once; permissions
     * without a message add nothing.
     */
    @Override
    public final CharSequence buildMessage(String[] permissions) {
        StringBuilder builder = new StringBuilder();
        for (String permission : permissions) {
            String message = messages.get(permission);
            // indexOf skips any message already in the text, so two permissions that share one
            // message give it once. An empty permissions array gives an empty builder.
            if (message == null || builder.indexOf(message) >= 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(message);
        }
        return builder;
    }
}
