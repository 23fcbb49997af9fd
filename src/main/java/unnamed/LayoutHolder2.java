/*
 * Holds one LinearLayout.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LayoutHolder2 {
    public final LinearLayout view;

    /**
     * With two layouts, only the second is kept.
     */
    public LayoutHolder2(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.view = linearLayout2;
    }

    public LayoutHolder2(LinearLayout linearLayout) {
        this.view = linearLayout;
    }
}
