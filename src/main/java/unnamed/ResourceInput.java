/*
 * Adds resource-id access and the backing view to a click-listener holder.
 */
package unnamed;

import android.view.View;

/**
 * A view that shows a server resource by its id and fetches it when clicked.
 */
public interface ResourceInput extends ClickListenerHolder {

    String getResourceId();

    void setResourceId(String resourceId);

    View getView();
}
