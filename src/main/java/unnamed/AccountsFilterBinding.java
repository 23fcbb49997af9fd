/*
 * Groups the views of the accounts filter screen in final fields fixed by the constructor, so each
 * view is looked up once when the binding is made and is then reached directly; getRoot exposes
 * the layout root for whoever hosts the screen.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.recycler.CustomRecyclerView;
import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Binding of the portfolio accounts filter layout: the header with its clear action, the account
 * list with its progress, refresh and empty text, and the apply button.
 */
public final class AccountsFilterBinding {

    public final LinearLayout root;

    public final CustomStateButton applyButton;

    public final ImageView actionImage;

    public final CustomStateTextView emptyText;

    public final AppScreenHeader header;

    public final CustomRecyclerView recyclerView;

    public final ProgressPanel progressPanel;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Every view is stored as passed with no null check, so a missing view fails only later, where
     * it is first used.
     */
    public AccountsFilterBinding(LinearLayout root, CustomStateButton applyButton, ImageView actionImage,
            CustomStateTextView emptyText, AppScreenHeader header, CustomRecyclerView recyclerView,
            ProgressPanel progressPanel, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.applyButton = applyButton;
        this.actionImage = actionImage;
        this.emptyText = emptyText;
        this.header = header;
        this.recyclerView = recyclerView;
        this.progressPanel = progressPanel;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Returns the same object as the public root field.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
