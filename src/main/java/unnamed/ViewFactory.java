/*
 * Creates a view for a given context and value type.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Makes the view that shows a value of the given type.
 */
public interface ViewFactory {
    View createView(Context context, Class<?> type);
}
