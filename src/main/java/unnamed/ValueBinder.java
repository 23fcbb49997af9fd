/*
 * Base for binders that push an untyped value into a view; valueClass records the accepted class,
 * and view stays null until assigned.
 */
package unnamed;

import android.view.View;

/**
 * Writes values of one class into one property of a view (ViewBindingRegistry makes one per view
 * and property and sets its view).
 */
public abstract class ValueBinder {
    public final Class valueClass;

    public View view;

    public ValueBinder(Class valueClass) {
        this.valueClass = valueClass;
    }

    public abstract void setValue(Object value);
}
