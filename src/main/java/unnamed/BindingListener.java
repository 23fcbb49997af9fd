/*
 * convert casts its value to a partner category and returns a click listener that keeps the
 * category. The category's id is read only when the row is clicked.
 */
package unnamed;

import android.view.View;

import ru.belnovia.dbo.client.android.link.redirect.LoyaltyPartnersRedirect;
import ru.belnovia.dbo.client.protocol.partner.PartnerCategoryMto;

/**
 * Turns a partner category row into its click listener, which opens the partners of that
 * category.
 */
public final class BindingListener implements Converter {

    @Override
    public final Object convert(Object value) {
        // Any other value type throws ClassCastException here.
        final PartnerCategoryMto category = (PartnerCategoryMto) value;
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's own context starts the navigation, and every click makes a
                // new StepNavigator.
                new StepNavigator().navigate(view.getContext(), new LoyaltyPartnersRedirect(category.getId()));
            }
        };
    }
}
