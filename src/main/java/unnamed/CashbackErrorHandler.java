/*
 * onError passes navigator a step that, given the fragment, wraps an ErrorPresenter for the
 * fragment's context in FileStorage and shows the exception there.
 */
package unnamed;

import kotlin.Unit;

/**
 * Shows the cashback tab's errors as a message over the screen.
 */
public final class CashbackErrorHandler extends NavigatingViewState<CashbackFragment> implements ThrowableCallback {
    @Override
    public final void onError(Throwable exception) {
        navigator.navigate(fragment -> {
            new FileStorage(new ErrorPresenter(fragment.requireContext())).showError(exception);
            return Unit.INSTANCE;
        });
    }
}
