package unnamed;

import kotlin.Unit;

import ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticFragment;

/**
 * Shows the category statistics screen's errors as a message over the screen.
 */
public final class MutableCategoryErrorFlow extends NavigatingViewState<CategoryStatisticFragment> implements ThrowableCallback {
    @Override
    public final void onError(Throwable exception) {
        navigator.navigate(fragment -> {
            new FileStorage(new ErrorPresenter(fragment.requireContext())).showError(exception);
            return Unit.INSTANCE;
        });
    }
}
