/*
 * Single-method interface for anything that can supply a View.
 */
package unnamed;

import android.view.View;

public interface ViewProvider2 {
    View getView();
}
