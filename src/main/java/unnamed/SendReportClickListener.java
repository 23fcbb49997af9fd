/*
 * A debug-menu click handler opens CrashReportActivity, handing it a one-element array of report
 * addresses read from the application's configuration properties.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.welrotec.android.crashreporting.utils.CrashReportActivity;

import ru.belnovia.dbo.client.android.ui.DebugMenuActivity;

public final class SendReportClickListener implements View.OnClickListener {

    public final DebugMenuActivity activity;

    public SendReportClickListener(final DebugMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The report screen mails the report to the support address from the application
        // properties.
        Intent intent = new Intent(activity, CrashReportActivity.class);
        // When supportEmail is not set, the given default is used instead, so the array always
        // holds exactly one element.
        String supportEmail = DebugMenuActivity.applicationOf(activity).getConfiguration().properties.getProperty("supportEmail", "");
        intent.putExtra(ReportEmailsSettings.reportEmailsKey, new String[]{supportEmail});
        activity.startActivity(intent);
    }
}
