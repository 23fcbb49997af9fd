/*
 * Schedules a one-shot WorkManager job that runs IdleTimerWorker after a set delay, with the job
 * keyed by the identifier from the provider. start sets the running flag and enqueues the job.
 * cancel enqueues it again only while running, which restarts the countdown. stop clears the flag
 * and cancels the unique work. setDelay should come before start, because enqueueWork reads
 * idleTimeoutMillis at the moment it enqueues.
 */
package unnamed;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.welrotec.android.idle.IdleTimerWorker;

import java.util.concurrent.TimeUnit;


public final class IdleTimer implements Timer {
	public static final Logger2 LOG = LoggerFactory.getLogger(IdleTimer.class);

	public final Context context;

	public final IdentifierProvider identifierSource;

	/**
	 * Defaults to 0, so a start without setDelay enqueues the job with no delay.
	 */
	public long idleTimeoutMillis;
	public boolean running = false;

	public IdleTimer(final Context context, final IdentifierProvider identifierSource) {
		this.context = context;
		this.identifierSource = identifierSource;
	}

	@Override
	public void setDelay(final long delayMillis) {
		idleTimeoutMillis = delayMillis;
	}

	@Override
	public void start() {
		running = true;
		enqueueWork();
		LOG.log("Idle timer started");
	}

	@Override
	public void cancel() {
		if (running) {
			enqueueWork();
			LOG.log("Idle timer restarted");
		}
	}

	@Override
	public void stop() {
		running = false;
		WorkManager.getInstance(context).cancelUniqueWork(identifierSource.getIdentifier());
		LOG.log("Idle timer stopped");
	}

	public final void enqueueWork() {
		final var identifier = identifierSource.getIdentifier();
		final var data = new Data.Builder().putString(INTENT_TOKEN, identifier).build();
		final OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(IdleTimerWorker.class);
		final long delay = this.idleTimeoutMillis;
		builder.setInitialDelay(delay, TimeUnit.MILLISECONDS);
		builder.setInputData(data);
		final String tag = identifierSource.getIdentifier();
		builder.addTag(tag);
		final var workRequest = builder.build();
		final var workManager = WorkManager.getInstance(context);
		// REPLACE drops any pending request with the same unique name, so repeated calls reset the
		// countdown instead of stacking jobs.
		workManager.enqueueUniqueWork(identifierSource.getIdentifier(), ExistingWorkPolicy.REPLACE, workRequest);
	}
}
