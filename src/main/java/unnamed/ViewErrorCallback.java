/*
 * A one-argument function that shows the given string in the view's error text, puts the view into
 * its error state and returns null. The argument must be a String or null, or the cast fails.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.belnovia.dbo.client.android.ui.view.ErrorTextView;
import ru.belnovia.dbo.client.android.ui.view.resources.ActionResourcesReferenceView;

public final class ViewErrorCallback implements Function1 {

    public final ActionResourcesReferenceView view;

    public ViewErrorCallback(ActionResourcesReferenceView actionResourcesReferenceView) {
        this.view = actionResourcesReferenceView;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ErrorTextView) this.view.binding.errorView).setText((String) obj);
        this.view.setError(true);
        return null;
    }
}
