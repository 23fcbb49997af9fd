/*
 * Creates the promotion details view model from the promotion and id given to this factory. The
 * requested class is not checked, so callers must ask for DiscountDetailsViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ru.belnovia.dbo.client.protocol.product.PromotionMto;

/**
 * Builds the details view model of one promotion.
 */
public final class DiscountDetailsViewModelFactory implements ViewModelProvider.Factory {

    public final PromotionMto discount;
    public final String discountId;

    public DiscountDetailsViewModelFactory(PromotionMto discount, String discountId) {
        this.discount = discount;
        this.discountId = discountId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DiscountDetailsViewModel(discount, discountId);
    }
}
