/*
 * Builds the screen's view holder from the recipients layout. inflate creates the tree, adds it to
 * a parent if asked, and passes it to bind. bind looks up nine views by id in a fixed order and
 * stops at the first one absent with a NullPointerException naming it. The root itself must be a
 * LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.payments.recipients.RecipientsView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.InnerSearchView;

/**
 * Привязка разметки получателей категории: заголовок с поиском и действиями (сканирование,
 * избранное), список получателей, панель загрузки и обновление жестом.
 */
public final class RecipientsBinding {

    public final LinearLayout root;

    public final LinearLayout actions;

    public final ImageView actionCard;

    public final AppScreenHeader header;

    public final ImageView headerAction;

    public final InnerSearchView headerSearch;

    public final ProgressPanel progress;

    public final RecipientsView recipientsView;

    public final SwipeRefreshLayout refresh;

    public final ImageView tagBtn;

    public RecipientsBinding(LinearLayout root, LinearLayout actions, ImageView actionCard,
            AppScreenHeader header, ImageView headerAction, InnerSearchView headerSearch,
            ProgressPanel progress, RecipientsView recipientsView, SwipeRefreshLayout refresh,
            ImageView tagBtn) {
        this.root = root;
        this.actions = actions;
        this.actionCard = actionCard;
        this.header = header;
        this.headerAction = headerAction;
        this.headerSearch = headerSearch;
        this.progress = progress;
        this.recipientsView = recipientsView;
        this.refresh = refresh;
        this.tagBtn = tagBtn;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RecipientsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static RecipientsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView still lets parent generate
        // layout params from the XML. It also keeps the layout's own root for bind, which
        // inflating with true would replace by parent.
        View view = inflater.inflate(R.layout.recipients_activity, parent, false);
        // attachToParent true with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static RecipientsBinding bind(View rootView) {
        // missingId always holds the id just looked up, so missing() names the right view.
        int missingId;
        // The lookups run in this fixed order, so when several views are absent only the first in
        // this order is reported.
        missingId = R.id.actions;
        LinearLayout actions = rootView.findViewById(missingId);
        if (actions == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.actionCard;
        ImageView actionCard = rootView.findViewById(missingId);
        if (actionCard == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.header;
        AppScreenHeader header = rootView.findViewById(missingId);
        if (header == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.header_action;
        ImageView headerAction = rootView.findViewById(missingId);
        if (headerAction == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.headerSearch;
        InnerSearchView headerSearch = rootView.findViewById(missingId);
        if (headerSearch == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.progress;
        ProgressPanel progress = rootView.findViewById(missingId);
        if (progress == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.recipients;
        RecipientsView recipientsView = rootView.findViewById(missingId);
        if (recipientsView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refresh = rootView.findViewById(missingId);
        if (refresh == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.tagBtn;
        ImageView tagBtn = rootView.findViewById(missingId);
        if (tagBtn == null) {
            throw missing(rootView, missingId);
        }
        // The root is cast only after every lookup has succeeded; a root that is not a
        // LinearLayout fails with ClassCastException.
        return new RecipientsBinding((LinearLayout) rootView, actions, actionCard, header,
                headerAction, headerSearch, progress, recipientsView, refresh, tagBtn);
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes "throw missing(...)"
     * and the compiler sees that the branch ends.
     */
    private static NullPointerException missing(View rootView, int missingId) {
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
