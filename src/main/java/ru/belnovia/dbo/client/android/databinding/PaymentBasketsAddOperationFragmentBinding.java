/*
 * Binds the screen for adding operations to a payment basket: a LinearLayout root with a header, a
 * progress panel, a FrameLayout content area, the operation list, an error text and a button. Both
 * inflate overloads lead to bind, which checks the six child views in order and throws on the
 * first missing one before any binding is constructed. A binding that is returned therefore has
 * every field non-null.
 */
package ru.belnovia.dbo.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.android.support.ui.StatelessProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Привязка разметки добавления операций в корзину: заголовок, список операций, кнопка добавления,
 * текст состояния и панель загрузки.
 */
public final class PaymentBasketsAddOperationFragmentBinding {

    public final LinearLayout root;

    public final AppScreenHeader header;

    public final StatelessProgressPanel progressPanel;

    public final FrameLayout content;

    /**
     * This field is named recyclerView but is looked up under the list ID; likewise, progressPanel
     * is found under the progress ID.
     */
    public final RecyclerView recyclerView;

    public final CustomStateTextView errorView;

    public final CustomStateButton button;

    public PaymentBasketsAddOperationFragmentBinding(LinearLayout root, AppScreenHeader header,
            StatelessProgressPanel progressPanel, FrameLayout content, RecyclerView recyclerView,
            CustomStateTextView errorView, CustomStateButton button) {
        this.root = root;
        this.header = header;
        this.progressPanel = progressPanel;
        this.content = content;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.button = button;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PaymentBasketsAddOperationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentBasketsAddOperationFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false gives the root the parent's layout params
        // while still returning the root. The addView below then needs a non-null parent whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.payment_baskets_add_operation_fragment, parent,
                false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static PaymentBasketsAddOperationFragmentBinding bind(View rootView) {
        int missingId;
        // missingId is reassigned before each lookup so that missing() names the failing view. For
        // example, if header, progress and content exist but list does not, the message names the
        // list ID, and errorView and button are never searched.
        missingId = R.id.header;
        AppScreenHeader header = rootView.findViewById(missingId);
        if (header == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.progress;
        StatelessProgressPanel progressPanel = rootView.findViewById(missingId);
        if (progressPanel == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.content;
        FrameLayout content = rootView.findViewById(missingId);
        if (content == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.list;
        RecyclerView recyclerView = rootView.findViewById(missingId);
        if (recyclerView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.errorView;
        CustomStateTextView errorView = rootView.findViewById(missingId);
        if (errorView == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.button;
        CustomStateButton button = rootView.findViewById(missingId);
        if (button == null) {
            throw missing(rootView, missingId);
        }
        // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
        // otherwise, after all six children have been found.
        return new PaymentBasketsAddOperationFragmentBinding((LinearLayout) rootView, header,
                progressPanel, content, recyclerView, errorView, button);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        String resourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
