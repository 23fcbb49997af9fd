package unnamed;

import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Holds five views for one screen, typed as Object: a state text view, a header, a list, a
 * progress panel and a swipe-to-refresh layout.
 */
public final class ComponentFactory {
    public final Object firstProvider;
    public final Object secondProvider;
    public final Object thirdProvider;
    public final Object fourthProvider;
    public final Object fifthProvider;

    /**
     * The LinearLayout argument is accepted but not stored; the other five arguments fill the
     * fields in order, from firstProvider to fifthProvider.
     */
    public ComponentFactory(LinearLayout linearLayout, CustomStateTextView customStateTextView, AppScreenHeader appScreenHeader, ListView listView, ProgressPanel progressPanel, SwipeRefreshLayout swipeRefreshLayout) {
        this.firstProvider = customStateTextView;
        this.secondProvider = appScreenHeader;
        this.thirdProvider = listView;
        this.fourthProvider = progressPanel;
        this.fifthProvider = swipeRefreshLayout;
    }
}
