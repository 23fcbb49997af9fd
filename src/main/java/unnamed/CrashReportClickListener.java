/*
 * Click handler that calls CrashReportActivity.resetPermissions for the activity it was created
 * with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.welrotec.android.crashreporting.utils.CrashReportActivity;

public final class CrashReportClickListener implements View.OnClickListener {
    public final CrashReportActivity activity;

    public CrashReportClickListener(CrashReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CrashReportActivity.resetPermissions(this.activity);
    }
}
