/*
 * Holds the typed views of the auto-payment details layout. inflate creates the layout detached,
 * adds it to the parent only when asked, then hands it to bind. bind looks up each required child
 * by id in a fixed order and fails fast with a NullPointerException naming the first one absent.
 * The root itself is cast to LinearLayout, so the layout's top element must be one. Fields are
 * final and set once, so a binding always refers to the view tree it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.StatelessProgressPanel;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Привязка разметки автоплатежа: заголовок с действиями, поля автоплатежа, текст ошибки, панель
 * загрузки и обновление жестом.
 */
public final class AutoPaymentDetailsFragmentBinding {

    public final LinearLayout root;

    public final AppScreenHeader header;

    public final ImageView actions;

    public final StatelessProgressPanel progressPanel;

    public final SwipeRefreshLayout refresh;

    public final LinearLayout content;

    public final CustomStateTextView errorText;

    public AutoPaymentDetailsFragmentBinding(LinearLayout root, AppScreenHeader header,
            ImageView actions, StatelessProgressPanel progressPanel, SwipeRefreshLayout refresh,
            LinearLayout content, CustomStateTextView errorText) {
        this.root = root;
        this.header = header;
        this.actions = actions;
        this.progressPanel = progressPanel;
        this.refresh = refresh;
        this.content = content;
        this.errorText = errorText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AutoPaymentDetailsFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container; the caller adds
        // getRoot() where it belongs.
        return inflate(inflater, null, false);
    }

    public static AutoPaymentDetailsFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent; the parent still supplies layout params, and the view is then added by hand.
        View view = inflater.inflate(R.layout.auto_payment_details_fragment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static AutoPaymentDetailsFragmentBinding bind(View rootView) {
        // missingId is set again before each lookup, so the shared failure path reports whichever
        // id was being searched.
        int missingId;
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
        StatelessProgressPanel progressPanel = rootView.findViewById(missingId);
        if (progressPanel == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.refresh;
        SwipeRefreshLayout refresh = rootView.findViewById(missingId);
        if (refresh == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.content;
        LinearLayout content = rootView.findViewById(missingId);
        if (content == null) {
            throw missing(rootView, missingId);
        }
        missingId = R.id.errorText;
        CustomStateTextView errorText = rootView.findViewById(missingId);
        if (errorText == null) {
            throw missing(rootView, missingId);
        }
        // The order of the checks only decides which id is reported; this cast throws
        // ClassCastException if the root is not a LinearLayout.
        return new AutoPaymentDetailsFragmentBinding((LinearLayout) rootView, header, actions,
                progressPanel, refresh, content, errorText);
    }

    private static NullPointerException missing(View rootView, int missingId) {
        // getResourceName gives the full package:type/entry form, so a missing refresh view is
        // reported as its package followed by :id/refresh.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // Returned rather than thrown, so each caller writes throw missing(...) and the compiler
        // sees that branch end.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
