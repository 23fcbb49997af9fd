/*
 * Dialog that offers the user an update page or shuts the application down. The constructor
 * injects the handler, properties and application fields before it builds the view and the two
 * buttons. The cancel button, a back press and openUpdatePage all finish through dismissDialog.
 * dismissDialog dismisses the dialog, exits the application and clears the handler's dialogShown
 * flag.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import ru.belnovia.dbo.client.android.AndroidApplication;

public final class UpdateRequiredDialog extends androidx.appcompat.app.AlertDialog {

    public static final Logger2 logger = LoggerFactory.getLogger(UpdateRequiredDialog.class);

    @TypedExtraAnnotation
    private UiHelper incompatibleProtocolHandler;

    @TypedExtraAnnotation
    private AppProperties properties;

    @AppInject
    private AndroidApplication application;

    public UpdateRequiredDialog(Context context) {
        super(context, 0);

        // Must run first, because the button paths read the injected fields.
        InjectionHelper.injectInstance(this, UpdateRequiredDialog.class, this);

        TextView view = (TextView) ViewUtils.inflateDetached(context, 2131558443);

        setView(view);
        view.setText(2131886503);
        String buttonText = context.getString(2131886502);

        UpdateButtonListener updateListener = new UpdateButtonListener(this);

        setButton(-1, buttonText, updateListener);
        buttonText = context.getString(2131886501);

        // Cancelling takes the same exit path as a back press.
        DialogInterface.OnClickListener cancelListener = (dialogInterface, which) -> dismissDialog();
        setButton(-2, buttonText, cancelListener);
        this.setOnDismissListener(new DismissListener(this));
    }

    public static void resetProtocolFlag(UpdateRequiredDialog dialog) {
        dialog.incompatibleProtocolHandler.dialogShown = false;
    }

    public static void openUpdatePage(UpdateRequiredDialog dialog) {
        Intent intent = new Intent("android.intent.action.VIEW");
        AppProperties properties = dialog.properties;
        // The target comes from the update-url property, falling back to a market details URI
        // built from the app's package name.
        intent.setData(Uri.parse(properties.properties.getProperty("update-url",
                "market://details?id=" + properties.context.getPackageName())));
        intent.setFlags(268435456);
        try {
            dialog.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logger.warn("Cannot start market application", e);
            Toast.makeText(dialog.getContext(), 2131886484, Toast.LENGTH_SHORT).show();
        }
        dialog.dismissDialog();
    }

    /**
     * The steps run in order: dismiss the dialog, exit the application, then clear the handler's
     * dialogShown flag.
     */
    public final void dismissDialog() {
        ViewUtils.dismissSafely(this);
        this.application.exit();
        this.incompatibleProtocolHandler.dialogShown = false;
    }

    @Override
    public final void onBackPressed() {
        dismissDialog();
    }

}
