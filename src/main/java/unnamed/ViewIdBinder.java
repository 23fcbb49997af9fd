/*
 * Resolves a view property by finding a fixed view id inside the host's view and wrapping the
 * found view with that property.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.view.View;

public final class ViewIdBinder implements MarkerResolver {

	public final ViewProperty property;
	public final int viewId;

	public ViewIdBinder(ViewProperty property, int viewId) {
		Preconditions.checkNotNull(property, "property must be not null!");
		Preconditions.checkArgument(viewId > 0, "viewId must be greater that 0");
		this.property = property;
		this.viewId = viewId;
	}

	@Override
	public final ResponseType<?> resolve(BindingHost viewHost) {
		// If no view has that id, the null from findViewById is passed on to ViewProperties.create
		// as it is.
		View view = viewHost.getView().findViewById(viewId);
		return ViewProperties.create(property, view);
	}
}
