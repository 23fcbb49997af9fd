/*
 * Screen that inflates its layout and checks that five required views exist. It then injects its
 * fields and asks the messenger for the loyalty programs description text. The reply reaches
 * TextResourceCallback, which passes the text to showText. Any error passes null instead. showText
 * shows the HTML content when text exists; otherwise it hides the content and shows the empty-text
 * view. The progress panel is handed to CallbackFactory along with the callback.
 */
package ru.belnovia.dbo.client.android.ui.cashback;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.html.HtmlTextView;
import ru.belnovia.dbo.client.protocol.text.GetTextResourceRequest;
import ru.belnovia.dbo.client.protocol.text.TextResourceMto;
import ru.belnovia.dbo.client.protocol.text.TextResourceTypeMto;

import unnamed.CallbackFactory;
import unnamed.InjectionHelper;
import unnamed.LoyaltyProgramsInfoBinding;
import unnamed.Messenger;
import unnamed.RemoteErrorException;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

/**
 * Экран отображения контента из раздела "Кэшбэк".
 */
public class LoyaltyProgramsInfoActivity extends SecuredNavigationActivity {

    /**
     * Filled by InjectionHelper.injectInstance in onCreate. It is null until that call, so the
     * request can only be sent after injection.
     */
    @TypedExtraAnnotation
    private Messenger messenger;

    public LoyaltyProgramsInfoBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View view = getLayoutInflater().inflate(2131558588, null, false);
        // Holds the ID of the lookup in progress, so the exception at the end names the first
        // required view that is absent.
        int missingId = 2131362114;
        final HtmlTextView htmlText = (HtmlTextView) ViewFinder.findViewByIdRecursive(2131362114, view);
        if (htmlText != null) {
            missingId = 2131362115;
            final LinearLayout content = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362115, view);
            if (content != null) {
                missingId = 2131362167;
                final CustomStateTextView emptyText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362167, view);
                if (emptyText != null) {
                    missingId = 2131362249;
                    // The header is looked up only to check that it exists; it is not kept in the
                    // binding.
                    if ((AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view) != null) {
                        missingId = 2131362601;
                        final ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view);
                        if (progressPanel != null) {
                            final LinearLayout root = (LinearLayout) view;
                            // binding must be assigned before the request is sent, because
                            // showText reads screen.binding when the callback runs.
                            binding = new LoyaltyProgramsInfoBinding(root, htmlText, content, emptyText, progressPanel);
                            setContentView(root);

                            InjectionHelper.injectInstance(this, getClass(), this);

                            // CallbackFactory receives this activity, and the callback gets it
                            // back as its screen argument and casts it to
                            // LoyaltyProgramsInfoActivity.
                            messenger.sendWithDefaults(
                                    new GetTextResourceRequest(TextResourceTypeMto.LOYALTY_PROGRAMS_DESCRIPTION),
                                    CallbackFactory.create(new TextResourceCallback(), this, (ProgressPanel) binding.progressPanel)
                            );
                            return;
                        }
                    }
                }
            }
        }
        final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Static, so the screen is passed in explicitly. A null text means the empty state. For
     * example, with null the HTML is not set, content gets false and emptyText gets true.
     */
    public static void showText(LoyaltyProgramsInfoActivity screen, TextResourceMto text) {
        final boolean hasText = text != null;

        if (hasText) {
            ((HtmlTextView) screen.binding.htmlText).setHtml(text.getText());
        }

        // The two calls get opposite flags, so the content and the empty-text view always switch
        // in opposite directions.
        ViewUtils.setVisibleOrGone(hasText, (LinearLayout) screen.binding.content);
        ViewUtils.setVisibleOrGone(!hasText, (CustomStateTextView) screen.binding.emptyText);
    }

    public static final class TextResourceCallback extends AbstractWeakSendListener {

        @Override
        public final void onSuccess(Object screen, Object data) {
            // The data is cast to TextResourceMto; a null payload also ends in the empty state.
            LoyaltyProgramsInfoActivity.showText((LoyaltyProgramsInfoActivity) screen, (TextResourceMto) data);
        }

        @Override
        public final void onError(Object screen, Object request, Throwable throwable) {
            final LoyaltyProgramsInfoActivity activity = (LoyaltyProgramsInfoActivity) screen;
            final GetTextResourceRequest textRequest = (GetTextResourceRequest) request;
            final boolean remoteError = throwable instanceof RemoteErrorException;
            // Whatever the throwable, whether a RemoteErrorException or not, the screen falls back
            // to the empty-text state.
            LoyaltyProgramsInfoActivity.showText(activity, null);
        }
    }
}
