/*
 * A plain holder of the four date picker views, all passed in by the caller. It neither inflates
 * nor looks up anything, so whoever constructs it must find the views first.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.ui.view.CustomStateImageView;

/**
 * Views of the default date picker: the clear icon, the calendar icon, the date text and the line
 * under it.
 */
public final class DefaultDatePickerBinding {

    public final CustomStateImageView clearIcon;

    public final CustomStateImageView dateIcon;

    public final TextView dateText;

    public final View divider;

    public DefaultDatePickerBinding(CustomStateImageView clearIcon, CustomStateImageView dateIcon, TextView dateText, View divider) {
        this.clearIcon = clearIcon;
        this.dateIcon = dateIcon;
        this.dateText = dateText;
        this.divider = divider;
    }
}
