/*
 * RecyclerView adapter that gives every row the same PaperViewHolder, inflated from
 * security_paper_list_holder. The holder builds a BindingBuilder binding from SecurityPaperMto
 * properties to its views and uses the nested converters to decide visibility and to turn a click
 * on the category view into a ClickHandler5 that carries the paper. bind stores the paper, and
 * buildActions then builds its favorite, dividends and details actions through PaperActions.
 * accountId and favoriteListener have no setter and must be assigned before actions are built.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperTypeMto;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BindingBuilder;
import unnamed.ListAdapter2;
import unnamed.BeanResolver;
import unnamed.ClickHandler5;
import unnamed.Converter;
import unnamed.DividendsBinding;
import unnamed.HolderBase;
import unnamed.HolderBinder;
import unnamed.QuantityFormatter;
import unnamed.SwitchingConverter;
import unnamed.ViewProperties;
import unnamed.ViewUtils;
import unnamed.WidgetBinding;
import unnamed.ZeroFormatter;

public final class SecurityPaperAdapter extends ListAdapter2 {

    public final Context context;
    /**
     * Read on every buildActions call; if it is still null then, buildActions throws an
     * uninitialized-property exception.
     */
    public String accountId;
    /**
     * Handed to the favorite action of each holder. If it is null when buildActions runs, the call
     * throws and reports the name changeStatusClickListener.
     */
    public PaperActions.StatusChangeListener favoriteListener;

    public SecurityPaperAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored because every row uses the same holder.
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
            Intrinsics.checkNotNullParameter(securityPaper2, "securityPaper");
            return new ClickHandler5(13, securityPaper2);
        }
    }

    public static final class DividendFilter implements Converter {

        @Override
        public final Object convert(Object securityPaper) {
            SecurityPaperMto securityPaper2 = (SecurityPaperMto) securityPaper;
            Intrinsics.checkNotNullParameter(securityPaper2, "paper");
            // For any paper, at most one of this filter and BondDealFilter returns true. This one
            // needs a non-bond type with annualPriceDynamics set, and BondDealFilter needs a BOND
            // with lastDeal set. A non-bond without annualPriceDynamics gets false from both.
            return securityPaper2.getAnnualPriceDynamics() != null && securityPaper2.getType() != SecurityPaperTypeMto.BOND;
        }
    }

    public static final class BondDealFilter implements Converter {

        @Override
        public final Object convert(Object securityPaper) {
            SecurityPaperMto securityPaper2 = (SecurityPaperMto) securityPaper;
            Intrinsics.checkNotNullParameter(securityPaper2, "paper");
            // A BOND whose lastDeal is null gets false here and also false from DividendFilter.
            return securityPaper2.getLastDeal() != null && securityPaper2.getType() == SecurityPaperTypeMto.BOND;
        }
    }

    public final class PaperViewHolder extends HolderBase implements HolderBinder {

        /**
         * Set only by bind, so buildActions fails until the first bind.
         */
        public SecurityPaperMto securityPaper;

        public PaperViewHolder(ViewGroup parent) {
            super(ViewUtils.inflateChild(parent, R.layout.security_paper_list_holder));
            Intrinsics.checkNotNullParameter(parent, "parent");
        }

        @Override
        public final ArrayList buildActions() {
            Context context = SecurityPaperAdapter.this.context;
            String str = accountId;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accountId");
                throw null;
            }
            SecurityPaperMto securityPaper = this.securityPaper;
            if (securityPaper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("securityPaper");
                throw null;
            }

            // A new PaperActions is built on each call, so the favorite resource follows the
            // paper's current flag.
            PaperActions paperActions = new PaperActions(context, str, securityPaper);
            PaperActions.StatusChangeListener statusChangeListener = favoriteListener;
            if (statusChangeListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("changeStatusClickListener");
                throw null;
            }
            paperActions.addFavoriteItem(statusChangeListener);

            // Added straight to actions rather than through a PaperActions method, with its own
            // resource and a DividendsBinding built from the same context, account and paper.
            paperActions.actions.add(new PaperActions.ActionItem(2131558818, new DividendsBinding(context, str, securityPaper)));
            paperActions.addDetailsItem();

            // The returned order is favorite, then dividends, then details, and any item whose
            // action is unavailable is dropped.
            return paperActions.getAvailableItems();
        }

        @Override
        public final WidgetBinding createBinder(View view) {
            BindingBuilder builder = new BindingBuilder(view);
            builder.setBeanClass(SecurityPaperMto.class);
            builder.bindViewProperty(R.id.title, "name");
            builder.bindPropertyResolver("favorite", ViewProperties.createVisibilityEvent(R.id.security_paper_favorite));
            builder.bindViewProperty(R.id.category, "information.title");
            builder.bindViewProperty(R.id.dividends, "annualPriceDynamics");
            builder.setLastConverter(new ZeroFormatter(0));
            builder.bindResolvers(new BeanResolver(), ViewProperties.createVisibilityEvent(R.id.dividends_title));
            builder.setLastConverter(new DividendFilter());

            builder.bindViewProperty(R.id.lot_value, "lot");
            builder.setLastConverter(new QuantityFormatter(context));
            builder.bindViewResolver(R.id.lot_title, new BeanResolver());

            builder.setLastConverter(new SwitchingConverter(context, 1));
            builder.bindViewProperty(R.id.yield, "lastDeal.income");
            builder.setLastConverter(new ZeroFormatter(0));
            builder.bindResolvers(new BeanResolver(), ViewProperties.createVisibilityEvent(R.id.yield_title));
            builder.setLastConverter(new BondDealFilter());
            builder.bindResolvers(new BeanResolver(), ViewProperties.createClickEventWithCount(R.id.category));
            builder.setLastConverter(new PaperItemMapper());
            return builder.createBinding();
        }

        @Override
        public final void bind(Object securityPaper) {
            SecurityPaperMto securityPaper2 = (SecurityPaperMto) securityPaper;
            Intrinsics.checkNotNullParameter(securityPaper2, "securityPaper");
            // The paper is stored after super.bind, and buildActions reads this field, so the
            // actions reflect the last bound paper.
            super.bind(securityPaper2);
            this.securityPaper = securityPaper2;
        }
    }
}
