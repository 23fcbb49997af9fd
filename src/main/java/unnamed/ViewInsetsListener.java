/*
 * Callback that receives a view and its insets and returns the insets to apply.
 */
package unnamed;

import android.view.View;

public interface ViewInsetsListener {

    WindowInsets2 onApplyWindowInsets(View view, WindowInsets2 insets);
}
