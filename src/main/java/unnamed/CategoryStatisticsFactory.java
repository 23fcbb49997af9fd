/*
 * Supplies CategoryStatisticViewModel instances built from a category id and a date range captured
 * at construction. Both arguments are checked for null up front, so a bad call fails when the
 * factory is built, not when the model is requested.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.welrotec.dbo.client.protocol.temporal.DateRangeMto;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticViewModel;

public final class CategoryStatisticsFactory implements ViewModelProvider.Factory {

    public CategoryStatisticsFactory(String str, DateRangeMto dateRange) {
        Intrinsics.checkNotNullParameter(str, "categoryId");
        Intrinsics.checkNotNullParameter(dateRange, "period");
        this.categoryId = str;
        this.period = dateRange;
    }

    public final String categoryId;
    public final DateRangeMto period;

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // modelClass and extras are ignored and the unchecked cast always yields the statistic
        // model, so callers must request that type.
        return (T) new CategoryStatisticViewModel(categoryId, period);
    }
}
