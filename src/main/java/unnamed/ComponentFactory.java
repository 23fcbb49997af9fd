package unnamed;

import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * One class holds two unrelated shapes. Only an instance built by the provider constructor can use
 * get, since the view constructor stores non-provider objects.
 */
public final class ComponentFactory implements Provider2 {
    public final Object firstProvider;
    public final Object secondProvider;
    public final Object thirdProvider;
    public final Object fourthProvider;
    public final Object fifthProvider;

    public ComponentFactory(ActivityViews thirdProvider, UploaderProvider fourthProvider, WorkSchedulerProvider fifthProvider) {
        // The first two providers are fixed singletons. Only the last three are injected.
        ObjectFactory first = ObjectFactory.Holder.INSTANCE;
        Deserializer second = Deserializer.Holder.INSTANCE;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override // unnamed.Provider2
    public Object get() {
        // Each call builds a new SyncService and resolves every dependency from its provider at
        // that moment.
        return new SyncService((TimeSource) ((Provider2) this.firstProvider).get(), (TimeSource) ((Provider2) this.secondProvider).get(), (EventScheduler) ((Provider2) this.thirdProvider).get(), (EventUploader) ((Provider2) this.fourthProvider).get(), (WorkScheduler) ((Provider2) this.fifthProvider).get());
    }

    /**
     * The root layout is not stored. The fields hold child views, not providers.
     */
    public ComponentFactory(LinearLayout linearLayout, CustomStateTextView customStateTextView, AppScreenHeader appScreenHeader, ListView listView, ProgressPanel progressPanel, SwipeRefreshLayout swipeRefreshLayout) {
        this.firstProvider = customStateTextView;
        this.secondProvider = appScreenHeader;
        this.thirdProvider = listView;
        this.fourthProvider = progressPanel;
        this.fifthProvider = swipeRefreshLayout;
    }
}
