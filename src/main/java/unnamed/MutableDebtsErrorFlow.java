/*
 * Error callback for the debts list: onError gives the navigator a block that, given the
 * DebtsListFragment, shows the exception through an ErrorPresenter built on that fragment's
 * context.
 */
package unnamed;

import kotlin.Unit;

import ru.belnovia.dbo.client.android.ui.debts.DebtsListFragment;

/**
 * Shows the debts screen's errors as a message over the screen.
 */
public final class MutableDebtsErrorFlow extends NavigatingViewState<DebtsListFragment> implements ThrowableCallback {
    @Override
    public final void onError(Throwable exception) {
        navigator.navigate(fragment -> {
            new FileStorage(new ErrorPresenter(fragment.requireContext())).showError(exception);
            return Unit.INSTANCE;
        });
    }
}
