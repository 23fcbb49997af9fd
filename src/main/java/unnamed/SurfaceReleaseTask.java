/*
 * Runs once the preview surface may be released: it notifies and clears the texture view's
 * not-in-use listener, releases the surface, then clears the view's release future and surface
 * request only if they are still the ones this task was created for.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.view.PreviewViewImplementation;
import androidx.camera.view.TextureViewImplementation;

public final class SurfaceReleaseTask implements Runnable {

	public final Surface surface;
	public final PendingFuture completer;
	public final PreviewSurfaceRequest requestCallback;
	public final TextureViewImplementation textureView;

	@Override
	public final void run() {
		TextureViewImplementation textureView = this.textureView;
		AppLog.logDebug("TextureViewImpl", "Safe to release surface.");
		PreviewViewImplementation.OnSurfaceNotInUseListener callback = textureView.mOnSurfaceNotInUseListener;
		if (callback != null) {
			((SurfaceNotInUseCallback) callback).onSurfaceNotInUse();
			// Clearing after the call keeps the same listener from being notified again by a later
			// release.
			textureView.mOnSurfaceNotInUseListener = null;
		}
		this.surface.release();
		// Identity checks leave any newer future or request, set after this task was created,
		// untouched.
		if (textureView.mSurfaceReleaseFuture == this.completer)
			textureView.mSurfaceReleaseFuture = null;
		if (textureView.mSurfaceRequest == this.requestCallback)
			textureView.mSurfaceRequest = null;
	}

	public SurfaceReleaseTask(TextureViewImplementation textureView, Surface arg1, AsyncResultHelper.Completer completer, PreviewSurfaceRequest requestCallback) {
		this.textureView = textureView;
		this.surface = arg1;
		this.completer = completer;
		this.requestCallback = requestCallback;
	}
}
