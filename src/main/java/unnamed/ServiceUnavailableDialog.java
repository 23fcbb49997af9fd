/*
 * Alert dialog showing a service-unavailable message with an Ok button that dismisses it. The
 * injected handler's dialogShown flag is set to false on dismiss, on stop and on detach from the
 * window, so each way the dialog ends clears it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ru.belnovia.dbo.client.android.R;

/**
 * Dialog telling the user that the service is unavailable. Clears the handler's
 * "dialog shown" flag whenever the dialog goes away.
 */
public final class ServiceUnavailableDialog extends AlertDialog {
    public static final Logger2 log = LoggerFactory.getLogger(ServiceUnavailableDialog.class);

    @TypedExtraAnnotation
    private SessionManager2 serviceUnavailableHandler;

    public ServiceUnavailableDialog(Context context) {
        super(context, 0);
        TextView view = (TextView) ViewUtils.inflateDetached(context, R.layout.mobile_net_downgrade_dialog);
        // the inflated text view is the alert controller's content view
        setView(view);
        view.setText(context.getString(R.string.error_service_unavailable));

        // Fills serviceUnavailableHandler, which clearHandlerFlag dereferences, so this must run
        // before any dismiss can fire.
        InjectionHelper.injectInstance(this, ServiceUnavailableDialog.class, this);

        DialogInterface.OnClickListener dismiss = new DismissClickListener();
        setButton(DialogInterface.BUTTON_POSITIVE, "Ok", dismiss);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearHandlerFlag();
            }
        });
    }

    /**
     * Reached from three paths and may run several times for one showing; each repeat only writes
     * false again.
     */
    public final void clearHandlerFlag() {
        serviceUnavailableHandler.dialogShown = false;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismiss errors are logged, not rethrown, so the flag is still cleared below.
        try {
            dismiss();
        } catch (RuntimeException e) {
            log.error("Error occurred during dialog dismiss", e);
        }
        clearHandlerFlag();
    }

    @Override
    public final void onStop() {
        try {
            super.onStop();
        } catch (IllegalStateException e) {
            log.error("Unexpected crash during system unavailable dialog dismiss process", e);
        } finally {
            // The finally clears the flag even when super.onStop throws something other than
            // IllegalStateException.
            clearHandlerFlag();
        }
    }
}
