/*
 * Consumer that, for each event, closes its resource and removes that resource's entry from the
 * processor's output surfaces. If a surface was mapped, the GL renderer is checked, made current
 * and then told to unregister that surface.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceReleaser implements Consumer
{
	public final SurfaceProcessor renderer;
	public final ListenerB resource;

	public SurfaceReleaser(SurfaceProcessor renderer, ListenerB resource)
	{
		this.renderer = renderer;
		this.resource = resource;
	}

	@Override
	public final void accept(Object object)
	{
		ListenerB.Event request = (ListenerB.Event) object;
		SurfaceProcessor renderer = this.renderer;
		ListenerB closeable = this.resource;
		closeable.close();
		Surface remove = (Surface) renderer.outputSurfaces.remove(closeable);
		// A resource with no mapped surface stops after being closed.
		if (remove != null)
		{
			GlRenderer core = renderer.glRenderer;
			core.checkInitialized(true);
			core.makeCurrent();
			core.unregisterSurface(remove, true);
		}
	}
}
