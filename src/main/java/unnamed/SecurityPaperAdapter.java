/*
 * Supplies RecyclerView rows for security-paper portfolio items, each with a compact layout, a
 * widget binding and an action list. The adapter's account and changeStatusListener fields start
 * unset and must be assigned before rows create bindings or actions; otherwise those paths throw
 * UninitializedPropertyAccessException. A holder must also be bound to an item before buildActions
 * runs. createBinder wires the paper name, favourite marker, closing price with currency, quantity
 * and a click handler. PortfolioItemMapper turns each bound item into a
 * PortfolioItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.UninitializedPropertyAccessException;
import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.PaperActions;
import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;
import ru.belnovia.dbo.client.protocol.securitypaper.UserPortfolioItemMto;

public final class SecurityPaperAdapter extends ListAdapter2 {

    /**
     * Only the context is set here; account and changeStatusListener are assigned separately.
     */
    public SecurityPaperAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every view type gets the same holder class.
        return new SecurityPaperViewHolder(parent);
    }

    public final class SecurityPaperViewHolder extends HolderBase implements HolderBinder {

        public SecurityPaperViewHolder(final ViewGroup parent) {
            super(ViewUtils.inflateChild(parent, R.layout.list_item_security_paper_compact2));
        }

        @Override
        public final void bind(final Object obj) {
            final UserPortfolioItemMto item = (UserPortfolioItemMto) obj;
            // The item goes to the base bind first, then a typed reference is kept for
            // buildActions to read.
            super.bind(item);
            this.userPortfolioItem = item;
        }

        /**
         * Actions are assembled in this order: favourite toggle, dividends, sell, then details;
         * getAvailableItems decides which of them are returned.
         */
        @Override
        public final ArrayList buildActions() {
            final Context context = SecurityPaperAdapter.this.context;

            final AccountMto account = SecurityPaperAdapter.this.account;
            // Throws Kotlin's UninitializedPropertyAccessException when the adapter's account was
            // never assigned.
            if(account == null) {
                throw new UninitializedPropertyAccessException();
            }
            final String accountId = account.getId();

            final UserPortfolioItemMto portfolioItem = this.userPortfolioItem;
            if(portfolioItem == null) {
                throw new UninitializedPropertyAccessException();
            }
            final SecurityPaperMto paper = portfolioItem.getSecurityPaper();

            final PaperActions paperActions = new PaperActions(context, accountId, paper);

            final PaperActions.StatusChangeListener changeListener = SecurityPaperAdapter.this.changeStatusListener;
            if(changeListener == null) {
                throw new UninitializedPropertyAccessException();
            }
            paperActions.addFavoriteItem(changeListener);

            // The dividends action receives the same account id and paper as PaperActions.
            final DividendsBinding detailsItem = new DividendsBinding(context, accountId, paper);
            paperActions.actions.add(new PaperActions.ActionItem(2131558818, detailsItem));

            // The item field is read and checked again here, and the sell action receives the
            // whole portfolio item rather than only its paper.
            UserPortfolioItemMto portfolioItem2 = this.userPortfolioItem;
            if(portfolioItem2 == null) {
                throw new UninitializedPropertyAccessException();
            }
            final SellSecuritiesAction portfolioItemAction = new SellSecuritiesAction(context, accountId, portfolioItem2);
            paperActions.actions.add(new PaperActions.ActionItem(2131558820, portfolioItemAction));

            paperActions.addDetailsItem();
            return paperActions.getAvailableItems();
        }

        @Override
        public final WidgetBinding createBinder(final View root) {
            final BindingBuilder binder = MessageFormatter2.createBuilder(root, UserPortfolioItemMto.class,
                    "securityPaper.name", R.id.securityPaperName);
            binder.bindPropertyResolver("securityPaper.favorite", ViewProperties.createVisibilityEvent(R.id.securityPaperFavoriteMarker));
            binder.bindViewProperties(PropertyPaths.of("closingMarketPrice", "securityPaper.currency"), R.id.closingMarketPrice);
            binder.bindViewProperty(R.id.quantity, "quantity");
            // The amount formatter set here is created with false as its second argument.
            binder.setLastConverter(new AmountFormatter(SecurityPaperAdapter.this.context, false));
            // The click binding resolves the whole item as a bean; the converter set next turns
            // that item into a click listener.
            binder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
            final AccountMto account = SecurityPaperAdapter.this.account;
            if(account == null) {
                throw new UninitializedPropertyAccessException();
            }
            // Each binding captures the account present when it is created, so a later
            // reassignment of account does not reach bindings that already exist.
            binder.setLastConverter(SecurityPaperAdapter.this.new PortfolioItemMapper(account));
            return binder.createBinding();
        }

        public UserPortfolioItemMto userPortfolioItem;
    }

    /**
     * Turns a bound portfolio item into a click listener tied to this adapter, this mapper and the
     * mapper's fixed account.
     */
    public final class PortfolioItemMapper implements Converter {
        public final AccountMto account;

        public PortfolioItemMapper(final AccountMto account) {
            this.account = account;
        }

        @Override // unnamed.Converter
        public final Object convert(final Object anyValue) {
            // Input that is not a UserPortfolioItemMto throws ClassCastException.
            final UserPortfolioItemMto item = (UserPortfolioItemMto) anyValue;
            return new PortfolioItemClickListener(SecurityPaperAdapter.this, this, item);
        }
    }

    public final Context context;
    /**
     * This listener must be set before any row builds its actions.
     */
    public PaperActions.StatusChangeListener changeStatusListener;
    /**
     * The account must be set before bindings or actions are created; buildActions reads it again
     * on each call.
     */
    public AccountMto account;
}
