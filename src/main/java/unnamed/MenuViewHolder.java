/*
 * A plain holder with two mutable public fields that menu-building code fills and reads;
 * datePicker is typed Object, so any object can be kept there.
 */
package unnamed;

import android.widget.LinearLayout;

/**
 * Views of the debug menu: the layout its buttons are added to.
 */
public final class MenuViewHolder {

    public LinearLayout layout;

    public Object datePicker;
}
