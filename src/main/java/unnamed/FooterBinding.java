/*
 * Holds the footer's LinearLayout exactly as the caller gives it, and looks up no views itself.
 */
package unnamed;

import android.widget.LinearLayout;

/**
 * View binding for the footer of a value list: the container that is shown or hidden as a whole.
 */
public final class FooterBinding {
    public final LinearLayout target;

    public FooterBinding(LinearLayout target) {
        this.target = target;
    }
}
