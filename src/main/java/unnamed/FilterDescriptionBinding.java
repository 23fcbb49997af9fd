/*
 * Inflates the filter description layout into a parent and collects three of its views into one
 * binding. The views are looked up one after another, and missingId always holds the id of the
 * lookup in progress, so a failure names exactly the view that was not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Binding of the filter summary: its container, the summary text and the clean button.
 */
public final class FilterDescriptionBinding {

    public final LinearLayout container;

    public final CustomStateTextView description;

    public final ImageView cleanButton;

    public FilterDescriptionBinding(LinearLayout container, CustomStateTextView description, ImageView cleanButton) {
        this.container = container;
        this.description = description;
        this.cleanButton = cleanButton;
    }

    /**
     * The layout is inflated into parent.
     */
    public static FilterDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is attached to parent here and views are searched from parent, so if parent
        // already holds a view with one of these ids, findViewById may return that earlier view
        // instead of the new one.
        inflater.inflate(R.layout.filter_description_view, parent);
        int missingId = R.id.filterDescriptionContainer;
        LinearLayout container = parent.findViewById(missingId);
        if (container != null) {
            missingId = R.id.filterDescriptionText;
            CustomStateTextView description = parent.findViewById(missingId);
            if (description != null) {
                missingId = R.id.filterDescriptionClean;
                ImageView cleanButton = parent.findViewById(missingId);
                if (cleanButton != null) {
                    return new FilterDescriptionBinding(container, description, cleanButton);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(missingId)));
    }
}
