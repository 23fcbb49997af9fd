/*
 * Binds the payment baskets list screen: a LinearLayout root with a header, an action image, a
 * progress panel, a swipe-to-refresh container, a FrameLayout content area, the basket list and a
 * state text. Both inflate overloads end in bind, which fetches the seven child views in a fixed
 * order and throws on the first missing one, so a binding that is returned always has every field
 * non-null. The fields are public and final, and getRoot returns the same object as root.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.StatelessProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Привязка разметки списка корзин платежей: заголовок с действием добавления, список, текст
 * состояния, панель загрузки и обновление жестом.
 */
public final class PaymentBasketsFragmentBinding {

    public final LinearLayout root;

    public final AppScreenHeader header;

    /**
     * The plural name maps to the actions ID, but the field holds a single ImageView.
     */
    public final ImageView actions;

    public final StatelessProgressPanel progress;

    public final SwipeRefreshLayout refresh;

    public final FrameLayout content;

    public final RecyclerView list;

    public final CustomStateTextView stateText;

    public PaymentBasketsFragmentBinding(LinearLayout root, AppScreenHeader header,
            ImageView actions, StatelessProgressPanel progress, SwipeRefreshLayout refresh,
            FrameLayout content, RecyclerView list, CustomStateTextView stateText) {
        this.root = root;
        this.header = header;
        this.actions = actions;
        this.progress = progress;
        this.refresh = refresh;
        this.content = content;
        this.list = list;
        this.stateText = stateText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PaymentBasketsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentBasketsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attach stays false, so the inflated root is
        // returned rather than the parent. The addView below requires a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.payment_baskets_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static PaymentBasketsFragmentBinding bind(View rootView) {
        int missingId;
        // missingId carries the ID of the current lookup into missing(). For example, if header
        // and actions exist but progress does not, the error names the progress ID, and refresh,
        // content, list and stateText are never searched.
        missingId = R.id.header;
        AppScreenHeader header = rootView.findViewById(missingId);
        if (header == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.actions;
        ImageView actions = rootView.findViewById(missingId);
        if (actions == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.progress;
        StatelessProgressPanel progress = rootView.findViewById(missingId);
        if (progress == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refresh = rootView.findViewById(missingId);
        if (refresh == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.content;
        FrameLayout content = rootView.findViewById(missingId);
        if (content == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.list;
        RecyclerView list = rootView.findViewById(missingId);
        if (list == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.stateText;
        CustomStateTextView stateText = rootView.findViewById(missingId);
        if (stateText == null) {
            throw missing(rootView, missingId);
        }
        // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
        // otherwise, even after all seven children have been found.
        return new PaymentBasketsFragmentBinding((LinearLayout) rootView, header, actions, progress,
                refresh, content, list, stateText);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
