/*
 * A single setter; the holder keeps the listener and calls it after its own handling.
 */
package unnamed;

import android.view.View;

/**
 * A view that passes its clicks on to a listener set from outside, after handling them itself.
 */
public interface ClickListenerHolder {
    void setClickListenerDelegate(View.OnClickListener clickListener);
}
