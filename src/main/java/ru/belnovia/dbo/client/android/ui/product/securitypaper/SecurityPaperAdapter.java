package ru.belnovia.dbo.client.android.ui.product.securitypaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperTypeMto;

import unnamed.BindingBuilder;
import unnamed.BindingFactory;
import unnamed.BindingResult;
import unnamed.ListAdapter2;
import unnamed.Checks;
import unnamed.ClickHandler5;
import unnamed.ContextFormatter;
import unnamed.Converter;
import unnamed.DividendsBinding;
import unnamed.HolderBase;
import unnamed.HolderBinder;
import unnamed.MiscUtils;
import unnamed.PR;
import unnamed.QuantityFormatter;
import unnamed.SwitchingConverter;
import unnamed.ViewUtils;
import unnamed.ZeroFormatter;

/**
 * accountId and favoriteListener are set after construction. A holder's getItems throws if either
 * is still null when a menu is requested.
 */
public final class SecurityPaperAdapter extends ListAdapter2 {

    public final Context context;
    public String accountId;
    public PaperActions.StatusChangeListener favoriteListener;

    public SecurityPaperAdapter(Context context) {
        PR.f("context", context);

        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PR.f("parent", parent);
        return new PaperViewHolder(parent);
    }

    /**
     * Turns the category label into a click that carries the paper; 13 is passed through unchanged
     * to ClickHandler5.
     */
    public static final class PaperItemMapper implements Converter {
        @Override
        public final Object convert(Object securityPaper) {
            SecurityPaperMto securityPaper2 = (SecurityPaperMto) securityPaper;
            PR.f("securityPaper", securityPaper2);
            return new ClickHandler5(13, securityPaper2);
        }
    }

    /**
     * The dividends caption shows only for non-bond papers that have annual price dynamics.
     */
    public static final class DividendFilter implements Converter {

        @Override
        public final Object convert(Object securityPaper) {
            SecurityPaperMto securityPaper2 = (SecurityPaperMto) securityPaper;
            PR.f("paper", securityPaper2);
            return securityPaper2.getAnnualPriceDynamics() != null && securityPaper2.getType() != SecurityPaperTypeMto.BOND;
        }
    }

    /**
     * The yield caption shows only for bonds that have a last deal; this complements
     * DividendFilter.
     */
    public static final class BondDealFilter implements Converter {

        @Override
        public final Object convert(Object securityPaper) {
            SecurityPaperMto securityPaper2 = (SecurityPaperMto) securityPaper;
            PR.f("paper", securityPaper2);
            return securityPaper2.getLastDeal() != null && securityPaper2.getType() == SecurityPaperTypeMto.BOND;
        }
    }

    public final class PaperViewHolder extends HolderBase implements HolderBinder {

        public SecurityPaperMto securityPaper;

        public PaperViewHolder(ViewGroup parent) {
            super(ViewUtils.inflate(parent, R.layout.security_paper_list_holder));
            PR.f("parent", parent);
        }

        /**
         * Builds the actions on demand from the bound paper. bind must have run first, otherwise
         * securityPaper is null and this throws. The order sets the menu order: favorite,
         * dividends, details.
         */
        @Override
        public final ArrayList getItems() {
            Context context = SecurityPaperAdapter.this.context;
            String str = accountId;
            if (str == null) {
                PR.l("accountId");
                throw null;
            }
            SecurityPaperMto securityPaper = this.securityPaper;
            if (securityPaper == null) {
                PR.l("securityPaper");
                throw null;
            }

            PaperActions paperActions = new PaperActions(context, str, securityPaper);
            PaperActions.StatusChangeListener statusChangeListener = favoriteListener;
            if (statusChangeListener == null) {
                PR.l("changeStatusClickListener");
                throw null;
            }
            paperActions.addFavoriteItem(statusChangeListener);

            paperActions.actions.add(new PaperActions.ActionItem(2131558818, new DividendsBinding(context, str, securityPaper)));
            paperActions.addDetailsItem();

            return paperActions.getAvailableItems();
        }

        @Override
        public final BindingResult createBinding(View view) {
            // Each withConverter call applies to the binding declared just before it, so the order
            // of bind and converter calls must be kept in pairs.
            BindingBuilder builder = BindingFactory.create(view, SecurityPaperMto.class, "name", R.id.title);
            builder.bindProperty("favorite", MiscUtils.visibility(R.id.security_paper_favorite));
            builder.bindText(R.id.category, "information.title");
            builder.bindText(R.id.dividends, "annualPriceDynamics");
            builder.withConverter(new ContextFormatter(context));
            builder.bindItem(new Checks(), MiscUtils.visibility(R.id.dividends_title));
            builder.withConverter(new DividendFilter());

            builder.bindText(R.id.lot_value, "lot");
            builder.withConverter(new QuantityFormatter(context));
            builder.bindItemText(R.id.lot_title, new Checks());

            // This converter sits after bindItemText for lot_title and before the yield binding;
            // moving it would attach it to a different binding.
            builder.withConverter(new SwitchingConverter(context, 1));
            builder.bindText(R.id.yield, "lastDeal.income");
            builder.withConverter(new ZeroFormatter(0));
            builder.bindItem(new Checks(), MiscUtils.visibility(R.id.yield_title));
            builder.withConverter(new BondDealFilter());
            builder.bindItem(new Checks(), MiscUtils.click(R.id.category));
            builder.withConverter(new PaperItemMapper());
            return builder.build();
        }

        /**
         * The paper is stored after super.bind, so getItems sees the same paper that the views
         * show.
         */
        @Override
        public final void bind(Object securityPaper) {
            SecurityPaperMto securityPaper2 = (SecurityPaperMto) securityPaper;
            PR.f("securityPaper", securityPaper2);
            super.bind(securityPaper2);
            this.securityPaper = securityPaper2;
        }
    }
}
