/*
 * Typed view binding for the error layout: bind looks up the child views by id and fails at once
 * with the missing view's resource name.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.R;

/**
 * Привязка разметки error_layout: прокручиваемый текст ошибки и кнопка повтора.
 */
public final class ErrorLayoutBinding {

    /**
     * The layout's root, which getRoot returns.
     */
    public final ScrollView errorScroll;

    public final TextView errorText;

    public final Button retryButton;

    public ErrorLayoutBinding(ScrollView errorScroll, TextView errorText, Button retryButton) {
        this.errorScroll = errorScroll;
        this.errorText = errorText;
        this.retryButton = retryButton;
    }

    public ScrollView getRoot() {
        return errorScroll;
    }

    /**
     * The root of the included layout is the scroll view itself; the exception names the first
     * view that is missing.
     */
    public static ErrorLayoutBinding bind(View rootView) {
        // missingId always holds the id of the lookup in progress, so the exception below names
        // the first view that was not found.
        int missingId = R.id.errorText;
        TextView errorText = rootView.findViewById(missingId);
        if (errorText != null) {
            missingId = R.id.retryButton;
            Button retryButton = rootView.findViewById(missingId);
            if (retryButton != null) {
                // The root view must be a ScrollView, or this cast throws ClassCastException.
                return new ErrorLayoutBinding((ScrollView) rootView, errorText, retryButton);
            }
        }
        // Reached when either lookup returns null. For example, if errorText is present but
        // retryButton is not, the message names retryButton.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
