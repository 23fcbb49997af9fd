/*
 * Click handler that shares the stored push token: with a blank token it shows an alert, otherwise
 * it opens a chooser for a plain-text send intent addressed to the configured support email, with
 * the token as body.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;

public final class SendTokenClickListener
        implements View.OnClickListener {

    public final DebugMenuActivity activity;

    public SendTokenClickListener(DebugMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PushTokenProvider service = DebugMenuActivity.cloudMessagingServiceOf(activity);
        String token = service.getStoredToken();
        if (StringUtils.isBlank(token)) {
            AlertDialogHelper.showMessage(activity, "Токен не был получен");
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    new String[]{DebugMenuActivity.applicationOf(activity).getConfiguration().properties.getProperty("supportEmail", "")}
            );
            intent.putExtra(Intent.EXTRA_SUBJECT, "Отправка Push токена");
            intent.putExtra(Intent.EXTRA_TEXT, token);
            // The chooser lets the user pick any app that handles ACTION_SEND.
            activity.startActivity(Intent.createChooser(intent, "Choose mail application"));
        }
    }
}
