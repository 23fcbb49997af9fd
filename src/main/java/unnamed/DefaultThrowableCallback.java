/*
 * Hands the error to the navigator, which passes the fragment to the lambda. The fragment's state
 * adapter then shows the error.
 */
package unnamed;

import kotlin.Unit;

import ru.belnovia.dbo.client.android.ui.publicservices.PublicServicesFragment;

/**
 * Shows the public services screen's errors through the screen's exception displayer.
 */
public final class DefaultThrowableCallback extends NavigatingViewState<PublicServicesFragment> implements ThrowableCallback {
    @Override
    public final void onError(Throwable exception) {
        navigator.navigate(fragment -> {
            fragment.getStateAdapter().showError(exception);
            return Unit.INSTANCE;
        });
    }
}
