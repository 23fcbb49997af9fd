package unnamed;

import android.content.Context;

import com.welrotec.android.idle.IdleTimerWorker;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * One unique background job per identifier. Enqueuing again replaces the pending job, which
 * restarts the countdown.
 */
public final class IdleTimer implements Timer {
	public static final Logger2 LOG = LoggerFactory.getLogger(IdleTimer.class);

	public final Context context;

	public final IdentifierProvider identifierSource;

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

	/**
	 * Does nothing unless started. While running, it replaces the pending job so the delay counts
	 * again from now.
	 */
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
		final WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
		// Cancels by the same identifier that names the enqueued job.
		final CancelWorkTask cancelTask = new CancelWorkTask(workManager, identifierSource.getIdentifier(), true);
		workManager.workTaskExecutor.executeOnTaskThread(cancelTask);
		LOG.log("Idle timer stopped");
	}

	public final void enqueueWork() {
		final var inputData = new HashMap<String, Object>();
		final var identifier = identifierSource.getIdentifier();
		inputData.put(TOKEN, identifier);
		final var data = new androidx.work.Data(inputData);
		androidx.work.Data.b(data);
		final WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(IdleTimerWorker.class);
		// The delay is read when the job is built, so setDelay only affects the next enqueue.
		final long delay = this.idleTimeoutMillis;
		final TimeUnit unit = TimeUnit.MILLISECONDS;
		Intrinsics.checkParameterNotNull("timeUnit", unit);
		builder.workSpec.initialDelay = unit.toMillis(delay);
		// Rejects delays that would overflow when added to the current time.
		if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.workSpec.initialDelay) {
			throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
		}
		builder.workSpec.input = data;
		// The identifier is used as input data, tag and unique work name, so stop and restart
		// reach the same job.
		final String tag = identifierSource.getIdentifier();
		Intrinsics.checkParameterNotNull("tag", tag);
		builder.tags.add(tag);
		final var workRequest = (OneTimeWorkRequest) builder.build();
		final var workManager = WorkManagerImpl.getInstance(context);
		workManager.enqueueUniqueWork(identifierSource.getIdentifier(), ExistingWorkPolicy.REPLACE, Collections.singletonList(workRequest));
	}
}
