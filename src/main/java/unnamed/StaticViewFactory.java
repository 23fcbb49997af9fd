/*
 * isEnabled takes no context, so its answer cannot depend on the screen asking.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Makes a fixed view that needs nothing but a context; isEnabled tells whether the view is shown.
 */
public interface StaticViewFactory {
    View create(Context context);

    boolean isEnabled();
}
