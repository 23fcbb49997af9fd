/*
 * Lifecycle observer that copies start and stop events into the owner's started flag: true after
 * ON_START, false after ON_STOP, unchanged after any other event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class StartStopObserver implements LifecycleEventObserver
{
	public final StartedStateTracker owner;

	public StartStopObserver(StartedStateTracker owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event)
	{
		StartedStateTracker this$0 = this.owner;
		// Rejects a null owner before its flag is touched.
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		if (event == Lifecycle.Event.ON_START)
		{
			this$0.started = true;
		}
		else if (event == Lifecycle.Event.ON_STOP)
		{
			this$0.started = false;
		}
	}
}
