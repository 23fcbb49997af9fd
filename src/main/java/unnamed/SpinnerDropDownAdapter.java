package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

/**
 * A spinner adapter that also gives its drop-down theme and a change notification.
 */
public interface SpinnerDropDownAdapter extends SpinnerAdapter {
    Resources.Theme getDropDownViewTheme();

    void notifyChanged();
}
