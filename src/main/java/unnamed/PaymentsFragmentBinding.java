/*
 * Inflates payments_fragment and looks up its nine child views in a fixed order, failing on the
 * first one that is absent, so a binding that gets built holds only non-null views. inflate never
 * lets the inflater attach the view; it adds the view itself when asked and then delegates to
 * bind, which also works on a view inflated elsewhere. The root must be a LinearLayout, because
 * bind casts it.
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
import ru.belnovia.dbo.client.android.ui.payments.view.UserPaymentsView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.InnerSearchView;

/**
 * Привязка разметки вкладки платежей: заголовок с действиями (избранные категории, добавление,
 * сканирование QR), поиск, список платежей пользователя, панель загрузки и обновление жестом.
 */
public final class PaymentsFragmentBinding {

    public final LinearLayout root;

    public final AppScreenHeader header;

    public final LinearLayout actions;

    public final ImageView filterAction;

    public final ImageView addButton;

    public final ImageView scanQrButton;

    public final InnerSearchView searchView;

    public final ProgressPanel progress;

    public final SwipeRefreshLayout refresh;

    public final UserPaymentsView userPayments;

    public PaymentsFragmentBinding(LinearLayout root, AppScreenHeader header, LinearLayout actions,
            ImageView filterAction, ImageView addButton, ImageView scanQrButton,
            InnerSearchView searchView, ProgressPanel progress, SwipeRefreshLayout refresh,
            UserPaymentsView userPayments) {
        this.root = root;
        this.header = header;
        this.actions = actions;
        this.filterAction = filterAction;
        this.addButton = addButton;
        this.scanQrButton = scanQrButton;
        this.searchView = searchView;
        this.progress = progress;
        this.refresh = refresh;
        this.userPayments = userPayments;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PaymentsFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout's own layout parameters are not resolved against a container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static PaymentsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding the view below keeps the inflated root as the value
        // handed to bind; with true, inflate would return the parent instead.
        View view = inflater.inflate(R.layout.payments_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static PaymentsFragmentBinding bind(View rootView) {
        // One variable holds the id being looked up, so every failure path passes the current id
        // to missing.
        int missingId;
        // Order runs from header to userPayments. The first null aborts the binding, and the later
        // views are not looked up.
        missingId = R.id.header;
        // findViewById searches the whole subtree, so these views can sit at any depth under the
        // root.
        AppScreenHeader header = rootView.findViewById(missingId);
        if (header == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.actionsContainer;
        LinearLayout actions = rootView.findViewById(missingId);
        if (actions == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.filterAction;
        ImageView filterAction = rootView.findViewById(missingId);
        if (filterAction == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.addButton;
        ImageView addButton = rootView.findViewById(missingId);
        if (addButton == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.scanQrButton;
        ImageView scanQrButton = rootView.findViewById(missingId);
        if (scanQrButton == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.paymentsSearchView;
        InnerSearchView searchView = rootView.findViewById(missingId);
        if (searchView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.progress;
        ProgressPanel progress = rootView.findViewById(missingId);
        if (progress == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refresh = rootView.findViewById(missingId);
        if (refresh == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.userPayments;
        UserPaymentsView userPayments = rootView.findViewById(missingId);
        if (userPayments == null) {
            throw missing(rootView, missingId);
        }
        // The cast throws ClassCastException when the layout root is not a LinearLayout, and only
        // after all children were found.
        return new PaymentsFragmentBinding((LinearLayout) rootView, header, actions, filterAction,
                addButton, scanQrButton, searchView, progress, refresh, userPayments);
    }

    /**
     * The helper returns the exception instead of throwing it, so each call site ends in throw and
     * needs nothing after it.
     */
    private static NullPointerException missing(View rootView, int missingId) {
        // getResourceName gives the full package:type/entry name and throws
        // Resources.NotFoundException for an id the resources do not know.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
