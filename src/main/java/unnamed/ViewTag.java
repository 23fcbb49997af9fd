/*
 * Maps each input view to an Entry that holds its anchor, its error view and the errors found for
 * it; the LinkedHashMap keeps the order in which the views were bound. showErrors runs clear, then
 * setErrors, then refresh, so the recorded errors are reset, handed out again by each error's
 * ViewSource context and then drawn. refresh on its own redraws whatever is recorded.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.StatefulView;

/**
 * Keeps the error view of each input view of a step. Validation errors are matched to the input
 * view of the field they belong to (the error's context), in the order the views were bound, so
 * the first entry with errors is the topmost field in error.
 */
public final class ViewTag implements SubmitErrorHandler {

    public enum Kind {
        VIEW_TAG,
        VIEW_ID
    }

    public final Kind kind;

    public final LinkedHashMap<View, Entry> entries = new LinkedHashMap<>();

    public ViewTag(Kind kind) {
        this.kind = kind;
    }

    /**
     * The anchor is the view the error belongs to on screen: the label when the field has one,
     * otherwise the input itself.
     */
    public final void bindErrorView(View view, StatefulView errorView, View anchor) {
        // Binding the same view again replaces its entry along with any errors it held, but the
        // view keeps its first place in iteration order.
        entries.put(view, new Entry(anchor, errorView));
    }

    /**
     * Forgets the recorded errors; the error views keep what they show until refresh.
     */
    public final void clear() {
        for (Entry entry : entries.values()) {
            // Only the error lists are emptied; every entry stays bound.
            entry.errors.clear();
        }
    }

    /**
     * Records each error with the input view of its field; an error whose field has no bound view
     * is dropped.
     */
    public final void setErrors(List<Labeled2> errors) {
        for (Labeled2 error : errors) {
            Object context = error.getContext();
            if (context instanceof ViewSource) {
                Entry entry = entries.get(((ViewSource) context).getView());
                if (entry != null) {
                    // A field with several errors keeps all of them in arrival order, but refresh
                    // shows only the first.
                    entry.errors.add(error);
                }
            }
        }
    }

    /**
     * Shows the errors of a failed submit; those of an earlier submit are dropped first.
     */
    @Override
    public final void showErrors(ValidationResult result) {
        clear();
        setErrors(result.errors);
        refresh();
    }

    /**
     * Shows the first recorded error of each field in its error view and clears the error views of
     * fields without errors.
     */
    public final void refresh() {
        for (Entry entry : entries.values()) {
            // Clearing before showing means a field whose errors are gone shows nothing; for
            // example, errors [A, B] on one field show only A's label.
            entry.errorView.clear();
            if (!entry.errors.isEmpty()) {
                entry.errorView.showError(entry.errors.get(0).getLabel());
            }
        }
    }

    public static final class Entry {
        /**
         * The anchor passed to bindErrorView, not the input view used as the map key.
         */
        public final View view;
        public final StatefulView errorView;
        public final ArrayList<Labeled2> errors = new ArrayList<>();

        public Entry(View view, StatefulView errorView) {
            this.view = view;
            this.errorView = errorView;
        }
    }
}
