/*
 * Shows one card as a payment-system icon and masked number, and takes it through adding to Google
 * Pay. onCreate inflates and checks the layout, runs injection for the card, messenger,
 * application and result registry, and creates a presenter. That presenter reports progress,
 * errors and tokenization to PaymentListener and setup failures to ErrorListener. requestCardData
 * gives the presenter the card's id, payment system, last four digits and name. When a token comes
 * back, sendTokenizationCompleted sends it with the card id, and ResultCallback ends the screen
 * with RESULT_OK.
 */
package ru.belnovia.dbo.client.android.ui.product.card.googlepay;

import com.google.common.base.Preconditions;
import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.googlepay.GooglePayCardTokenizationCompletedRequest;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.HidableTextView;
import ru.belnovia.dbo.client.protocol.card.CardMto;

import unnamed.Action;
import unnamed.ActivityResultRegistry;
import unnamed.ActivityResultInject;
import unnamed.AddCardAction;
import unnamed.AlertDialogHelper;
import unnamed.AppInject;
import unnamed.BindingBuilder;
import unnamed.CallbackFactory;
import unnamed.CancelledHandler;
import unnamed.ClickHandler3;
import unnamed.AddCardToGooglePayActivityBinding;
import unnamed.ControlCallback;
import unnamed.Converter;
import unnamed.ExtraInject;
import unnamed.GooglePayCard;
import unnamed.GooglePayCardAction;
import unnamed.GooglePayCardRequester;
import unnamed.OperationError;
import unnamed.GooglePayApi;
import unnamed.IconMapper;
import unnamed.InjectionHelper;
import unnamed.OperationListener;
import unnamed.PaymentSystemConverter;
import unnamed.Messenger;
import unnamed.RemoteErrorHandler;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewFinder;
import unnamed.WalletErrorHandler;

public class AddCardToGooglePayActivity extends SecuredNavigationActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Annotated for injection and not assigned here; onCreate reads it only after injectInstance,
     * and requestCardData reads its id, number, payment system and name.
     */
    @ExtraInject
    private CardMto card;

    @TypedExtraAnnotation
    private Messenger messenger;

    @AppInject
    private AndroidApplication application;

    @ActivityResultInject
    private ActivityResultRegistry activityResultRegistry;

    public AddCardToGooglePayActivity() {
    }

    /**
     * Set in onCreate and public so the static requestCardData can reach it through the activity.
     */
    public GooglePayApi presenter;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the registry after the superclass call; the presenter received
        // this registry in setup.
        activityResultRegistry.dispatchResult(requestCode, resultCode, data);
    }

    /**
     * Holds the root layout, add button and progress panel; PaymentListener and
     * sendTokenizationCompleted use its panel.
     */
    public AddCardToGooglePayActivityBinding binding;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558546, null, false);
        // id is set to each view's ID before that view is looked up, so when a lookup returns null
        // the nesting falls through with id naming the first missing view. For example, if the add
        // button is found but the frame is not, id keeps the frame's ID and the exception below
        // reports it.
        int id = 2131361886;
        ImageView addButton = (ImageView) ViewFinder.findViewByIdRecursive(2131361886, view);
        if (addButton != null) {
            id = 2131361887;
            if ((FrameLayout) ViewFinder.findViewByIdRecursive(2131361887, view) != null) {
                id = 2131361988;
                if ((CustomStateTextView) ViewFinder.findViewByIdRecursive(2131361988, view) != null) {
                    id = 2131362051;
                    if ((RelativeLayout) ViewFinder.findViewByIdRecursive(2131362051, view) != null) {
                        id = 2131362242;
                        if ((HidableTextView) ViewFinder.findViewByIdRecursive(2131362242, view) != null) {
                            id = 2131362249;
                            if ((AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view) != null) {
                                id = me.zhanghai.android.materialprogressbar.R.id.info;
                                if ((LinearLayout) ViewFinder.findViewByIdRecursive(me.zhanghai.android.materialprogressbar.R.id.info, view) != null) {
                                    id = 2131362565;
                                    if ((ImageView) ViewFinder.findViewByIdRecursive(2131362565, view) != null) {
                                        id = 2131362601;
                                        ProgressPanel panel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view);
                                        if (panel != null) {
                                            id = 2131362774;
                                            if ((HidableTextView) ViewFinder.findViewByIdRecursive(2131362774, view) != null) {
                                                LinearLayout layout;
                                                // Only the root, add button and first progress panel
                                                // are kept; the other lookups just prove those views
                                                // exist.
                                                binding = new AddCardToGooglePayActivityBinding(layout = (LinearLayout) view, addButton, panel);
                                                setContentView(layout);
                                                // Injection runs after setContentView and before
                                                // anything reads card, application or
                                                // activityResultRegistry; moving the presenter lines
                                                // above it would use unset fields.
                                                InjectionHelper.injectInstance(this, getClass(), this);
                                                binding.addButton.setOnClickListener(new ClickHandler3(0, this));
                                                // The presenter gets this activity, a requester
                                                // wrapping the injected card, and ErrorListener,
                                                // which shows a message and closes the screen.
                                                presenter = application.createGooglePayPresenter(this, new GooglePayCardRequester(card), new ErrorListener());
                                                presenter.setup(activityResultRegistry);
                                                // State is restored only when the activity is
                                                // recreated, and only after setup has handed over
                                                // the registry.
                                                if (savedInstanceState != null) presenter.restoreState(savedInstanceState);
                                                presenter.addListener(new PaymentListener());

                                                // Each withConverter applies to the bind just before
                                                // it: the payment system shows its icon through
                                                // IconMapper and the number is masked.
                                                BindingBuilder builder = new BindingBuilder<>(this);
                                                builder.setBeanClass(CardMto.class);
                                                builder.bindViewProperty(2131362565, "paymentSystem");
                                                builder.setLastConverter(new IconMapper(IconMapper.DEFAULT));
                                                builder.bindViewProperty(2131361988, "number");
                                                builder.setLastConverter(new GooglePayCardNumberMasker());
                                                // reset pushes the injected card's values through
                                                // the two bindings, filling the icon and the masked
                                                // number.
                                                builder.createBinding().reset(card);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the ID left in id
        // into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The last four characters of the number go to the wallet card; for "1234567812345678" that is
     * "5678". A number shorter than four characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public static void requestCardData(final AddCardToGooglePayActivity activity) {
        final GooglePayApi presenter = activity.presenter;
        final CardMto card = activity.card;
        final String number = card.getNumber();
        presenter.provisionCard(new GooglePayCard(
                card.getId(),
                new PaymentSystemConverter(PaymentSystemConverter.paymentSystems).convert(card.getPaymentSystem()),
                number.substring(number.length() - 4),
                card.getName()));
    }

    /**
     * Sends the card id and the token from the presenter in one request; the callback is tied to
     * this activity and its progress panel, and ResultCallback closes the screen afterwards.
     */
    public static void sendTokenizationCompleted(final AddCardToGooglePayActivity activity, final GooglePayCard card, final String token) {
        activity.messenger.sendWithDefaults(new GooglePayCardTokenizationCompletedRequest(
                card.id,
                token),
                CallbackFactory.create(new ResultCallback(), activity, activity.binding.progressPanel));
    }

    /**
     * The dialog is shown before finish is called, so the message is raised while the activity is
     * still open.
     */
    public static void showErrorAndFinish(final AddCardToGooglePayActivity activity) {
        AlertDialogHelper.showMessage(activity, 2131886496);
        activity.finish();
    }


    /**
     * Maps each OperationError to the Action that handles it; every handler is built with this
     * mapper, which carries a reference to the enclosing activity.
     */
    public final class ErrorHandlerMapper implements Converter {

        public final AddCardToGooglePayActivity activity = AddCardToGooglePayActivity.this;

        /**
         * Five entries: cancelled, wallet error, remote error, tokenization error and hardware ID
         * not found; any other error has no handler.
         */
        public final HashMap<OperationError, Action> errorHandlers;

        public ErrorHandlerMapper() {
            HashMap<OperationError, Action> errorHandlers = new HashMap<>();
            Preconditions.checkNotNull(errorHandlers, "Map must not be null!");
            errorHandlers.put(OperationError.CANCELLED, new CancelledHandler(this));
            errorHandlers.put(OperationError.WALLET_ERROR, new WalletErrorHandler(0, this));
            errorHandlers.put(OperationError.REMOTE_ERROR, new RemoteErrorHandler(0, this));
            errorHandlers.put(OperationError.TOKENIZATION_ERROR, new GooglePayCardAction(this));
            errorHandlers.put(OperationError.HARDWARE_ID_NOT_FOUND, new AddCardAction(this));
            this.errorHandlers = errorHandlers;
        }

        /**
         * Input must be an OperationError or the cast throws ClassCastException; an error missing
         * from the map yields null.
         */
        @Override
        public final Object convert(final Object value) {
            OperationError error = (OperationError) value;
            return errorHandlers.get(error);
        }
    }


    /**
     * Passed to the presenter at creation; start shows the error message and closes the activity,
     * while stop does nothing.
     */
    public final class ErrorListener implements ControlCallback {

        @Override
        public final void start() {
            showErrorAndFinish(AddCardToGooglePayActivity.this);
        }

        @Override
        public final void stop() {

        }
    }


    /**
     * Keeps only the last four characters behind a dot mask, so "1234567890123456" is shown as
     * "•••• 3456". Input must be a String of at least four characters.
     */
    public static final class GooglePayCardNumberMasker implements Converter {

        @Override
        public final Object convert(final Object value) {
            String number = (String) value;
            return "•••• " + number.substring(number.length() - 4);
        }
    }


    /**
     * Finishes the activity with RESULT_OK once the tokenization-completed request ends; onSuccess
     * does nothing with its Void result.
     */
    public static final class ResultCallback extends AbstractWeakSendListener<AddCardToGooglePayActivity, GooglePayCardTokenizationCompletedRequest, Void> {

        @Override
        public final void onFinish(final AddCardToGooglePayActivity target, final boolean operationCancelled) {
            // onFinish does not check operationCancelled, so the caller gets RESULT_OK whether or
            // not the send was cancelled.
            target.setResult(RESULT_OK);
            target.finish();
        }

        @Override
        public final void onSuccess(final AddCardToGooglePayActivity target, final Void result) {

        }
    }


    /**
     * Registered on the presenter in onCreate; it ties presenter progress to the panel and
     * forwards errors and tokens.
     */
    public final class PaymentListener implements OperationListener {

        @Override
        public final void start() {
            binding.progressPanel.show();
        }

        @Override
        public final void stop() {
            binding.progressPanel.hide();
        }

        /**
         * A new mapper is built on each error and its action is run at once; a null action for an
         * unmapped error would fail on execute.
         */
        @Override
        public final void onError(final OperationError error) {
            ((Action) new ErrorHandlerMapper().convert(error)).execute();
        }

        @Override
        public final void onCardTokenized(final GooglePayCard card, final String token) {
            // The token is forwarded to the server together with the tokenized card's id.
            sendTokenizationCompleted(AddCardToGooglePayActivity.this, card, token);
        }
    }
}
