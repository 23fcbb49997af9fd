/*
 * Binds the empty_state layout from a view that is already inflated. The message is found with
 * ViewFinder.findViewByIdRecursive; when present, the root is cast to ScrollView and both views
 * are wrapped. When absent, a NullPointerException names the missing id. A root that is not a
 * ScrollView throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * View binding for the empty_state layout: the scrolling container and its message.
 */
public final class EmptyStateBinding {
    public final ScrollView container;

    public final CustomStateTextView message;

    public EmptyStateBinding(ScrollView container, CustomStateTextView message) {
        this.container = container;
        this.message = message;
    }

    public static EmptyStateBinding bind(View view) {
        int i = R.id.emptyMessage;
        CustomStateTextView message = (CustomStateTextView) ViewFinder.findViewByIdRecursive(i, view);
        if (message != null) {
            return new EmptyStateBinding((ScrollView) view, message);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }
}
