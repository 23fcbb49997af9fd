package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Deduplicates identical requests: callers whose RequestKey matches a running loader share its
 * single execution instead of sending again.
 */
public final class OperationMessenger implements Messenger {
	public static final Logger2 LOG = LoggerFactory.getLogger(OperationMessenger.class);

	public final Messenger messenger;

	/**
	 * Predicate for data
	 */
	public final CachedStorage predicateRegistry;

	/**
	 * Loader map is persistent between UI requests and loaded data
	 */
	public final ConcurrentHashMap<RequestKey, AsyncHandler<?, ?>> loaders = new ConcurrentHashMap<>();


	public OperationMessenger(final Messenger messenger,
							  final CachedStorage predicateRegistry) {
		Preconditions.checkNotNull(messenger, "messenger must be not null!");
		Preconditions.checkNotNull(predicateRegistry, "predicateRegistry must be not null!");
		this.predicateRegistry = predicateRegistry;
		this.messenger = messenger;
	}

	public final class LoaderCallback implements SendListener<Object, Object> {

		public final RequestKey key;
		public final AsyncHandler loader;

		public LoaderCallback(RequestKey key, AsyncHandler loader) {
			this.key = key;
			this.loader = loader;
		}

		@Override
		public boolean isCancelled() {
			return false;
		}

		@Override
		public void onCancel() {

		}

		@Override
		public void onSuccess(final Object data) {

		}

		@Override
		public void onError(final Object request, final Throwable e) {

		}

		@Override
		public void onStart() {

		}

		@Override
		public void onFinish(final boolean flag) {
			removeHandler(loader, key);
		}

		@Override
		public void cancel() {

		}
	}

	@Override
	public void sendWithDefaults(final Object message, final SendListener actionCallback) {
		send(message, actionCallback, new CachedEntry());
	}

	/**
	 * Same as {@link #sendWithDefaults(Object, SendListener)} with an explicit execution context.
	 */
	@Override
	public void send(final Object request,
				  final SendListener/*No callbacks for interrupted call so template argument may be lost*/ actionCallback,
				  final CachedEntry feedback) {
		// find or create and run
		final RequestKey requestKey = getRequestKey(request);
		AsyncHandler loader = loaders.get(requestKey); // may be null
		// A loader is reused only when it is both started and active; otherwise a new one replaces
		// it.
		if (!(loaders.containsKey(requestKey)
				&& loader != null
				&& loader.started
				&& loader.active)) {
			// Locking on this serialises creation, but two threads that both miss can each create
			// a loader, and the later put wins.
			synchronized (this) {
				// unable to reuse loader so create a new one and put it into map
				final AsyncHandler<Object, Object> freshLoader = new AsyncHandler<Object, Object>(messenger);
				final LoaderCallback loaderCallback = new LoaderCallback(requestKey, freshLoader);
				// Always true for a new handler; started is set before the send so the handler
				// counts as running.
				if (!freshLoader.started) {
					freshLoader.finishCallback = loaderCallback;
					freshLoader.started = true;
					freshLoader.active = true;
					// execute request, result callbacks will be created and called separately
					freshLoader.messenger.send(request, freshLoader.new Callback(),
							feedback);
				}
				// add loader to map
				loaders.put(requestKey, freshLoader);
				loader = freshLoader;
			}
			LOG.log("[Request: " + request.getClass().getSimpleName() +
					"] Creates new thread loader");
		} else {
			LOG.log("[Request: " + request.getClass().getSimpleName() + "] Found active loader");
			// nothing to do further, callbacks and data has been attached
		}
		//current callback should be added to loader
		@SuppressWarnings("unchecked") final AsyncHandler localLoader = loader;
		// The callback is attached under the loader's lock so it cannot race with result delivery
		// from the loader.
		synchronized (loader) {
			actionCallback.onStart();
			// save callback
			// its essential because there is no warranty in heavy multithreaded environment
			// which thread will wake up first on single condition
			// so handling of both executed before and after cases has to be made here
			if (!loader.started && loader.active) {
				if (loader.result == null) {
					loader.pendingCallbacks.add(actionCallback);
				} else {
					AsyncHandler.deliver(loader.result, actionCallback);
				}
			} else {
				loader.activeCallbacks.add(actionCallback);
			}
		}


	}

	/**
	 * Blocking variant of {@link #send(Object, SendListener, CachedEntry)}.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T sendAndWait(final Object request,
                   final CachedEntry executionContext) {
		// find or create and run
		T result = null;
		// Requests whose predicate makes them equal map to one key and so share one loader.
		final RequestKey requestKey = getRequestKey(request);
		AsyncHandler<Object, Object> loader =
				(AsyncHandler<Object, Object>) loaders.get(requestKey); // may be null
		boolean execute = false;
		//CHECKSTYLE OFF : IllegalCatch
		try {
			if (!(loaders.containsKey(requestKey)
					&& loader != null
					&& loader.started
					&& loader.active)) {
				synchronized (this) {
					// The handler is new, so started is false and this throw never fires.
					loader = new AsyncHandler<Object, Object>(messenger);
					if (loader.started) {
						//double execution: call will be deleted as soon as it ends
						throw new IllegalStateException("AsyncMessenger handler has been already started!");
					}
					loader.started = true;
					loader.active = true;
					loaders.put(requestKey, loader);
					execute = true;
					LOG.log("[Request: " + request.getClass().getSimpleName() + "] not found. Start new thread");
				}
			}
			if (execute) {
				Exception executableException = null;
				boolean succeeded = false;
				try {
					try {
						result = (T) loader.messenger.sendAndWait(request, executionContext);
						// started is cleared under the loader lock before notifying, so an
						// attaching caller sees it finished and queues or receives the result.
						synchronized (loader) {
							loader.started = false;
						}
						AsyncHandler.notifySuccess(loader, result);
						succeeded = true;
					} catch (Exception anotherException) {
						executableException = anotherException;
						synchronized (loader) {
							loader.started = false;
						}
						AsyncHandler.notifyError(loader, request, anotherException);
						throw anotherException;
					}
				} finally {
					AsyncHandler.beforeComplete(loader);
					AsyncHandler.complete(loader, succeeded);
					synchronized (loader) {
						// The stored result lets callbacks that attach later get it at once
						// instead of waiting.
						loader.result = new MessageResult<>(request, result, executableException, succeeded);
						for (SendListener callback : (ArrayList<SendListener>) loader.pendingCallbacks) {
							AsyncHandler.deliver(loader.result, callback);
						}
						for (AsyncHandler.Waiter waiter : (ArrayList<AsyncHandler.Waiter>) loader.waiters) {
							AsyncHandler.deliverToWaiter(loader.result, waiter);
						}
					}
					AsyncHandler.afterComplete(loader);
					// Cleared outside the lock, after delivery; a callback added between delivery
					// and clear is dropped without being called.
					loader.pendingCallbacks.clear();
					loader.waiters.clear();
				}
				return result;
			} else {
				// get result
				final AsyncHandler.Waiter callback = loader.createWaiter();
				loader.lock.lock();
				try {
					//wait for messenger only if there is no data
					if (callback.value == null && callback.error == null && loader.result == null) {
						callback.ready.await();
					}
					if (callback.error != null) {
						throw callback.error;
					} else {
						return (T) callback.value;
					}
				} catch (InterruptedException anotherException) {
					// An interrupted wait becomes a BaseException, and the cause is kept.
					throw new BaseException("Call to server has been interrupted.", anotherException);
				} finally {
					loader.lock.unlock();
				}
			}
		} catch (AppException e) {
			throw e;
		} catch (Throwable throwable) {
			throw Throwables.propagate(throwable);
		} finally {
			if (execute) {
				// Only the thread that ran the request removes it, and only if the map still holds
				// this loader, so a newer one is never removed.
				removeHandler(loader, requestKey);
			}
		}
	}

	public RequestKey<Object> getRequestKey(Object request) {
		CachedStorage registry = this.predicateRegistry;
		// A predicate registered for the request's exact class wins; subclasses fall back to the
		// default predicate.
		RequestPredicate predicate = (RequestPredicate) ((HashMap) registry.predicates).get(request.getClass());
		if (predicate == null) {
			predicate = (DefaultRequestPredicate) registry.defaultPredicate;
		}
		Preconditions.checkNotNull(predicate, "predicate must be not null");
		return new RequestKey<>(request, predicate);
	}

	public void removeHandler(final AsyncHandler<?, ?> loader, final RequestKey requestKey) {
		final String message = "[Request: " + requestKey.request.getClass().getSimpleName() +
				"] Handler removed";
		LOG.log(message);
		// Two-argument remove deletes only when the key still maps to this loader.
		loaders.remove(requestKey, loader);
	}
}
