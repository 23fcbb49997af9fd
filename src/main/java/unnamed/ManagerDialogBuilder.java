/*
 * Inserts the personal manager as a new phone contact, with a display name and a work phone
 * number, when a WRITE_CONTACTS grant arrives. setContext must run first so that the builder is
 * registered with the PermissionManager for that permission, and personalManager must be set
 * before the result comes in. The result then drives a three-step ContentResolver batch. callback
 * runs only after the batch succeeds; on failure the error text is shown in a dialog instead.
 */
package unnamed;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;

import java.util.ArrayList;

import ru.belnovia.dbo.client.protocol.manager.PersonalManagerMto;

/**
 * Adds the personal manager (name and phone) to the phone's contacts once the contacts
 * permission is granted, then hands over to the callback.
 */
public final class ManagerDialogBuilder implements ContextAware, PermissionResultListener {
    public final Context context;
    public final Action callback;
    public PermissionManager permissionManager;
    /**
     * Set from outside before the permission result arrives; while it is null a grant is ignored
     * and the callback is never run.
     */
    public PersonalManagerMto personalManager;

    public ManagerDialogBuilder(Context context, Action callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void setContext(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
        // Registration only links this listener to the permission; the insert happens later, in
        // onRequestPermissionsResult.
        permissionManager.register(Manifest.permission.WRITE_CONTACTS, this);
    }

    @Override
    public final void onRequestPermissionsResult(Integer requestCode, String permission, int grantResult) {
        // Only the grant result and the presence of a manager decide here; the request code and
        // permission name are not checked, so any result delivered to this listener counts.
        if (grantResult != PackageManager.PERMISSION_GRANTED || this.personalManager == null) {
            return;
        }
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // Operation 0 creates the raw contact; the data rows below use back reference 0 to get its
        // id, so this insert must stay first in the list.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // withValueBackReference fills RAW_CONTACT_ID with the id produced by operation 0 when the
        // batch runs, so both data rows attach to the contact just created.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, this.personalManager.getFullName())
                .build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, this.personalManager.getPhone())
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                .build());
        try {
            // applyBatch declares RemoteException and OperationApplicationException; any exception
            // ends the method after showing its message, so the callback is skipped.
            this.context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            AlertDialogHelper.showMessage(this.context, e.getMessage());
            return;
        }
        // Reached only when the whole batch has been applied.
        this.callback.execute();
    }
}
