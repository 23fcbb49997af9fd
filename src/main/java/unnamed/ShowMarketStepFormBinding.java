/*
 * Inflates show_market_step_form, adds it to parent, then binds its error text view and its button
 * panel, passing the panel's own views to ButtonPanelBinding.bind. A missing view fails with a
 * NullPointerException naming the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.operation.ui.IndicatorErrorTextView;

/**
 * Привязка разметки show_market_step_form: сообщения шага и панель с кнопкой перехода в магазин
 * приложений.
 */
public final class ShowMarketStepFormBinding {

    public final LinearLayout root;

    public final IndicatorErrorTextView errorView;

    public final ButtonPanelBinding buttonPanel;

    public ShowMarketStepFormBinding(LinearLayout root, IndicatorErrorTextView errorView, ButtonPanelBinding buttonPanel) {
        this.root = root;
        this.errorView = errorView;
        this.buttonPanel = buttonPanel;
    }

    /**
     * Inflates the layout into parent (attached); the views are looked up in the inflated root.
     */
    public static ShowMarketStepFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is inflated detached and then added by hand, so rootView is the layout root;
        // parent must be non-null.
        View rootView = inflater.inflate(R.layout.show_market_step_form, parent, false);
        parent.addView(rootView);
        // missingId follows the lookup, so the message names errorView or buttonPanel, whichever
        // is missing first.
        int missingId = R.id.errorView;
        IndicatorErrorTextView errorView = rootView.findViewById(missingId);
        if (errorView != null) {
            missingId = R.id.buttonPanel;
            View buttonPanel = rootView.findViewById(missingId);
            if (buttonPanel != null) {
                // The root must be a LinearLayout for this cast. The panel's own views are checked
                // inside ButtonPanelBinding.bind.
                return new ShowMarketStepFormBinding((LinearLayout) rootView, errorView, ButtonPanelBinding.bind(buttonPanel));
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
