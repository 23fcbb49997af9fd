/*
 * Lists loyalty partners. onCreateViewHolder inflates a row, and each PartnerViewHolder builds a
 * binding that puts the partner's name and benefit text into the row. The binding also turns the
 * partner into a click listener through PartnerClickListenerFactory, and a click opens that
 * partner's details by its id.
 */
package ru.belnovia.dbo.client.android.ui.cashback.partners;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.link.redirect.LoyaltyPartnerDetailsRedirect;
import ru.belnovia.dbo.client.protocol.partner.PartnerMto;

import unnamed.BeanResolver;
import unnamed.BindingBuilder;
import unnamed.Converter;
import unnamed.HolderBase;
import unnamed.ListAdapter2;
import unnamed.MessageFormatter2;
import unnamed.StepNavigator;
import unnamed.ViewProperties;
import unnamed.ViewUtils;
import unnamed.WidgetBinding;

/**
 * Lists loyalty partners, each showing its name and the client's benefit; a tapped partner opens
 * its details.
 */
public final class PartnerAdapter extends ListAdapter2 {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PartnerViewHolder(ViewUtils.inflateChild(parent, R.layout.view_partner_item));
    }

    public static final class PartnerViewHolder extends HolderBase {
        public PartnerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final WidgetBinding createBinder(View itemView) {
            // Binds name to text_name and benefitDescription to text_benefit.
            // PartnerClickListenerFactory is set as the last converter, after the resolvers for
            // the bean and the click event.
            BindingBuilder builder = MessageFormatter2.createBuilder(itemView, PartnerMto.class, "name", R.id.text_name);
            builder.bindViewProperty(R.id.text_benefit, "benefitDescription");
            builder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
            builder.setLastConverter(new PartnerClickListenerFactory());
            return builder.createBinding();
        }
    }

    /**
     * Turns a partner row into its click listener, which opens the partner's details.
     */
    public static final class PartnerClickListenerFactory implements Converter {
        @Override
        public final Object convert(Object value) {
            // The value must be a PartnerMto; anything else throws ClassCastException.
            final PartnerMto partner = (PartnerMto) value;
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the id of the partner captured when the listener was made; a new
                    // StepNavigator is created on each click.
                    new StepNavigator().navigate(view.getContext(), new LoyaltyPartnerDetailsRedirect(partner.getId()));
                }
            };
        }
    }
}
