/*
 * Shows one payment card's details screen and connects the card to three device wallets. Loading
 * is a chain of messenger requests, each answered by a static callback that calls back into the
 * activity. loadProduct fetches the card, showCard fetches its metadata, and showProductMetadata
 * builds the action list. Then either Google Pay tokens or Samsung Pay card ids are fetched; the
 * Samsung Pay ids lead on to Mir Pay token references and then to updateView. Shared state lives
 * in state (metadata, actions, loaded flag) and paymentState (wallet statuses). Wallet-specific
 * placeholder actions in state.actions are replaced in place once the matching wallet reports in.
 */
package ru.belnovia.dbo.client.android.ui.product.card;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.googlepay.GooglePayTokenReferenceMto;
import com.welrotec.dbo.client.protocol.googlepay.GooglePayTokenReferencesRequest;
import com.welrotec.dbo.client.protocol.googlepay.GooglePayTokenReferencesResponse;
import com.welrotec.dbo.client.protocol.mirpay.MirPayCardRegistrationCompletedRequest;
import com.welrotec.dbo.client.protocol.mirpay.MirPayTokenReferenceMto;
import com.welrotec.dbo.client.protocol.mirpay.MirPayTokenReferencesRequest;
import com.welrotec.dbo.client.protocol.mirpay.MirPayTokenReferencesResponse;
import com.welrotec.dbo.client.protocol.samsungpay.SamsungPayCardIdsRequest;
import com.welrotec.dbo.client.protocol.samsungpay.SamsungPayCardIdsResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.product.ProductActionsTab;
import ru.belnovia.dbo.client.android.ui.product.actions.ClientAction;
import ru.belnovia.dbo.client.android.ui.product.details.ProductMessage;
import ru.belnovia.dbo.client.android.ui.product.details.ProductMetadataView;
import ru.belnovia.dbo.client.android.ui.product.details.attribute.ProductAttribute;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.SimpleTabLayout;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;
import ru.belnovia.dbo.client.protocol.product.GetProductMetadataRequest;
import ru.belnovia.dbo.client.protocol.product.GetProductRequest;
import ru.belnovia.dbo.client.protocol.product.ProductAttributeMto;
import ru.belnovia.dbo.client.protocol.product.ProductMessageMto;
import ru.belnovia.dbo.client.protocol.product.ProductMetadataMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;
import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;

import unnamed.Action;
import unnamed.ActivityResultInject;
import unnamed.ActivityResultRegistry;
import unnamed.AppInject;
import unnamed.AttributeStyle;
import unnamed.CallbackFactory;
import unnamed.CancelledAction;
import unnamed.CardDetailsState;
import unnamed.CardDetailsActivityBinding;
import unnamed.CardType;
import unnamed.CardTypeMapper;
import unnamed.ClickAction;
import unnamed.ClientActionRouter;
import unnamed.ControlCallback;
import unnamed.Converter;
import unnamed.ErrorAction;
import unnamed.GooglePayAction;
import unnamed.GooglePayCard;
import unnamed.GooglePayCardRequester;
import unnamed.GooglePayClientAction;
import unnamed.GooglePayManager;
import unnamed.GooglePayResultListener;
import unnamed.GooglePayToken;
import unnamed.Inject;
import unnamed.TypedExtraAnnotation;
import unnamed.InjectionHelper;
import unnamed.MPayCardReference;
import unnamed.MPayWalletOperations;
import unnamed.MirPayAction;
import unnamed.MirPayBankManager;
import unnamed.MirPayCardStatus;
import unnamed.MirPayClientAction;
import unnamed.MirPayCompletionListener;
import unnamed.MirPayErrorHandler;
import unnamed.MirPayManager;
import unnamed.MirPayStatus;
import unnamed.MirPayTokenReference;
import unnamed.OnActivityResult;
import unnamed.PayErrorCode;
import unnamed.PaymentState;
import unnamed.PaymentSystem;
import unnamed.PaymentSystemConverter;
import unnamed.PcdProvider;
import unnamed.PinBinding;
import unnamed.RemoteErrorException;
import unnamed.Messenger;
import unnamed.SPayTokenReference;
import unnamed.SamsungPayAction;
import unnamed.ScreenRefreshListener;
import unnamed.SamsungPayClient;
import unnamed.SamsungPayClientAction;
import unnamed.SamsungPayContext;
import unnamed.SamsungPayStatus;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public class CardDetailsActivity extends SecuredNavigationActivity {

    /**
     * Used as zero in two places: as the length of the empty MTO arrays that seed and reset the
     * metadata, and as the index handed to ScreenRefreshListener.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Public so the static helpers and static callback classes can reach the binding, wallet
     * managers and screen state, since they get the activity only as a parameter.
     */
    public CardDetailsActivityBinding binding;
    public GooglePayManager googlePayManager;
    public SamsungPayClient samsungPayManager;
    public MirPayManager mirPayManager;
    /**
     * Holds metadata, the converted action list and the loaded flag. onCreate seeds it with empty
     * arrays and an empty ArrayList, so updateView works before any reply arrives.
     */
    public CardDetailsState state;
    /**
     * Holds the latest Mir Pay and Samsung Pay statuses. While a status is null, updateView adds
     * no row for that wallet.
     */
    public PaymentState paymentState;
    @ActivityResultInject private ActivityResultRegistry activityResultRegistry;
    @AppInject private AndroidApplication application;
    /**
     * If a card is already present in onCreate it is shown at once; otherwise it is fetched by
     * cardId. showCard later overwrites both fields.
     */
    @Inject private CardMto card;
    @Inject private String cardId;
    @TypedExtraAnnotation private Messenger messenger;

    /**
     * When the Mir Pay manager is available, it loads the card's tokens and reports back through
     * MirPayListener. Otherwise updateView runs here directly, because on that path no listener is
     * handed over. An empty list, as sent by the error callback, still goes to the manager.
     */
    public static void applyMirPayTokens(CardDetailsActivity target, List<MirPayTokenReferenceMto> response) {
        if (target.mirPayManager.isAvailable()) {
            MirPayManager mirPayManager = target.mirPayManager;
            MPayCardReference cardReference = new MPayCardReference(target.card.getId());
            MirPayListener listener = target.new MirPayListener();

            // Wraps each server token reference string in the manager's own type and keeps the
            // server's order.
            ArrayList<MirPayTokenReference> tokens = new ArrayList<>();
            for (MirPayTokenReferenceMto mto : response) {
                tokens.add(new MirPayTokenReference(mto.getTokenReference()));
            }
            mirPayManager.loadCardTokens(cardReference, tokens, listener);
        } else {
            target.updateView();
        }
    }

    /**
     * Works in two modes. A non-null status is stored for updateView to show as a wallet row. A
     * null status, sent by MirPayListener.onCompleted, turns each MirPayClientAction placeholder
     * in state.actions into a MirPayAction bound to the manager, this card, a PcdProvider and an
     * error listener. Either way the view is redrawn at the end.
     */
    public static void applyMirPayState(CardDetailsActivity target, MirPayStatus mirPayStatus) {
        if (mirPayStatus != null) {
            target.paymentState.mirPayStatus = mirPayStatus;
        } else {

            // The cast relies on state.actions being a mutable list, because listIterator.set
            // below writes into it.
            List<ClientAction> actions = (List<ClientAction>) target.state.actions;
            MirPayManager operations = target.mirPayManager;
            MPayCardReference cardReference = new MPayCardReference(target.card.getId());
            PcdProvider pcdProvider = new PcdProvider();
            // Runs the same injection helper on the new provider that onCreate runs on the
            // activity, before the provider is handed to the actions.
            InjectionHelper.injectInstance(pcdProvider, PcdProvider.class, pcdProvider);
            MirPayErrorListener mirPayErrorListener = target.new MirPayErrorListener();

            // Each check throws if its value is null. Only operations depends on earlier setup,
            // since it is assigned in onCreate.
            Intrinsics.checkNotNull(pcdProvider, "Pcd Provider must be not null");
            Intrinsics.checkNotNull(operations, "Mir Pay Manager must be not null");
            Intrinsics.checkNotNull(mirPayErrorListener, "Listener must be not null");
            Intrinsics.checkNotNull(cardReference, "Card must be not null");

            // Items are replaced by position, so the actions keep the order the server sent. Other
            // action types are left as they are.
            ListIterator<ClientAction> listIterator = actions.listIterator();
            while (listIterator.hasNext()) {
                ClientAction nextAction = listIterator.next();
                if(nextAction instanceof MirPayClientAction) {
                    MirPayAction mirAction;
                    mirAction = new MirPayAction(operations, cardReference, pcdProvider, mirPayErrorListener,
                            nextAction.getClientAction());
                    listIterator.set(mirAction);
                }
            }
        }

        target.updateView();
    }

    /**
     * Without a card nothing can be matched, so the product is reloaded and no request goes out.
     * With a card, a non-null status is stored. A null status with applyActions true swaps
     * SamsungPayClientAction placeholders for SamsungPayAction objects, and a null status with
     * applyActions false changes nothing. In all three card cases the Samsung Pay card ids are
     * then requested.
     */
    public static void applySamsungPayState(CardDetailsActivity target, SamsungPayStatus samsungPayStatus,
        boolean applyActions) {

        if (target.card == null) {
            target.loadProduct();
            return;
        } else if (samsungPayStatus != null) {
            target.paymentState.samsungPayStatus = samsungPayStatus;
        } else if (applyActions) {
            CardDetailsState state = target.state;
            SamsungPayContext context = new SamsungPayContext(target);
            CardMto card = target.card;
            Intrinsics.checkNotNull(context, "Context must be not null");
            Intrinsics.checkNotNull(card, "Card must be not null");

            ListIterator<ClientAction> listIterator = ((List<ClientAction>) state.actions).listIterator();
            while (listIterator.hasNext()) {
                ClientAction nextAction = listIterator.next();
                if (nextAction instanceof SamsungPayClientAction) {
                    listIterator.set(new SamsungPayAction(nextAction.getClientActionMto(), context, card));
                }
            }
        }

        // The reply goes to SamsungPayCardIdsCallback, which calls applySamsungPayCardIds with the
        // ids, or with an empty list on error.
        SamsungPayCardIdsRequest request = new SamsungPayCardIdsRequest(target.card.getId());
        target.messenger.sendWithDefaults(request, CallbackFactory.create(new SamsungPayCardIdsCallback(), target));
    }

    /**
     * Converts the card's payment system and type with the shared converter tables and throws if
     * either result, or the card id, is null. It then asks for the card's Mir Pay token
     * references; the reply reaches applyMirPayTokens through MirPayTokenReferencesCallback.
     * target.card is read without a null check, so it must be set.
     */
    public static void applySamsungPayCardIds(CardDetailsActivity target, List<String> cardIds) {
        SamsungPayClient samsungPayManager = target.samsungPayManager;
        CardMto card = target.card;
        String referenceId = card.getId();
        PaymentSystem paymentSystem = new PaymentSystemConverter(PaymentSystemConverter.paymentSystems)
                .convert(card.getPaymentSystem());
        CardType type = new CardTypeMapper(CardTypeMapper.CARD_TYPE_MAPPER)
                .convert(card.getType());
        Intrinsics.checkNotNullParameter(referenceId, "referenceId");
        Intrinsics.checkNotNullParameter(paymentSystem, "paymentSystem");
        Intrinsics.checkNotNullParameter(type, "type");

        ArrayList<SPayTokenReference> ids = new ArrayList<>();
        for (String cardId : cardIds) {
            ids.add(new SPayTokenReference(cardId));
        }

        MirPayTokenReferencesRequest request = new MirPayTokenReferencesRequest(target.card.getId());
        target.messenger.sendWithDefaults(request, CallbackFactory.create(new MirPayTokenReferencesCallback(), target));
    }

    /**
     * When Google Pay is unavailable this does nothing, and no updateView follows from here.
     * Otherwise it describes the card to the manager and hands over the known token references;
     * GooglePayListener receives onCardMissing.
     */
    public static void applyGooglePayTokens(CardDetailsActivity target, List<GooglePayTokenReferenceMto> list) {
        if (target.googlePayManager.isAvailable()) {
            GooglePayManager googlePayManager = target.googlePayManager;
            CardMto cardMto = target.card;
            // The third argument is the last four characters of the card number:
            // "1111222233334444" gives "4444". A number shorter than four characters makes
            // substring throw StringIndexOutOfBoundsException.
            GooglePayCard googlePayCard = new GooglePayCard(
                cardMto.getId(),
                new PaymentSystemConverter(PaymentSystemConverter.paymentSystems).convert(cardMto.getPaymentSystem()),
                cardMto.getNumber().substring(cardMto.getNumber().length() - 4),
                cardMto.getName());

            ArrayList<GooglePayToken> tokens = new ArrayList<>();
            for (GooglePayTokenReferenceMto reference: list) {
                tokens.add(new GooglePayToken(reference.getTokenReference()));
            }
            googlePayManager.tokenize(googlePayCard, tokens, target.new GooglePayListener());
        }
    }

    /**
     * Tells the server that a Mir Pay registration finished, sending the card's reference id and
     * the token reference. CardRefreshCallback reloads the card when the request finishes, and the
     * progress panel is passed along with it.
     */
    public static void completeMirPayRegistration(CardDetailsActivity target, MPayCardReference cardReference, String s) {
        MirPayCardRegistrationCompletedRequest mirPayCardRegistrationCompletedRequest =
                new MirPayCardRegistrationCompletedRequest(cardReference.referenceId, s);
        target.messenger.sendWithDefaults(
                mirPayCardRegistrationCompletedRequest,
                CallbackFactory.create(new CardRefreshCallback(), target, target.binding.progressPanel));
    }

    /**
     * Returns the injected or loaded card; this is null until one arrives.
     */
    public static CardMto getCard(CardDetailsActivity target) {
        return target.card;
    }

    /**
     * Declared for value 2 and RESULT_OK in the annotation. Like the value 1 handler below, it
     * only reloads the card so the screen reflects the change.
     */
    @OnActivityResult(resultCode = Activity.RESULT_OK, value = 2)
    private void onAddCardResult(Intent data) {
        loadProduct();
    }

    @OnActivityResult(resultCode = Activity.RESULT_OK, value = 1)
    private void onEditCardResult(Intent data) {
        loadProduct();
    }

    /**
     * Stores the card, null included. For a real card it syncs cardId so later reloads fetch the
     * same product, resets the card view and requests the metadata, whose reply reaches
     * showProductMetadata. The final call shows the card content for a card, and hides it behind
     * the status text for null.
     */
    public final void showCard(CardMto response) {
        this.card = response;
        if (response != null) {
            cardId = response.getId();
            binding.cardView.binder.reset(response);
            Messenger messenger = this.messenger;

            GetProductMetadataRequest request = new GetProductMetadataRequest(
                    new ProductReferenceMto(response.getId(), ProductTypeMto.CARD));
            ProductMetadataCallback callback = new ProductMetadataCallback();
            CardDetailsActivityBinding binding = this.binding;
            messenger.sendWithDefaults(request, CallbackFactory.create(callback, this, binding.progressPanel, binding.refreshLayout));
        }
        setStatusText(2131886278, response != null);
    }

    /**
     * Gets success true on a real reply, and false with empty arrays on errors or after a Mir Pay
     * registration. It rebuilds state.actions with one ClientAction per MTO via
     * ClientActionRouter, then starts the wallet chain: Google Pay tokens if that manager is
     * available, otherwise Samsung Pay card ids. It does not redraw itself; updateView is called
     * from the Mir Pay steps.
     */
    public final void showProductMetadata(ProductMetadataMto response, boolean success) {
        CardDetailsState state = this.state;
        state.loaded = success;
        state.metadata = response;
        ClientActionRouter converter = new ClientActionRouter(this);
        Intrinsics.checkNotNull(converter, "item converter must be not null!");
        List<ClientActionMto> actionMtos = Arrays.asList(response.getActions());
        // Must stay an ArrayList, because updateView casts state.actions to ArrayList and the
        // wallet steps replace its items in place.
        ArrayList<ClientAction> actions = new ArrayList<>();
        for (ClientActionMto mto : actionMtos) {
            actions.add(converter.convert(mto));
        }
        state.actions = actions;
        if(googlePayManager.isAvailable()) {
            loadGooglePayTokens();
        } else {
            // Reads card without a null check, so this branch needs a card already loaded.
            SamsungPayCardIdsRequest request = new SamsungPayCardIdsRequest(card.getId());
            messenger.sendWithDefaults(request, CallbackFactory.create(new SamsungPayCardIdsCallback(), this));
        }
    }

    /**
     * Redraws the action list and the details tab from state and paymentState. Server attributes
     * come first, followed by at most one Mir Pay row and one Samsung Pay row. Each wallet row is
     * added only when its status is set, and the Samsung Pay row also needs isActive. The loaded
     * flag decides which of two views is shown.
     */
    public final void updateView() {
        binding.productActions.updateItems((ArrayList<ClientAction>) state.actions, state.loaded);

        CardDetailsTab tab = binding.detailsTab;
        ProductMetadataMto metadata = (ProductMetadataMto) state.metadata;
        // The local names shadow the fields: state here is the PaymentState, and below, binding is
        // the tab's PinBinding. this.state still gives the loaded flag.
        PaymentState state = this.paymentState;
        boolean isLoaded = this.state.loaded;

        PinBinding binding = tab.binding;
        ProductMetadataView metadataView = (ProductMetadataView) binding.second;

        List<ProductMessage> messages = tab.messageConverter.convert(Arrays.asList(metadata.getMessages()));
        List<ProductAttributeMto> productAttributeMtos = Arrays.asList(metadata.getAttributes());
        ArrayList<ProductAttribute> attributes = new ArrayList<>();
        attributes.addAll(tab.attributeConverter.convert(productAttributeMtos));

        ArrayList<ProductAttribute> paymentSystemAttributes = new ArrayList<>();
        MirPayStatus mirPayStatus = (MirPayStatus) state.mirPayStatus;
        if (mirPayStatus != null) {
            String key = tab.getContext().getString(2131886640);
            String value = tab.getContext().getString(2131886641);
            paymentSystemAttributes.add(new ProductAttribute(key, value, AttributeStyle.REGULAR, null, Integer.valueOf(2131231077), null));
        }

        MirPayCardStatus samsungPayStatus = (MirPayCardStatus) state.samsungPayStatus;
        if (samsungPayStatus != null && samsungPayStatus.isActive()) {
            String key = tab.getContext().getString(2131886489);
            String value;
            // isRegistered decides which of two strings becomes the Samsung Pay row's value.
            if (samsungPayStatus.isRegistered()) {
                value = tab.getContext().getString(2131886494);
            } else {
                value = tab.getContext().getString(2131886493);
            }
            int resColor = 2131230985;
            paymentSystemAttributes.add(new ProductAttribute(key, value, AttributeStyle.REGULAR, null, Integer.valueOf(resColor), null));
        }

        // Wallet rows are appended after the server attributes, so they always appear last.
        attributes.addAll(paymentSystemAttributes);

        metadataView.updateLists((ArrayList<ProductMessage>) messages, (ArrayList<ProductAttribute>) attributes);

        // Exactly one of the two views is visible: the status text (first) until loaded is true,
        // and the metadata view (second) after that.
        ViewUtils.setVisibleOrGone(!isLoaded, (CustomStateTextView) binding.first);
        ViewUtils.setVisibleOrGone(isLoaded, (ProductMetadataView) binding.second);
    }

    /**
     * Asks for the card's Google Pay token references. GooglePayTokensCallback passes them, or an
     * empty list on error, to applyGooglePayTokens. card must be set.
     */
    public final void loadGooglePayTokens() {
        GooglePayTokensCallback callback = new GooglePayTokensCallback();
        messenger.sendWithDefaults(new GooglePayTokenReferencesRequest(card.getId()), CallbackFactory.create(callback, this));
    }

    /**
     * true shows the card content and hides the status text, and false does the reverse. The text
     * is set in both cases; for example, showCard(null) passes false and leaves only the status
     * text visible.
     */
    public final void setStatusText(int resId, boolean isProcessing) {
        ViewUtils.setVisibleOrGone(isProcessing, this.binding.cardContent);
        ViewUtils.setVisibleOrGone(!isProcessing, this.binding.statusText);
        this.binding.statusText.setText(resId);
    }

    /**
     * Fetches the card by cardId. ProductCallback then calls showCard on success, or shows a
     * status text on error. It is used whenever card is missing, after activity results and after
     * a Mir Pay registration.
     */
    public final void loadProduct() {
        Messenger messenger = this.messenger;

        GetProductRequest request = new GetProductRequest(new ProductReferenceMto(cardId, ProductTypeMto.CARD));
        ProductCallback callback = new ProductCallback();
        CardDetailsActivityBinding binding = this.binding;
        messenger.sendWithDefaults(request, CallbackFactory.create(callback, this, binding.progressPanel, binding.refreshLayout));
    }

    /**
     * Forwards every result to the registry that both wallet managers were set up with in
     * onCreate.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        activityResultRegistry.dispatchResult(requestCode, resultCode, data);
    }

    /**
     * Order matters here. The binding is built first. Injection must come before application,
     * card, cardId or messenger are read. state, paymentState and the three managers must exist
     * before showCard or loadProduct starts the request chain, because the callbacks read them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. The root is cast to LinearLayout below, so the layout's root
        // must be one.
        View inflate = getLayoutInflater().inflate(2131558461, null, false);

        int id = R.id.actionsTab;
        ProductActionsTab productActionsTab = (ProductActionsTab) ViewFinder.findViewByIdRecursive(id, inflate);

        // Each required view is looked up in turn. A missing view throws a NullPointerException
        // naming its resource before the binding is built.
        if (productActionsTab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        id = R.id.cardView;
        CardView cardView = (CardView) ViewFinder.findViewByIdRecursive(id, inflate);

        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        id = R.id.card_view_expand_button;
        ImageView imageView = (ImageView) ViewFinder.findViewByIdRecursive(id, inflate);

        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        id = R.id.cardContent;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(id, inflate);

        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        id = R.id.statusText;
        CustomStateTextView statusText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(id, inflate);

        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        id = R.id.detailsTab;
        CardDetailsTab cardDetailsTab = (CardDetailsTab) ViewFinder.findViewByIdRecursive(id, inflate);

        if (cardDetailsTab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        id = R.id.header;
        AppScreenHeader appScreenHeader = (AppScreenHeader) ViewFinder.findViewByIdRecursive(id, inflate);

        if (appScreenHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        id = R.id.progressPanel;
        ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(id, inflate);

        if (progressPanel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        id = R.id.refresh_listener;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(id, inflate);

        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        id = R.id.tabs;
        SimpleTabLayout simpleTabLayout = (SimpleTabLayout) ViewFinder.findViewByIdRecursive(id, inflate);

        if (simpleTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        id = R.id.tabAdditionalActionsTabContent;
        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findViewByIdRecursive(id, inflate);

        if (linearLayout2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }

        LinearLayout linearLayout3 = (LinearLayout) inflate;
        binding = new CardDetailsActivityBinding(linearLayout3, productActionsTab, cardView, imageView, linearLayout, statusText, cardDetailsTab, appScreenHeader, progressPanel, swipeRefreshLayout, linearLayout2);

        setContentView(linearLayout3);
        // Injection runs here, after the content view is set and before application is first read
        // on the lines below.
        InjectionHelper.injectInstance(this, getClass(), this);

        binding.header.setActions(binding.actionsLayout);
        binding.refreshLayout.setOnRefreshListener(new ScreenRefreshListener(this, DEFAULT_INDEX));
        binding.cardImage.setOnClickListener(new ClickAction(2));

        CardDetailsState state = new CardDetailsState();
        // Empty arrays (length DEFAULT_INDEX, which is zero) and an empty list let updateView and
        // the action tab render before any reply arrives.
        state.metadata = new ProductMetadataMto(new ClientActionMto[DEFAULT_INDEX], new ProductAttributeMto[DEFAULT_INDEX], new ProductMessageMto[DEFAULT_INDEX]);
        state.actions = new ArrayList<>();
        this.state = state;

        paymentState = new PaymentState();
        // The service id comes from configuration and falls back to "stubServiceId" when the
        // property is absent.
        samsungPayManager = new SamsungPayClient(this, application.getConfiguration()
                .properties.getProperty("samsungPayServiceId", "stubServiceId"));

        // Chosen by configuration, where isMirPayAvailable defaults to true and mirPayStub to
        // false. Available and stubbed gives MPayWalletOperations(true). Available and not stubbed
        // gives MirPayBankManager with the mirPayBankId property. Unavailable gives
        // MPayWalletOperations(false).
        MirPayManager cardOperations;
        AndroidApplication application = this.application;
        // Boolean.valueOf(String) is true only for "true" in any letter case, so a value such as
        // "yes" or "1" counts as false.
        if (Boolean.valueOf(application.configuration.properties.getProperty("isMirPayAvailable", Boolean.TRUE.toString()))) {
            if (Boolean.valueOf(application.configuration.properties.getProperty("mirPayStub", Boolean.FALSE.toString()))) {
                cardOperations = new MPayWalletOperations(true);
            } else {
                cardOperations = new MirPayBankManager(this, application.configuration.properties.getProperty("mirPayBankId", ""));
            }
        } else {
            cardOperations = new MPayWalletOperations(false);
        }

        this.mirPayManager = cardOperations;
        // Both wallet managers get the same result registry that onActivityResult dispatches into.
        this.mirPayManager.setup(this.activityResultRegistry);

        // The application builds the Google Pay manager. SamsungPayListener is passed as its
        // control callback, so start and stop on that callback run the Samsung Pay step or a token
        // reload.
        googlePayManager = (GooglePayManager) this.application.createGooglePayPresenter(this, new GooglePayCardRequester(null), new SamsungPayListener());
        googlePayManager.setup(this.activityResultRegistry);

        // Restores pending wallet state when the activity is recreated from a saved bundle.
        if (savedInstanceState != null) {
            googlePayManager.restoreState(savedInstanceState);
            mirPayManager.onRestoreInstanceState(savedInstanceState);
        }
        // A card that is already present is shown at once; otherwise it is fetched by cardId.
        CardMto card = this.card;
        if (card == null) {
            loadProduct();
        } else {
            showCard(card);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        googlePayManager.restoreState(savedInstanceState);
        mirPayManager.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Each return to the foreground reloads the card if it is still missing; otherwise it
     * refreshes the Google Pay tokens.
     */
    @Override
    public final void onResume() {
        super.onResume();
        CardMto card = this.card;
        if (card == null) {
            loadProduct();
            return;
        } else {
            loadGooglePayTokens();
        }
    }

    /**
     * Lets both wallet managers keep their pending state across recreation; onCreate and
     * onRestoreInstanceState read it back.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        googlePayManager.saveState(bundle);
        mirPayManager.onSaveInstanceState(bundle);
    }

    /**
     * Maps a wallet error code to an action. CANCELLED gives CancelledAction and every other code
     * gives ErrorAction, both built with 1 and this activity.
     */
    public final class ErrorActionMapper implements Converter<PayErrorCode, Action> {
        @Override
        public Action convert(PayErrorCode payErrorCode) {
            return payErrorCode == PayErrorCode.CANCELLED ? new CancelledAction(1, CardDetailsActivity.this) : new ErrorAction(1, CardDetailsActivity.this);
        }
    }

    /**
     * Receives Google Pay results for this card. onCardMissing swaps each GooglePayClientAction
     * placeholder for a GooglePayAction bound to the activity and the card.
     */
    public final class GooglePayListener implements GooglePayResultListener {
        @Override
        public void onCardMissing() {
            // Same in-place swap as the Mir Pay and Samsung Pay actions.
            ListIterator<ClientAction> listIterator = ((List<ClientAction>) state.actions).listIterator();
            while (listIterator.hasNext()) {
                ClientAction nextAction = listIterator.next();
                if (nextAction instanceof GooglePayClientAction) {
                    listIterator.set(new GooglePayAction(nextAction.getClientActionMto(), CardDetailsActivity.this, card));
                }
            }
        }
    }

    /**
     * Reply handler for the Mir Pay registration request. onSuccess only casts the Void reply.
     */
    public static final class CardRefreshCallback extends AbstractWeakSendListener {
        @Override
        public void onSuccess(Object target, Object response) {
            CardDetailsActivity activity = (CardDetailsActivity) target;
            Void result = (Void) response;
        }

        /**
         * The success flag is not consulted. loadProduct refetches the card, and
         * showProductMetadata with empty arrays and false clears the old actions and marks the
         * screen not loaded until new metadata arrives.
         */
        @Override
        public void onFinish(Object target, boolean success) {
            CardDetailsActivity activity = (CardDetailsActivity) target;
            int defaultIndex = DEFAULT_INDEX;
            activity.loadProduct();
            activity.showProductMetadata(new ProductMetadataMto(new ClientActionMto[0],
                    new ProductAttributeMto[0],
                    new ProductMessageMto[0]),
                    false);
        }
    }

    /**
     * Handles GetProductRequest replies. On error, the card content is hidden behind a status
     * text.
     */
    public static final class ProductCallback extends AbstractWeakSendListener {
        @Override
        public void onError(Object target, Object request, Throwable throwable) {
            CardDetailsActivity activity = (CardDetailsActivity) target;
            GetProductRequest productRequest = (GetProductRequest) request;
            boolean isRemoteError = throwable instanceof RemoteErrorException;
            int defaultIndex = DEFAULT_INDEX;

            activity.setStatusText(2131886822, false);
        }

        @Override
        public void onSuccess(Object target, Object response) {
            CardDetailsActivity activity = (CardDetailsActivity) target;
            // The reply must be a CardMto; any other ProductMto fails the cast.
            CardMto card = (CardMto) (ProductMto) response;
            int defaultIndex = DEFAULT_INDEX;
            activity.showCard(card);
        }
    }

    /**
     * Metadata reply handler. An error becomes empty metadata with success false, so the next
     * redraw shows the status text instead of the metadata view.
     */
    public static final class ProductMetadataCallback extends AbstractWeakSendListener {
        @Override
        public void onError(Object target, Object request, Throwable throwable) {
            CardDetailsActivity activity = (CardDetailsActivity) target;
            GetProductMetadataRequest getProductMetadataRequest = (GetProductMetadataRequest) request;
            int defaultIndex = DEFAULT_INDEX;
            activity.showProductMetadata(new ProductMetadataMto(new ClientActionMto[0],
                    new ProductAttributeMto[0],
                    new ProductMessageMto[0]),
                    false);
        }

        @Override
        public void onSuccess(Object target, Object response) {
            CardDetailsActivity activity = (CardDetailsActivity) target;
            ProductMetadataMto response2 = (ProductMetadataMto) response;
            int defaultIndex = DEFAULT_INDEX;
            activity.showProductMetadata(response2, true);
        }
    }

    /**
     * start runs the Samsung Pay step with applyActions false, which still requests card ids and
     * so continues on to Mir Pay. stop reloads the card if it is missing, and otherwise refetches
     * the Google Pay tokens.
     */
    public final class SamsungPayListener implements ControlCallback {
        @Override
        public void start() {
            applySamsungPayState(CardDetailsActivity.this, null, false);
        }

        @Override
        public void stop() {
            CardDetailsActivity activity = CardDetailsActivity.this;
            if (getCard(activity) == null) {
                activity.loadProduct();
            } else {
                activity.loadGooglePayTokens();
            }
        }
    }

    /**
     * Mir Pay token reply handler. An error is treated like an empty list, so applyMirPayTokens
     * still runs and the chain continues.
     */
    public static final class MirPayTokenReferencesCallback extends AbstractWeakSendListener {
        @Override
        public void onError(Object target, Object request, Throwable throwable) {
            CardDetailsActivity activity = (CardDetailsActivity) target;
            MirPayTokenReferencesRequest tokensRequest = (MirPayTokenReferencesRequest) request;
            boolean isRemoteError = throwable instanceof RemoteErrorException;
            applyMirPayTokens(activity, new ArrayList<>());
        }

        @Override
        public void onSuccess(Object target, Object response) {
            CardDetailsActivity activity = (CardDetailsActivity) target;
            List<MirPayTokenReferenceMto> tokens =
                    Arrays.asList(((MirPayTokenReferencesResponse) response).getTokenReferences());
            applyMirPayTokens(activity, tokens);
        }
    }

    /**
     * Google Pay token reply handler. Errors become an empty token list, so the card is still
     * handed to the manager when it is available.
     */
    public static final class GooglePayTokensCallback extends AbstractWeakSendListener {
        @Override
        public void onError(Object target, Object request, Throwable throwable) {
            CardDetailsActivity target1 = (CardDetailsActivity) target;
            GooglePayTokenReferencesRequest tokensRequest = (GooglePayTokenReferencesRequest) request;
            boolean z = throwable instanceof RemoteErrorException;
            applyGooglePayTokens(target1, new ArrayList<>());
        }

        @Override
        public void onSuccess(Object target, Object response) {
            applyGooglePayTokens((CardDetailsActivity) target,
                    Arrays.asList(((GooglePayTokenReferencesResponse) response).getTokenReferences()));
        }
    }

    /**
     * Samsung Pay card ids reply handler. Errors become an empty id list, so the chain still moves
     * on to the Mir Pay tokens.
     */
    public static final class SamsungPayCardIdsCallback extends AbstractWeakSendListener {
        @Override
        public void onError(Object target, Object request, Throwable throwable) {
            CardDetailsActivity target2 = (CardDetailsActivity) target;
            SamsungPayCardIdsRequest cardIdsRequest = (SamsungPayCardIdsRequest) request;
            boolean z = throwable instanceof RemoteErrorException;
            applySamsungPayCardIds(target2, new ArrayList<>());
        }

        @Override
        public void onSuccess(Object target, Object response) {
            applySamsungPayCardIds((CardDetailsActivity) target,
                    Arrays.asList(((SamsungPayCardIdsResponse) response).getSamsungPayCardIds()));
        }
    }

    /**
     * Given to each MirPayAction. It routes Mir Pay error codes to an action and forwards finished
     * registrations to the server.
     */
    public final class MirPayErrorListener implements MirPayErrorHandler {
        public final CardDetailsActivity owner = CardDetailsActivity.this;

        @Override
        public void handle(PayErrorCode payErrorCode) {
            // The table is rebuilt on each call. CANCELLED gets a CancelledAction and each other
            // listed code gets an ErrorAction. The result of get is executed without a null check,
            // so every code that can reach here needs an entry.
            HashMap<PayErrorCode, Action> hashMap = new HashMap<>();
            Intrinsics.checkNotNull(hashMap, "Map must not be null!");
            hashMap.put(PayErrorCode.CANCELLED, new CancelledAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.SDK_UPDATE_REQUIRED, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.APP_UPDATE_REQUIRED, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.SETUP_NOT_COMPLETE, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.NOT_SUPPORTED_CARD, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.REJECTED_BY_ISSUER, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.SDK_WRONG_VERSION, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.SECURITY_ISSUE, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.INTERNAL_ERROR, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.ACCESS_DENIED, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.CONFLICT_DATA, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.REMOTE_ERROR, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.REMOTE_ERROR, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.INVALID_DATA, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.CARD_EXPIRED, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.put(PayErrorCode.DISCONNECTED, new ErrorAction(1, CardDetailsActivity.this));
            hashMap.get(payErrorCode).execute();
        }

        @Override
        public void completeMirPayRegistration(MPayCardReference card, String tokenReference) {
            CardDetailsActivity.completeMirPayRegistration(CardDetailsActivity.this, card, tokenReference);
        }
    }

    /**
     * Passed to loadCardTokens. onCompleted sends a null status, which upgrades the Mir Pay
     * placeholder actions, while a reported status is stored for display; both paths redraw the
     * view.
     */
    public final class MirPayListener implements MirPayCompletionListener {
        @Override
        public void onCompleted() {
            CardDetailsActivity.applyMirPayState(CardDetailsActivity.this, null);
        }

        @Override
        public void applyMirPayState(MirPayStatus mirPayStatus) {
            CardDetailsActivity.applyMirPayState(CardDetailsActivity.this, mirPayStatus);
        }
    }
}
