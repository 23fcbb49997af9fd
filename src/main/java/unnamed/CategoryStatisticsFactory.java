package unnamed;

import com.welrotec.dbo.client.protocol.temporal.DateRangeMto;

import ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticViewModel;

public final class CategoryStatisticsFactory implements ViewModelFactory {

    /**
     * Both arguments must be non-null and are passed unchanged to every view model created.
     */
    public CategoryStatisticsFactory(String str, DateRangeMto dateRange) {
        NullChecks.checkParameter("categoryId", str);
        NullChecks.checkParameter("period", dateRange);
        this.categoryId = str;
        this.period = dateRange;
    }

    public final String categoryId;
    public final DateRangeMto period;

    /**
     * The requested class and extras are ignored, so this factory always yields a category
     * statistic model.
     */
    @Override
    public final FragmentEvent create(Class modelClass, ModelExtras extras) {
        return new CategoryStatisticViewModel(categoryId, period);
    }
}
