/*
 * Two final view references supplied by the caller; nothing is looked up or checked here, so
 * either may be null.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binding of the add-to-Samsung-Pay screen: its root and the add button.
 */
public final class RegistryHolder {

    public final LinearLayout root;

    public final AppCompatImageView addButton;

    public RegistryHolder(LinearLayout root, AppCompatImageView addButton) {
        this.root = root;
        this.addButton = addButton;
    }
}
