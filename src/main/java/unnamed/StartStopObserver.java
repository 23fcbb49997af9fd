package unnamed;

public final class StartStopObserver implements TypeLoader
{
	public final StartedStateTracker owner;

	public StartStopObserver(StartedStateTracker owner)
	{
		this.owner = owner;
	}

	@Override
	public final void loadType(LifecycleOwner source, Lifecycle2.LifecycleEvent event)
	{
		StartedStateTracker this$0 = this.owner;
		Intrinsics.checkNotNullParameter("this$0", this$0);
		// Only ON_START and ON_STOP change started. All other events leave it as it is.
		if (event == Lifecycle2.LifecycleEvent.ON_START)
		{
			this$0.started = true;
		}
		else if (event == Lifecycle2.LifecycleEvent.ON_STOP)
		{
			this$0.started = false;
		}
	}
}
