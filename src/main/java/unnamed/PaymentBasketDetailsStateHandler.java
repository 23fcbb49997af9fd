/*
 * Renders each basket-details state onto the payment basket details fragment. Loading shows
 * progress and hides the content and the load error. Failed hides progress and content, shows the
 * load error and resets the toolbar to the generic title. Loaded hides progress and sets the
 * toolbar title. It shows the bulk action buttons and the total only when the basket has
 * operations, and shows an empty-basket error when it has none. It then submits the operations to
 * the adapter and binds the total amount. A null basket inside Loaded ends with a generic
 * loading-data error instead.
 */
package unnamed;

import android.view.View;

import com.welrotec.dbo.client.protocol.AmountMto;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsFragment;
import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsFragment.PaymentBasketDetailsCompanion;
import ru.belnovia.dbo.client.protocol.payment.basket.DetailedPaymentBasketMto;
import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketOperationMto;

public final class PaymentBasketDetailsStateHandler extends Lambda implements Function1 {
    public final PaymentBasketDetailsFragment detailsFragment;

    public PaymentBasketDetailsStateHandler(PaymentBasketDetailsFragment paymentBasketDetailsFragment) {
        super(1);
        this.detailsFragment = paymentBasketDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        BasketDetailsState state = (BasketDetailsState) obj;

        // Any other state type falls through every branch and leaves the fragment unchanged.
        if (state instanceof BasketDetailsState.Loading) {
            PaymentBasketDetailsFragment paymentBasketDetailsFragment = this.detailsFragment;
            PaymentBasketDetailsCompanion companion = PaymentBasketDetailsFragment.companion;
            paymentBasketDetailsFragment.showProgress(true);

            // Called with false, so the load error is not shown while loading.
            this.detailsFragment.showErrorMessage(R.string.error_cant_load_payment_basket_data, false);
            this.detailsFragment.setContentVisible(false);

        } else if (state instanceof BasketDetailsState.Loaded) {
            DetailedPaymentBasketMto detailedPaymentBasketMto = ((BasketDetailsState.Loaded) state).basket;

            PaymentBasketDetailsFragment paymentBasketDetailsFragment2 = this.detailsFragment;
            PaymentBasketDetailsCompanion companion2 = PaymentBasketDetailsFragment.companion;
            paymentBasketDetailsFragment2.showProgress(false);
            this.detailsFragment.showErrorMessage(R.string.error_cant_load_payment_basket_data, false);
            this.detailsFragment.setContentVisible(true);

            // Falls back to the generic basket title when the basket or its name is null.
            String name = detailedPaymentBasketMto != null ? detailedPaymentBasketMto.getName() : null;
            if (name == null) {
                name = this.detailsFragment.getString(R.string.generic_basket_title);
                Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            }
            PaymentBasketDetailsFragment paymentBasketDetailsFragment3 = this.detailsFragment;
            PaymentBasketDetailsBinding binding = paymentBasketDetailsFragment3.getBinding9();
            binding.toolbar.setTitle(name);

            // Starts as the shared empty list and is replaced only when the basket has a non-null
            // operations array. A null basket or a null array therefore both count as empty.
            List list = EmptyList.INSTANCE;
            if (detailedPaymentBasketMto != null) {
                PaymentBasketOperationMto[] operations = detailedPaymentBasketMto.getOperations();
                if (operations != null) {
                    list = ArraysKt.asList(operations);
                }
            }
            boolean isEmpty = ((Collection) list).isEmpty();
            boolean isNotEmpty = !isEmpty;

            this.detailsFragment.updateActionButton(isNotEmpty);

            PaymentBasketDetailsBinding binding2 = paymentBasketDetailsFragment3.getBinding9();
            View moveCheckedButton = binding2.moveCheckedButton;
            Intrinsics.checkNotNullExpressionValue(moveCheckedButton, "moveCheckedButton");
            // The values 0 and 8 are View.VISIBLE and View.GONE, so for an empty basket these
            // controls are removed from the layout.
            moveCheckedButton.setVisibility(isNotEmpty ? 0 : 8);
            View deleteCheckedButton = binding2.deleteCheckedButton;
            Intrinsics.checkNotNullExpressionValue(deleteCheckedButton, "deleteCheckedButton");
            deleteCheckedButton.setVisibility(isNotEmpty ? 0 : 8);
            View totalAmountContainer = binding2.totalAmountContainer;
            Intrinsics.checkNotNullExpressionValue(totalAmountContainer, "totalAmountContainer");
            totalAmountContainer.setVisibility(isNotEmpty ? 0 : 8);
            this.detailsFragment.updateActionButton(isNotEmpty);

            // Shows the empty-basket error exactly when there are no operations, and hides it
            // otherwise.
            this.detailsFragment.showErrorMessage(R.string.payment_basket_empty_error, isEmpty);

            // A null basket overrides the steps above. Content is hidden again, a loading-data
            // error is shown, the title is reset, and the adapter is not updated.
            if (detailedPaymentBasketMto == null) {
                this.detailsFragment.showProgress(false);
                this.detailsFragment.showErrorMessage(R.string.error_loading_data, true);
                this.detailsFragment.setContentVisible(false);

                String str2 = this.detailsFragment.getString(R.string.generic_basket_title);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                this.detailsFragment.getBinding9().toolbar.setTitle(str2);

            } else if (isNotEmpty) {

                // detailsAdapter is a late-initialized property, so reaching this point before the
                // fragment sets it throws.
                BasketAdapter basketAdapter = this.detailsFragment.detailsAdapter;
                if (basketAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailsAdapter");
                    throw null;
                }
                basketAdapter.submitList(list);

                // The total amount must be non-null, or this check throws.
                AmountMto amount = detailedPaymentBasketMto.getAmount();
                Intrinsics.checkNotNullExpressionValue(amount, "getAmount(...)");

                // Binds the amount into the total_amount view under the fragment's root view,
                // converted by AmountSignFormatter in NOTHING sign mode.
                BindingBuilder gh = new BindingBuilder(this.detailsFragment.requireView());
                gh.setBeanClass(AmountMto.class);
                gh.bindViewResolver(R.id.total_amount, new BeanResolver());
                gh.setLastConverter(new AmountSignFormatter(this.detailsFragment.requireContext(), AmountSignFormatter.SignMode.NOTHING));
                gh.createBinding().reset(amount);
            } else {
                // An empty basket still submits its empty list, so the adapter's contents match
                // the state.
                BasketAdapter basketAdapter = this.detailsFragment.detailsAdapter;
                if (basketAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailsAdapter");
                    throw null;
                }
                basketAdapter.submitList(list);
            }
        } else if (state instanceof BasketDetailsState.Failed) {
            PaymentBasketDetailsFragment paymentBasketDetailsFragment4 = this.detailsFragment;
            PaymentBasketDetailsCompanion companion3 = PaymentBasketDetailsFragment.companion;
            paymentBasketDetailsFragment4.showProgress(false);
            // Failed shows the same load error that Loading and Loaded hide.
            this.detailsFragment.showErrorMessage(R.string.error_cant_load_payment_basket_data, true);
            this.detailsFragment.setContentVisible(false);

            String str2 = this.detailsFragment.getString(R.string.generic_basket_title);
            Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
            this.detailsFragment.getBinding9().toolbar.setTitle(str2);
        }
        return Unit.INSTANCE;
    }
}
