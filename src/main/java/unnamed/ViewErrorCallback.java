package unnamed;

import ru.belnovia.dbo.client.android.ui.view.ErrorTextView;
import ru.belnovia.dbo.client.android.ui.view.resources.ActionResourcesReferenceView;

/**
 * Receives an error message string, shows it in the view's error text and switches the view into
 * its error state; always returns null.
 */
public final class ViewErrorCallback implements Converter4 {

    public final ActionResourcesReferenceView view;

    public ViewErrorCallback(ActionResourcesReferenceView actionResourcesReferenceView) {
        this.view = actionResourcesReferenceView;
    }

    @Override
    public final Object convert(Object obj) {
        ((ErrorTextView) this.view.binding.errorView).setText((String) obj);
        this.view.setError(true);
        return null;
    }
}
