/*
 * Holds one LinearLayout reference, fixed at construction.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LayoutHolder {
    public final LinearLayout layout;

    public LayoutHolder(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }
}
