/*
 * Error callback for the finances statistics screen: onError gives the navigator a block that,
 * given the FinancesStatisticFragment, shows the exception through an ErrorPresenter built on that
 * fragment's context.
 */
package unnamed;

import kotlin.Unit;

import ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen.FinancesStatisticFragment;

/**
 * Shows the finances statistics screen's errors as a message over the screen.
 */
public final class MutableFinancesErrorFlow extends NavigatingViewState<FinancesStatisticFragment> implements ThrowableCallback {
    @Override
    public final void onError(Throwable exception) {
        navigator.navigate(fragment -> {
            new FileStorage(new ErrorPresenter(fragment.requireContext())).showError(exception);
            // The block returns Unit because it is a Kotlin function type.
            return Unit.INSTANCE;
        });
    }
}
