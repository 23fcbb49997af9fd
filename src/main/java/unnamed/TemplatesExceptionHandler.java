/*
 * Reports each error passed to this callback by navigating to a templates error destination,
 * passing the throwable cast to Exception.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.payments.templates.TemplatesFragment;

public final class TemplatesExceptionHandler extends NavigatingViewState<TemplatesFragment> implements ThrowableCallback {

    @Override
    public final void onError(Throwable error) {
        navigator.navigate(new TemplatesErrorNavigation(((Exception) error)));
    }

}
