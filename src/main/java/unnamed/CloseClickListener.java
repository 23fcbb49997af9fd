/*
 * Click handler that finishes the CrashReportActivity passed to its constructor whenever the view
 * it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.welrotec.android.crashreporting.utils.CrashReportActivity;

public final class CloseClickListener
    implements View.OnClickListener
{

        @Override
        public final void onClick(View view)
        {
            Logger2 logger = CrashReportActivity.LOG;
            activity.finish();
        }

        /**
         * Activity closed on click, held for the listener's lifetime.
         */
        public final CrashReportActivity activity;

        public CloseClickListener(CrashReportActivity crashreportactivity)
        {
            this.activity = crashreportactivity;
        }
}
