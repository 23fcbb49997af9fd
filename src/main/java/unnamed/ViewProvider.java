/*
 * Creates a view through ViewBinderRegistry for the requested type, using String when none is
 * given, and applies the group text style when the view is a TextView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class ViewProvider implements ViewFactory {

    @Override
    public View createView(Context context, Class<?> type) {
        ViewBinder holder = ViewBinderRegistry.createBinder(context, type == null ? String.class : type);
        View view = holder.getView();

        if (view instanceof TextView textView) {
            TextStyler.applyStyle(textView, TextStyler.Group.GROUP);
        }

        return view;
    }
}
