/*
 * Holds the root LinearLayout of the change_icon_mode_test_fragment layout and its iconSwitch,
 * both found once when inflate builds the layout with no parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import ru.belnovia.dbo.client.android.R;

/**
 * Binding of the icon change mode test screen: the switch that turns the mode on and off.
 */
public final class ChangeIconModeTestFragmentBinding {

    public final LinearLayout root;

    public final SwitchCompat iconSwitch;

    public ChangeIconModeTestFragmentBinding(LinearLayout root, SwitchCompat iconSwitch) {
        this.root = root;
        this.iconSwitch = iconSwitch;
    }

    public static ChangeIconModeTestFragmentBinding inflate(LayoutInflater inflater) {
        // The root must be a LinearLayout, or the cast throws; with no parent the view stays
        // detached.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.change_icon_mode_test_fragment, null, false);
        return new ChangeIconModeTestFragmentBinding(root, (SwitchCompat) root.findViewById(R.id.iconSwitch));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
