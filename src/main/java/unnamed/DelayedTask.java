/*
 * Runnable that performs one of several deferred actions on target, chosen by kind at
 * construction. Target must have the type that its case casts to, or run throws
 * ClassCastException. Kind 3 initializes messaging for the app context, syncs the proxy retention
 * preference on API 29 and up, and calls e when f reports true. The Map.Entry constructor always
 * sets kind 2 and ignores its registry argument.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.Map;

public final class DelayedTask implements Runnable {
	public final int kind;

	public final Object target;

	public DelayedTask(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	public DelayedTask(Map.Entry target, CallbackRegistry registry) {
		this.kind = 2;
		this.target = target;
	}

	@Override
	public final void run(){
		switch (kind) {
			case 0:
				((Task)target).execute();
				break;
			case 1:
				androidx.work.impl.background.systemalarm.c.d((androidx.work.impl.background.systemalarm.c)target);
				break;
			case 2:
				// Only the entry's key is used, and it must be a Callback.
				Callback contextManager = (Callback)(((Map.Entry)target).getKey());
				contextManager.invoke();
				break;
			case 3:
				FirebaseMessaging firebaseMessaging = (FirebaseMessaging)target;
				Context context = firebaseMessaging.c;
				MessagingInitializer.initialize(context);
				// f() is read once here for the preference sync and checked again before the final
				// call.
				boolean productionAutoInitEnabled = firebaseMessaging.f();
				if (Build.VERSION.SDK_INT >= 29) {
					SharedPreferences prefs = ProxyPreferences.get(context);
					// Only update the proxy retention setting when it is missing or has changed
					if (!prefs.contains("proxy_retention") || prefs.getBoolean("proxy_retention", false) != productionAutoInitEnabled) {
						CloudMessagingRpc connection = firebaseMessaging.d.rpc;
						CacheTask task;
						// Only a client whose version code is at least 241100000 is sent the
						// setting. Older clients get a task already failed with
						// SERVICE_NOT_AVAILABLE, which still reaches the callback below.
						if (connection.metadata.getVersionCode() >= 241100000) {
							Bundle bundle = new Bundle();
							bundle.putBoolean("proxy_retention", productionAutoInitEnabled);
							MessengerClient unwrappedClient = MessengerClient.getInstance(connection.context);
							int requestId;
							// The id is read and incremented under the client's lock, so two
							// callers on this path cannot get the same id.
							synchronized (unwrappedClient) {
								requestId = unwrappedClient.nextRequestId++;
							}
							task = unwrappedClient.send(new OneWayRequest(requestId, 4, bundle));
						} else {
							task = TaskFactory.forException(new IOException("SERVICE_NOT_AVAILABLE"));
						}
						// The callback is given the context and the flag value that was sent or
						// attempted.
						task.addListener(new InlineExecutor(), new ProxyRetentionCallback(context, productionAutoInitEnabled));
					}
				}
				if (firebaseMessaging.f()) {
					firebaseMessaging.e();
				}
				break;
			case 4:
				ParcelableParent parent = (ParcelableParent)target;

				for (ParcelableParent.Child remaining : parent.children) {
					remaining.getClass();
				}
				break;
			case 5:
				((PendingWork)target).drain();
				break;
			case 6:
				com.google.android.material.search.e searchBarAnimationHelper = (com.google.android.material.search.e)target;
				View contentView = searchBarAnimationHelper.c;
				// The content is shifted down by its own height before the show animator starts,
				// so it animates in from below its resting place.
				contentView.setTranslationY(contentView.getHeight());
				AnimatorSet showSearchLayoutAnimator = searchBarAnimationHelper.h(true);
				showSearchLayoutAnimator.addListener(new com.google.android.material.search.c(searchBarAnimationHelper));
				showSearchLayoutAnimator.start();
				break;
			default:
				ResultFuture settableFuture = (ResultFuture)target;
				// Every other kind, including negative ones, lands here; the finished check keeps
				// a repeated run from finishing the future twice.
				if (!settableFuture.finished) settableFuture.finish();
				break;
		}
	}
}
