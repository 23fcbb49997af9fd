/*
 * Checked-change listener that copies the switch state into the widget settings of the holder it
 * was created with.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * The visibility switch of a widget row in the dashboard settings: writes the switch state into the
 * row's widget settings, which are saved as they stand.
 */
public final class VisibilityCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MyOfficeWidgetSettingsAdapter.WidgetSettingsHolder holder;

    public VisibilityCheckListener(MyOfficeWidgetSettingsAdapter.WidgetSettingsHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // holder.settings is read on every change, so a holder that has been given other settings
        // writes to those.
        holder.settings.setVisible(isChecked);
    }
}
