/*
 * One adapter object serves four callback interfaces, and each method casts the shared target to
 * the type its own role expects. An instance therefore works only through the method whose cast
 * matches the target it was built with.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.io.IOException;

/**
 * The other roles of CallbackAdapter (material's drag handle click, firebase-messaging's
 * registration-id continuation and subscription completion, CameraX's non-cancellation-propagating
 * future resolver), library internals the app never runs.
 */
public final class CallbackAdapter implements ViewCallback, AsyncResultHelper.AsyncResultListener, TaskCompletionListener, CacheObserver {
	public final int kind;

	public final Object target;

	public CallbackAdapter(int kind, Object target){
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final boolean onViewClick(View v){
		return ((BottomSheetDragHandleView)target).d();
	}

	@Override
	public final void onSubscribe(CompletedTask completableFuture){
		IntentHelper.complete((Intent)target);
	}

	@Override
	public final Object fetchRegistrationId(CompletedTask completableFuture) throws IOException{
		((RegistrationRpc)target).getClass();
		Bundle res = (Bundle)completableFuture.getResult();
		// A missing result bundle is reported as SERVICE_NOT_AVAILABLE.
		if (res == null) {
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
		// registration_id is tried first, then unregistered, and the first non-null value is
		// returned.
		String token = res.getString("registration_id");
		if (token != null) {
			return token;
		}
		token = res.getString("unregistered");
		if (token != null) {
			return token;
		}
		String err = res.getString("error");
		// An RST error becomes INSTANCE_ID_RESET and any other error text is thrown as is. A
		// bundle with none of the three keys is logged and treated as service unavailable.
		if ("RST".equals(err)) {
			throw new IOException("INSTANCE_ID_RESET");
		} else if (err != null) {
			throw new IOException(err);
		} else {
			Log.w("FirebaseMessaging", "Unexpected response: " + res, new Throwable());
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
	}

	@Override
	public final Object onCancelRequested(AsyncResultHelper.AsyncResultSource cause){
		FutureUtils.propagate(false, (PendingFuture)target, cause, InjectorHelper.directExecutor());
		// The label wraps the target's text, so a target printing as X gives
		// nonCancellationPropagating[X].
		return "nonCancellationPropagating[" + target + "]";
	}
}
