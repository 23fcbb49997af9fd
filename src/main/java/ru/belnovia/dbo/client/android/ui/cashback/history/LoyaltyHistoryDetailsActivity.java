/*
 * Screen that shows one injected loyalty transaction as a list of labelled rows. After checking
 * for its required views and running injection, it describes the rows with a FieldListBuilder.
 * Most rows are plain properties; the date uses DateFormatConverter and the amount uses
 * AmountSignFormatter. The last row takes a resolver, is formatted by LoyaltyBonusTextMapper, and
 * gets an extra text-color binding. DetailsBinder.bind then fills the frame container from the
 * builder and the transaction.
 */
package ru.belnovia.dbo.client.android.ui.cashback.history;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyTransactionMto;

import unnamed.LoyaltyBonusTextMapper;
import unnamed.CallbackAdapter2;
import unnamed.DateFormatConverter;
import unnamed.DetailsBinder;
import unnamed.FieldListBuilder;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.BeanResolver;
import unnamed.PropertyBinding;
import unnamed.ValueAdapter;
import unnamed.ValueWrapper;
import unnamed.ViewFinder;
import unnamed.ViewProperty;

/**
 * Экран отображения деталей операции бонусной программы.
 */
public class LoyaltyHistoryDetailsActivity extends SecuredNavigationActivity {

    /**
     * Set by InjectionHelper.injectInstance in onCreate, which must run before DetailsBinder.bind
     * reads this field.
     */
    @Inject
    private LoyaltyTransactionMto transaction;

    public ValueWrapper binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View view = getLayoutInflater().inflate(2131558568, null, false);
        int missingId = 2131362051;
        final FrameLayout value = (FrameLayout) ViewFinder.findViewByIdRecursive(2131362051, view);
        if (value != null) {
            missingId = 2131362167;
            // These two views are only checked for presence; only the root and the value frame go
            // into the binding.
            if ((CustomStateTextView) ViewFinder.findViewByIdRecursive(2131362167, view) != null) {
                missingId = 2131362249;
                if ((AppScreenHeader) ViewFinder.findViewByIdRecursive(2131362249, view) != null) {
                    final LinearLayout root = (LinearLayout) view;
                    binding = new ValueWrapper(root, value);
                    setContentView(root);

                    InjectionHelper.injectInstance(this, getClass(), this);

                    // Holds the actual class of the last row, for the '%s' placeholder in the
                    // checkArgument message.
                    final Object[] args = new Object[1];
                    final FieldListBuilder builder = DetailsBinder.createBuilder(this, LoyaltyTransactionMto.class, false);
                    // Each row pairs a string resource with a property path on
                    // LoyaltyTransactionMto, the bean class passed to createBuilder.
                    builder.addField(2131886582, "category.name");
                    builder.addField(2131886583, "createDate");
                    // The builder is set up in sequence, and each setFormatter or setValueType
                    // call sits right after the row it is meant for. Keep that order when adding
                    // or moving rows.
                    builder.setFormatter(new DateFormatConverter());
                    builder.addField(2131886581, "cardNumber");
                    builder.addField(2131886584, "merchant");
                    builder.addField(2131886579, "amount");
                    builder.setValueType(CharSequence.class);
                    builder.setFormatter(new AmountSignFormatter(this, AmountSignFormatter.SignMode.ONLY_MINUS));
                    // Unlike the rows above, this row takes a resolver object instead of a
                    // property path.
                    builder.addCustomField(2131886580, new BeanResolver());
                    builder.setFormatter(new LoyaltyBonusTextMapper());

                    // The last row gets a fixed text color
                    final Integer textColor = 2131100542;
                    // Pairs the TEXT_COLOR view property with a fixed value, so the row's text
                    // color is set through a PropertyBinding.
                    final CallbackAdapter2 colorProperty = new CallbackAdapter2(ViewProperty.TEXT_COLOR);
                    final ValueAdapter colorValue = new ValueAdapter<>(textColor);
                    // Gets the last row, the computed one formatted by LoyaltyBonusTextMapper; it must be
                    // a ViewRowParams to accept extra bindings.
                    final FieldListBuilder.Row last = (FieldListBuilder.Row) builder.rows.get(builder.rows.size() - 1);
                    final boolean isViewRow = last instanceof FieldListBuilder.Row;
                    args[0] = last.getClass();
                    com.google.common.base.Preconditions.checkArgument(isViewRow, "ViewRowParams class required. Actual '%s'", args);
                    final PropertyBinding colorBinding = new PropertyBinding(colorValue, colorProperty);
                    // Appended to the bindings the last row already has, so the color applies on
                    // top of its formatted value.
                    last.bindings.add(colorBinding);

                    // Runs after all rows and the extra binding are in place, so every one of them
                    // takes part in the bind.
                    DetailsBinder.bind((FrameLayout) binding.value, builder, transaction);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the missing ID is turned into its resource
        // name for the message.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
