/*
 * Turns the footer's count of loaded rows and the page size into a page index for the view model.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticFragment;

/**
 * Asks the category statistics view model for the page the list footer reached.
 */
public final class LoadMoreListener implements OnIntPairChangeListener {
    public final CategoryStatisticFragment fragment;

    public LoadMoreListener(CategoryStatisticFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(int loadedCount, int pageSize) {
        // Integer division gives the page: 40 loaded rows with a page size of 20 ask for page 2,
        // and 45 rows also give 2. A page size of 0 throws ArithmeticException.
        fragment.getViewModel().loadCategorySummaryPage(loadedCount / pageSize);
    }
}
