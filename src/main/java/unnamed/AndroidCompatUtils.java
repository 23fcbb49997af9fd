/*
 * Thin wrappers over Android level 26 APIs: an exception-report notification channel at default
 * importance, a job engine's binder, and unbuffered I/O detection on a StrictMode builder.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.IBinder;
import android.os.StrictMode;

import androidx.core.app.JobIntentService;

public final class AndroidCompatUtils
{
	public static NotificationChannel createExceptionChannel(CharSequence channelName)
	{
		return new NotificationChannel("NOTIFICATION_REPORT_EXCEPTION_HANDLER_CHANNEL_ID", channelName, NotificationManager.IMPORTANCE_DEFAULT);
	}

	public static IBinder extractBinder(android.app.job.JobServiceEngine serviceHolder) {
		return serviceHolder.getBinder();
	}

	public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder threadPolicyBuilder) {
		// Changes the builder in place; nothing is returned.
		threadPolicyBuilder.detectUnbufferedIo();
	}
}
