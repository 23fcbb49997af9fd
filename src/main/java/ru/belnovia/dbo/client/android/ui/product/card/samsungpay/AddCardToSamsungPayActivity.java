/*
 * Shows one card as a payment-system icon and masked number for adding to Samsung Pay. onCreate
 * inflates and checks the layout and runs injection for the card, messenger, application and
 * result registry. It then wires the add button, creates a SamsungPayClient from a configured
 * service ID and binds the card to the views. checkSamsungPaySupport converts the card's payment
 * system and type, null-checks them, builds and injects a request, and then shows a message and
 * finishes the activity.
 */
package ru.belnovia.dbo.client.android.ui.product.card.samsungpay;

import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Preconditions;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.welrotec.android.support.ui.ProgressPanel;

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
import unnamed.AlertDialogHelper;
import unnamed.AppInject;
import unnamed.AppUpdateHandler;
import unnamed.BindingBuilder;
import unnamed.CardType;
import unnamed.CardTypeMapper;
import unnamed.Converter;
import unnamed.ExtraInject;
import unnamed.IconMapper;
import unnamed.InjectionHelper;
import unnamed.PaymentSystem;
import unnamed.PaymentSystemConverter;
import unnamed.Messenger;
import unnamed.RegistryHolder;
import unnamed.SamsungPayCardRequest;
import unnamed.SamsungPayClient;
import unnamed.SamsungPayStatus;
import unnamed.SetupNotCompleteHandler;
import unnamed.TypedExtraAnnotation;
import unnamed.ViewClickHandler;
import unnamed.ViewFinder;

public class AddCardToSamsungPayActivity extends SecuredNavigationActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Annotated for injection, like the other three annotated fields, and only read after
     * onCreate's injectInstance call.
     */
    @ActivityResultInject
    private ActivityResultRegistry activityResultRegistry;

    @AppInject
    private AndroidApplication application;

    @ExtraInject
    private CardMto card;

    @TypedExtraAnnotation
    private Messenger messenger;

    /**
     * Created in onCreate from this activity and the service ID read from the application
     * configuration.
     */
    public SamsungPayClient samsungPayClient;

    public AddCardToSamsungPayActivity() {
    }

    /**
     * Takes the activity as a parameter and reads its injected card, so it must run after
     * onCreate's injection.
     */
    public static void checkSamsungPaySupport(final AddCardToSamsungPayActivity activity) {
        final CardMto card = activity.card;
        final String id = card.getId();
        final PaymentSystem paymentSystem = new PaymentSystemConverter(PaymentSystemConverter.paymentSystems).convert(card.getPaymentSystem());
        final CardType type = new CardTypeMapper(CardTypeMapper.CARD_TYPE_MAPPER).convert(card.getType());
        // Each check throws if its value is null, so a card whose payment system or type fails to
        // convert stops here before any dialog is shown.
        Intrinsics.checkNotNullParameter(id, "referenceId");
        Intrinsics.checkNotNullParameter(paymentSystem, "paymentSystem");
        Intrinsics.checkNotNullParameter(type, "type");
        final SamsungPayCardRequest request = new SamsungPayCardRequest();
        InjectionHelper.injectInstance(request, SamsungPayCardRequest.class, request);
        // The status is always "not supported", so the error message is shown and the screen closes
        final SamsungPayStatus status = SamsungPayStatus.NOT_SUPPORTED;
        if (status != null) {
            // Only the setup-not-complete and app-update-required statuses have entries; the
            // message and finish below run whether or not the status is among them.
            HashMap<SamsungPayStatus, Action> handlers = new HashMap<>();
            Preconditions.checkNotNull(handlers, "Map must not be null!");
            handlers.put(SamsungPayStatus.SETUP_NOT_COMPLETE, new SetupNotCompleteHandler(0, activity));
            handlers.put(SamsungPayStatus.APP_UPDATE_REQUIRED, new AppUpdateHandler(activity));
            if (handlers.containsKey(status)) {
                Action action = handlers.get(status);
            }
            AlertDialogHelper.showMessage(activity, 2131886889);
            activity.finish();
        }
    }


    /**
     * Shows the last four characters behind a dot mask, e.g. "5555444433331111" becomes "••••
     * 1111"; input must be a String of at least four characters or substring throws.
     */
    public static final class SamsungPayCardNumberMasker implements Converter {

        @Override
        public final Object convert(final Object value) {
            String number = (String) value;
            return "•••• " + number.substring(number.length() - 4);
        }
    }

    /**
     * Keeps the root layout and add button built in onCreate.
     */
    public RegistryHolder holder;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558780, null, false);
        // id is set to each view's ID before its lookup, so if one returns null the nesting falls
        // through with id naming the first missing view for the exception below.
        int id = 2131361888;
        AppCompatImageView addButton = (AppCompatImageView) ViewFinder.findViewByIdRecursive(2131361888, view);
        if (addButton != null) {
            id = 2131361889;
            if ((FrameLayout) ViewFinder.findViewByIdRecursive(2131361889, view) != null) {
                id = 2131361988;
                if ((CustomStateTextView) ViewFinder.findViewByIdRecursive(2131361988, view) != null) {
                    id = 2131362051;
                    if ((RelativeLayout) ViewFinder.findViewByIdRecursive(2131362051, view) != null) {
                        id = 2131362249;
                        if ((AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view) != null) {
                            id = me.zhanghai.android.materialprogressbar.R.id.info;
                            if ((LinearLayout) ViewFinder.findViewByIdRecursive(me.zhanghai.android.materialprogressbar.R.id.info, view) != null) {
                                id = 2131362565;
                                if ((ImageView) ViewFinder.findViewByIdRecursive(2131362565, view) != null) {
                                    id = 2131362601;
                                    if ((ProgressPanel) ViewFinder.findViewByIdRecursive(2131362601, view) != null) {
                                        id = 2131362649;
                                        if ((HidableTextView) ViewFinder.findViewByIdRecursive(2131362649, view) != null) {
                                            id = 2131362774;
                                            if ((HidableTextView) ViewFinder.findViewByIdRecursive(2131362774, view) != null) {
                                                LinearLayout layout;
                                                // Only the root and add button are kept; the other
                                                // lookups just prove the views exist.
                                                holder = new RegistryHolder(layout = (LinearLayout) view, addButton);
                                                setContentView(layout);
                                                // Injection follows setContentView and comes before
                                                // the lines that read application and card.
                                                InjectionHelper.injectInstance(this, getClass(), this);
                                                holder.addButton.setOnClickListener(new ViewClickHandler(1, this));
                                                // If the configuration has no samsungPayServiceId
                                                // entry, getProperty returns "stubServiceId"
                                                // instead.
                                                samsungPayClient = new SamsungPayClient(this,
                                                        application.getConfiguration().properties
                                                                .getProperty("samsungPayServiceId", "stubServiceId"));

                                                // Each converter applies to the bind before it:
                                                // payment system as its icon through IconMapper,
                                                // number masked.
                                                BindingBuilder builder = new BindingBuilder<>(this);
                                                builder.setBeanClass(CardMto.class);
                                                builder.bindViewProperty(2131362565, "paymentSystem");
                                                builder.setLastConverter(new IconMapper(IconMapper.DEFAULT));
                                                builder.bindViewProperty(2131361988, "number");
                                                builder.setLastConverter(new SamsungPayCardNumberMasker());
                                                // reset fills the icon and masked-number views from
                                                // the injected card.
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
        // Reached only after a failed lookup; the resource name of the ID left in id goes into the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
