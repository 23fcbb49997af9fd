/*
 * Ignores the requested type and always returns a new, empty TextView for the given context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Shows any value as plain text.
 */
public final class DefaultTextFactory implements ViewFactory {
    @Override
    public View createView(Context context, Class<?> type) {
        return new TextView(context);
    }
}
