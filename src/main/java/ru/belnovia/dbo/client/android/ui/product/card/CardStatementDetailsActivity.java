/*
 * Shows the details of one card statement item. onCreate checks four required views, builds the
 * binding and injects cardStatement, then binds in turn: the SBP icon's visibility from whether
 * sbpInfo is present, a labelled list of statement fields into detailsContainer, and SBP transfer
 * details into sbpContainer when they exist. Every binding step reads cardStatement, so they all
 * run after the injection call.
 */
package ru.belnovia.dbo.client.android.ui.product.card;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.protocol.card.CardStatementItemMto;
import ru.belnovia.dbo.client.protocol.transaction.SbpTransactionInfoMto;

import unnamed.BindingBuilder;
import unnamed.Converter;
import unnamed.DateFormatConverter;
import unnamed.DetailsBinder;
import unnamed.FieldListBuilder;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.ViewProperties;
import unnamed.AmountFormatter;
import unnamed.SbpTransactionDetailsBinder;
import unnamed.StatementDetailsBinding;
import unnamed.TransactionStatusConverter;
import unnamed.ViewFinder;

public class CardStatementDetailsActivity extends SecuredNavigationActivity {
    public static final int DEFAULT_VALUE = 0;

    public StatementDetailsBinding binding;

    @Inject
    private CardStatementItemMto cardStatement;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and collect its views; a missing view is reported by its resource name
        View view = getLayoutInflater().inflate(2131558467, null, false);
        // missingId tracks the view being looked up, so the exception names the first one that
        // came back null.
        int missingId = 2131362122;
        FrameLayout detailsContainer = (FrameLayout) ViewFinder.findViewByIdRecursive(2131362122, view);
        if (detailsContainer != null) {
            missingId = 2131362249;
            // The screen header and the SBP icon are only checked for presence; neither is stored
            // in the binding.
            if ((AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view) != null) {
                missingId = 2131362657;
                if ((AppCompatImageView) ViewFinder.findViewByIdRecursive(2131362657, view) != null) {
                    FrameLayout sbpContainer = (FrameLayout) ViewFinder.findViewByIdRecursive(2131362658, view);
                    if (sbpContainer != null) {
                        LinearLayout root = (LinearLayout) view;
                        binding = new StatementDetailsBinding(root, detailsContainer, sbpContainer);
                        setContentView(root);
                        // Injection runs before cardStatement is read by the bindings below.
                        InjectionHelper.injectInstance(this, getClass(), this);

                        BindingBuilder builder = new BindingBuilder<>(this);
                        builder.setBeanClass(CardStatementItemMto.class);
                        // The view 2131362657 gets its visibility from SbpInfoPresenceConverter
                        // applied to sbpInfo.
                        builder.bindPropertyResolver("sbpInfo", ViewProperties.createVisibilityEvent(2131362657));
                        builder.setLastConverter(new SbpInfoPresenceConverter());
                        builder.createBinding().reset(cardStatement);

                        final FieldListBuilder fields =
                                DetailsBinder.createBuilder(this, CardStatementItemMto.class, true);
                        // Each setFormatter or setValueType call applies to the field added just
                        // before it: both dates use DateFormatConverter, and both amounts are
                        // produced as CharSequence by AmountFormatter.
                        fields.addField(2131886302, "createDate");
                        fields.setFormatter(new DateFormatConverter());
                        fields.addField(2131886306, "postDate");
                        fields.setFormatter(new DateFormatConverter());
                        fields.addField(2131886300, "amount");
                        fields.setValueType(CharSequence.class);
                        fields.setFormatter(new AmountFormatter(this, true));
                        fields.addField(2131886301, "cardCurrencyAmount");
                        fields.setValueType(CharSequence.class);
                        fields.setFormatter(new AmountFormatter(this, true));
                        fields.addField(2131886960, "status");
                        fields.setFormatter(new TransactionStatusConverter(this));
                        // Description and place are added with no formatter.
                        fields.addField(2131886303, "description");
                        fields.addField(2131886305, "place");

                        DetailsBinder.bind(binding.detailsContainer, fields, cardStatement);

                        SbpTransactionInfoMto sbpOperation = cardStatement.getSbpInfo();
                        // Without SBP info the SBP container is left unfilled.
                        if (sbpOperation != null) {
                            new SbpTransactionDetailsBinder(this)
                                    .bindTransaction(sbpOperation, binding.sbpContainer);
                        }
                        return;
                    }
                    // Unlike the other views, this ID is set after the failed lookup; the message
                    // is the same.
                    missingId = 2131362658;
                }
            }
        }
        // Reached when any of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Tells whether the statement item carries SBP transfer details
    public static final class SbpInfoPresenceConverter implements Converter {
        @Override
        public final Object convert(Object input) {
            // Yields false for a null input and true otherwise.
            return (SbpTransactionInfoMto) input != null;
        }
    }
}
