/*
 * Permission-gated report request: getPermissions asks for write access to external storage, and
 * onPermissionsResult runs execute with the stored sender only when access is granted.
 */
package unnamed;

import android.Manifest;
import android.content.Context;

/**
 * A report the user asks for: it needs the storage permission, because the file that comes back
 * is saved to the downloads. Once the permission manager reports it granted, the report request
 * is handed to the sender, which saves and offers the file; without the permission nothing is
 * sent.
 */
public abstract class BaseRequest implements PermissionAcquire {

    public final Context context;

    public final RequestSender sender;

    public BaseRequest(Context context, RequestSender sender) {
        this.context = context;
        this.sender = sender;
    }

    /** Sends this report's request through sender. */
    public abstract void execute(RequestSender sender);

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void onPermissionsResult(boolean granted) {
        // A denial ends here with nothing shown: the request is not sent and no other callback
        // runs.
        if (granted) {
            // Passes the field, so subclasses receive the same sender they were built with.
            execute(sender);
        }
    }
}
