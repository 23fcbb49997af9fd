/*
 * Mirrors a switch into the settings object: every check change writes the new state to its ready
 * field, with no other side effects.
 */
package unnamed;

import android.widget.CompoundButton;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EntityHolder settings;

    public SettingsSwitchListener(EntityHolder settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.settings.ready = isChecked;
    }
}
