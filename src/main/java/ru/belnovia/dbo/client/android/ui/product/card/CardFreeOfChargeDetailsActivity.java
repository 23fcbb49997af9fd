/*
 * Shows a card's free-of-charge terms: onCreate inflates the layout, checks each required view,
 * builds the binding, runs injection, wires pull-to-refresh and calls loadProduct. The product
 * request's outcome reaches the static ProductLoadCallback, which passes the card's free-of-charge
 * data, or null on error, to bindFreeOfCharge together with a success flag. bindFreeOfCharge fills
 * the header and terms list when data is present and shows either the content or the error text.
 * The binding and termsAdapter fields are the state shared between these steps.
 */
package ru.belnovia.dbo.client.android.ui.product.card;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import java.util.Arrays;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.card.FreeOfChargeMto;
import ru.belnovia.dbo.client.protocol.card.FreeOfChargeTermMto;
import ru.belnovia.dbo.client.protocol.product.GetProductRequest;
import ru.belnovia.dbo.client.protocol.product.ProductReferenceMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;

import unnamed.BindingBuilder;
import unnamed.ListItemDelegate;
import unnamed.MessageFormatter2;
import unnamed.CallbackFactory;
import unnamed.CardFreeOfChargeDetailsBinding;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.NumberFormatConverter;
import unnamed.PhoneMaskMapper;
import unnamed.ScreenRefreshListener;
import unnamed.RemoteErrorException;
import unnamed.Messenger;
import unnamed.TypedExtraAnnotation;
import unnamed.ValueFormatter2;
import unnamed.ViewFinder;
import unnamed.ViewUtils;
import unnamed.ViewProperties;
import unnamed.WidgetBinding;
import unnamed.ZeroFormatter;

public class CardFreeOfChargeDetailsActivity extends SecuredNavigationActivity {
    public static final int DEFAULT_VALUE = 0;

    public CardFreeOfChargeDetailsBinding binding;

    public FreeOfChargeTermsAdapter termsAdapter;

    @Inject
    private String cardId;

    @TypedExtraAnnotation
    private Messenger messenger;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and collect its views; a missing view is reported by its resource name
        View view = getLayoutInflater().inflate(2131558463, null, false);
        // missingId is set before each lookup, so when the chain falls through it holds the first
        // ID that came back null; for example, if termsList is found but contentLayout is not, the
        // message names 2131362053.
        int missingId = 2131362052;
        ListView termsList = (ListView) ViewFinder.findViewByIdRecursive(2131362052, view);
        if (termsList != null) {
            missingId = 2131362053;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(2131362053, view);
            if (contentLayout != null) {
                missingId = 2131362166;
                CustomStateTextView errorText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362166, view);
                if (errorText != null) {
                    missingId = 2131362234;
                    CardFreeOfChargeDetailsHeader header =
                            (CardFreeOfChargeDetailsHeader) ViewFinder.findViewByIdRecursive(2131362234, view);
                    if (header != null) {
                        missingId = 2131362249;
                        // The screen header is only required to exist; it is not kept in the
                        // binding.
                        if ((AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view) != null) {
                            missingId = 2131362601;
                            ProgressPanel progressPanel = (ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view);
                            if (progressPanel != null) {
                                missingId = 2131362626;
                                SwipeRefreshLayout refreshLayout =
                                        (SwipeRefreshLayout) ViewFinder.findViewByIdRecursive(2131362626, view);
                                if (refreshLayout != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new CardFreeOfChargeDetailsBinding(root, termsList, contentLayout,
                                            errorText, header, progressPanel, refreshLayout);
                                    setContentView(root);
                                    // Runs after the binding is set and before loadProduct, which
                                    // reads the annotated cardId and messenger fields.
                                    InjectionHelper.injectInstance(this, getClass(), this);

                                    // Pull-to-refresh on this screen is handled by a
                                    // ScreenRefreshListener bound to this activity.
                                    binding.refreshLayout.setOnRefreshListener(new ScreenRefreshListener(this, 5));

                                    loadProduct();
                                    // Reached only when all seven lookups succeed, so the throw
                                    // below is skipped.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Requests the card by its injected cardId as a CARD product; the reply is routed to
     * ProductLoadCallback with this activity, the progress panel and the refresh layout handed to
     * the callback factory. Public, so the load can be run again after the first one.
     */
    public final void loadProduct() {
        messenger.sendWithDefaults(
                new GetProductRequest(new ProductReferenceMto(cardId, ProductTypeMto.CARD)),
                CallbackFactory.create(new ProductLoadCallback(), this, binding.progressPanel,
                        binding.refreshLayout));
    }

    /**
     * Static and without fields: the activity arrives as the first argument of each callback and
     * is cast back before use.
     */
    public static final class ProductLoadCallback extends AbstractWeakSendListener {
        @Override
        public final void onSuccess(Object activity, Object product) {
            // The product is cast to CardMto; a null free-of-charge part is still treated as an
            // error by bindFreeOfCharge.
            bindFreeOfCharge((CardFreeOfChargeDetailsActivity) activity,
                    ((CardMto) product).getFreeOfCharge(), true);
        }

        @Override
        public final void onError(Object activity, Object request, Throwable throwable) {
            boolean remoteError = throwable instanceof RemoteErrorException;
            // Any failure binds null with success false, so only the error text is shown.
            bindFreeOfCharge((CardFreeOfChargeDetailsActivity) activity, null, false);
        }
    }

    // Shows the header and terms list on success, otherwise only the error text
    public static void bindFreeOfCharge(CardFreeOfChargeDetailsActivity activity,
                                        FreeOfChargeMto freeOfChargeMto,
                                        boolean success) {
        // True when the call failed or the card has no free-of-charge data.
        final boolean isError = freeOfChargeMto == null || !success;

        // The text follows success alone, so a successful call whose card has no free-of-charge
        // data shows the first string while isError hides the content.
        activity.binding.errorText.setText(success
                ? activity.getResources().getText(2131886743)
                : activity.getResources().getText(2131886822)
        );

        if (!isError) {
            BindingBuilder headerBuilder = new BindingBuilder<>(activity.binding.header);
            headerBuilder.setBeanClass(FreeOfChargeMto.class);
            headerBuilder.bindViewProperty(2131362235, "title");
            headerBuilder.bindViewProperty(2131362114, "description");
            headerBuilder.bindViewProperty(2131362769, "active");
            // Applies to the "active" binding added on the line before.
            headerBuilder.setLastConverter(new ZeroFormatter(2));
            // reset pushes the bean's title, description and active values into the header views.
            headerBuilder.createBinding().reset(freeOfChargeMto);

            // A new adapter replaces the previous one on each successful load and is kept in
            // termsAdapter.
            activity.termsAdapter = new FreeOfChargeTermsAdapter(2131558465);
            activity.binding.termsList.setAdapter(activity.termsAdapter);

            activity.termsAdapter.setItems(Arrays.asList(freeOfChargeMto.getTerms()));
        }

        // The two calls are opposite, so exactly one of the error text and the content is visible.
        ViewUtils.setVisibleOrGone(isError, activity.binding.errorText);
        ViewUtils.setVisibleOrGone(!isError, activity.binding.contentLayout);
    }

    /**
     * Builds one binding per terms row view, mapping a FreeOfChargeTermMto onto it.
     */
    public static final class FreeOfChargeTermsAdapter extends ListItemDelegate<FreeOfChargeTermMto> {
        public FreeOfChargeTermsAdapter(int resId) {
            super(resId);
        }

        @Override
        public final WidgetBinding createBinding(View itemView, ViewGroup parent) {
            BindingBuilder builder = MessageFormatter2.createBuilder(itemView, FreeOfChargeTermMto.class, "title",
                    me.zhanghai.android.materialprogressbar.R.id.title);
            builder.bindViewProperty(2131362810, "progress");
            builder.bindViewProperty(2131362762, "progress.start");
            // Each of start, end and current gets its own NumberFormatConverter(0) wrapped in
            // ValueFormatter2, set right after its bind call.
            builder.setLastConverter(new ValueFormatter2(new NumberFormatConverter(0)));
            builder.bindViewProperty(2131362173, "progress.end");
            builder.setLastConverter(new ValueFormatter2(new NumberFormatConverter(0)));
            builder.bindViewProperty(2131362072, "progress.current");
            builder.setLastConverter(new ValueFormatter2(new NumberFormatConverter(0)));
            builder.bindViewProperty(2131362769, "completed");
            builder.setLastConverter(new ZeroFormatter(2));
            // The visibility of view 2131362603 follows the "progress" property, passed through
            // the converter set on the next line.
            builder.bindPropertyResolver("progress", ViewProperties.createVisibilityEvent(2131362603));
            builder.setLastConverter(new PhoneMaskMapper(0));
            return builder.createBinding();
        }
    }
}
