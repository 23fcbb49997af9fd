package unnamed;

import android.view.View;

/**
 * The other role of ClickAction4 (kind 3: material's exposed dropdown menu end icon, which toggles
 * its dropdown popup), a library internal the app never runs.
 */
public final class ClickAction4 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch(this.kind) {
            case 3: {
                ((ExposedDropdownMenuEndIconDelegate) target).toggleDropdownPopup();
                return;
            }
        }
    }
}
