package unnamed;

import android.view.View;

import kotlin.jvm.internal.Ref;

import ru.belnovia.dbo.client.android.link.redirect.LoyaltyPartnersRedirect;
import ru.belnovia.dbo.client.protocol.partner.PartnerCategoryMto;

/**
 * Turns a partner banner into its click listener, which opens the partners of the banner's
 * category.
 */
public final class EntityProvider<T> implements Converter {
    public final Ref.ObjectRef<T> category;

    public EntityProvider(Ref.ObjectRef<T> category) {
        this.category = category;
    }

    @Override
    public final Object convert(Object value) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PartnerCategoryMto partnerCategory = (PartnerCategoryMto) category.element;
                new StepNavigator().navigate(view.getContext(), new LoyaltyPartnersRedirect(partnerCategory.getId()));
            }
        };
    }
}
