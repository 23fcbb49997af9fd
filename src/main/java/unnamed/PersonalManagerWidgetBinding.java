/*
 * Holds one view, the widget's content block, which the caller passes in.
 */
package unnamed;

import android.widget.LinearLayout;

/**
 * Binding of the personal manager widget: the content block that is shown once the manager is
 * loaded.
 */
public final class PersonalManagerWidgetBinding {

    public final LinearLayout content;

    public PersonalManagerWidgetBinding(LinearLayout content) {
        this.content = content;
    }
}
