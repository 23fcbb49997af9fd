/*
 * Lifecycle observer that dispatches events to the handlers described by a CallbackInfo for the
 * wrapped object's class. The info is read from the shared cache's map, or built by createInfo
 * when it is missing.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

@Deprecated
public final class ReflectiveObserver implements TypeLoader {
	public final Object target;

	public final CallbackInfoCache.CallbackInfo info;

	public ReflectiveObserver(Object wrapped) {
		target = wrapped;
		CallbackInfoCache cache = CallbackInfoCache.INSTANCE;
		Class type = wrapped.getClass();
		CallbackInfoCache.CallbackInfo cached = (CallbackInfoCache.CallbackInfo) cache.callbackMap.get(type);
		// A cached entry is reused as is; only a miss calls createInfo.
		info = cached == null ? cache.createInfo(type, null) : cached;
	}

	@Override
	public final void loadType(LifecycleSource source, Lifecycle2.LifecycleEvent event){
		HashMap handlers = info.eventHandlers;
		// Handlers for the exact event run first, then those registered for ON_ANY, each given the
		// same source, event and target.
		CallbackInfoCache.CallbackInfo.invokeCallbacks((List) handlers.get(event), source, event, target);
		CallbackInfoCache.CallbackInfo.invokeCallbacks((List) handlers.get(Lifecycle2.LifecycleEvent.ON_ANY), source, event, target);
	}
}
