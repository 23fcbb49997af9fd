/*
 * Implements five callback interfaces on one object. Each method casts target to the type it
 * needs, so building the object with the wrong target fails with ClassCastException only when that
 * method is called. resolve is the only method that reads kind.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.camera.core.ImageProxy;
import androidx.camera.view.TextureViewImplementation;
import com.google.android.material.search.SearchView;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The other roles of DispatchingCallback (ML Kit's shared context initialisation, CameraX's capture
 * and texture-view completers and its zero-shutter-lag image listener, material's search view
 * insets, firebase-messaging's notification-open logging), library internals the app never runs.
 */
public final class DispatchingCallback implements CacheObserver, SuccessListener, ValueFunction, AsyncResultHelper.AsyncResultListener, ImageReaderSource.Listener {
    public final int kind;
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
        Dependencies dependencies = (Dependencies) obj;
        SingletonRegistry registry = SingletonRegistry.INSTANCE;
        // The dependencies are stored on the shared registry before ContextInit.init runs, and
        // that same singleton is returned.
        registry.dependencies = dependencies;
        ContextInit.init((Context) this.target);
        registry.getClass();
        return registry;
    }

    @Override
    public Object resolve(AsyncResultHelper.AsyncResultSource completer) {
        switch (this.kind) {
            // Kind 3 keeps the completer on a MetadataSource; any other kind sets it into the
            // texture view's k. The returned string is the label for that case.
            case 3:
                ((MetadataSource) this.target).initCompleter = completer;
                return "CaptureCompleteFuture";
            default:
                ((TextureViewImplementation) this.target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public void onImageAvailable(ImageReaderSource reader) {
        ZslController state = (ZslController) this.target;
        state.getClass();
        // A null image means none is available and is skipped. An IllegalStateException is logged
        // and swallowed, so the listener stays in use.
        try {
            ImageProxy image = reader.acquireLatestImage();
            if (image != null) {
                state.bufferPool.enqueue(image);
            }
        } catch (IllegalStateException e) {
            AppLog.logError("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        // The insets are returned unchanged after SearchView.e has seen them.
        SearchView.e((SearchView) this.target, insets);
        return insets;
    }

    @Override
    public void onSuccess(Object obj) {
        IntentParcelable message = (IntentParcelable) obj;
        com.google.firebase.messaging.a sharedState = FirebaseMessaging.l;
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        messaging.getClass();
        // A null message is ignored. Otherwise the open is logged for the message's intent, and
        // then e() is called on the messaging instance.
        if (message != null) {
            NotificationLogger.logOpen(message.intent);
            messaging.e();
        }
    }
}
