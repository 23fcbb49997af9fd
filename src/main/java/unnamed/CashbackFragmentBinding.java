/*
 * Inflates the cashback tab layout, attaches it to the parent only when asked, and binds its
 * views. bind looks up nine required views by id in a fixed order and stops at the first gap with
 * the exception built by missing. Otherwise it builds the binding with the root cast to
 * LinearLayout, and getRoot returns that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.StatelessProgressPanel;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.cashback.menu.widget.LoyaltyPartnersBannersWidget;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

/**
 * Привязка разметки вкладки кэшбэка: заголовок с действием, меню программы лояльности, баннеры
 * партнёров, обновление жестом, индикатор загрузки и сообщение об ошибке.
 */
public final class CashbackFragmentBinding {

    public final LinearLayout root;

    public final AppScreenHeader header;

    public final LinearLayout actions;

    public final ImageView imageView;

    public final SwipeRefreshLayout refresh;

    public final RecyclerView recyclerView;

    public final LoyaltyPartnersBannersWidget partners;

    public final StatelessProgressPanel progressView;

    public final TextView errorView;

    public final LinearLayout contentContainer;

    public CashbackFragmentBinding(LinearLayout root, AppScreenHeader header, LinearLayout actions,
            ImageView imageView, SwipeRefreshLayout refresh, RecyclerView recyclerView,
            LoyaltyPartnersBannersWidget partners, StatelessProgressPanel progressView, TextView errorView,
            LinearLayout contentContainer) {
        this.root = root;
        this.header = header;
        this.actions = actions;
        this.imageView = imageView;
        this.refresh = refresh;
        this.recyclerView = recyclerView;
        this.partners = partners;
        this.progressView = progressView;
        this.errorView = errorView;
        this.contentContainer = contentContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CashbackFragmentBinding inflate(LayoutInflater inflater) {
        // The one-argument form inflates with no parent and attaches nothing, so the caller must
        // add the returned root itself.
        return inflate(inflater, null, false);
    }

    public static CashbackFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout's own root and the parent
        // serves only for layout params. That is why bind can cast the view to LinearLayout.
        View view = inflater.inflate(R.layout.cashback_fragment, parent, false);
        if (attachToParent) {
            // The view is attached by hand only on request; attachToParent true with a null parent
            // throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static CashbackFragmentBinding bind(View rootView) {
        // missingId is set before each lookup, so missing always reports the id that was just
        // sought.
        int missingId;
        missingId = R.id.header;
        AppScreenHeader header = rootView.findViewById(missingId);
        if (header == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.actions;
        LinearLayout actions = rootView.findViewById(missingId);
        if (actions == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.imageView;
        ImageView imageView = rootView.findViewById(missingId);
        if (imageView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refresh = rootView.findViewById(missingId);
        if (refresh == null) {
            throw missing(rootView, missingId);
        }
        // Only the first failure is reported, so a layout lacking several views shows them one at
        // a time, in this order.
        missingId = R.id.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(missingId);
        if (recyclerView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.partners;
        LoyaltyPartnersBannersWidget partners = rootView.findViewById(missingId);
        if (partners == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.progressView;
        StatelessProgressPanel progressView = rootView.findViewById(missingId);
        if (progressView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.errorView;
        TextView errorView = rootView.findViewById(missingId);
        if (errorView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.contentContainer;
        LinearLayout contentContainer = rootView.findViewById(missingId);
        if (contentContainer == null) {
            throw missing(rootView, missingId);
        }
        // The root is cast, not looked up: if the layout's top view is not a LinearLayout, this
        // throws ClassCastException.
        return new CashbackFragmentBinding((LinearLayout) rootView, header, actions, imageView,
                refresh, recyclerView, partners, progressView, errorView, contentContainer);
    }

    /**
     * Builds the exception without throwing it, so each caller writes throw missing(...) and the
     * compiler sees that branch end.
     */
    private static NullPointerException missing(View rootView, int missingId) {
        // getResourceName gives the id's full package:type/entry name, so the message names the
        // view itself rather than a bare number.
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
