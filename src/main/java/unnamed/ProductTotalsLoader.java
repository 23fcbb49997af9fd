/*
 * Holds the last product totals and loyalty program fetched, plus a progress panel and a
 * pull-to-refresh layout. LoadCallback writes results into the loader passed to it as obj: on
 * success each value comes from the response slot keyed by its result class, and on error both are
 * cleared.
 */
package unnamed;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.protocol.account.GetLoyaltyProgramResponse;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto;
import ru.belnovia.dbo.client.protocol.product.ProductTotalsMto;

public final class ProductTotalsLoader
{
    // - ПЕРЕМЕННЫЕ -

    public final ProgressPanel progressPanel;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Null until the first success, and again after an error or after a success without the
     * matching slot.
     */
    public ProductTotalsMto productTotals;
    public LoyaltyProgramMto loyaltyProgram;

    // - КОНСТРУКТОРЫ -

    public ProductTotalsLoader( ProgressPanel progressPanel, SwipeRefreshLayout refreshLayout )
    {
        this.progressPanel = progressPanel;
        this.refreshLayout = refreshLayout;
    }

    // - КЛАССЫ -

    public static final class LoadCallback extends AbstractWeakSendListener
    {
        /**
         * Only the two result fields change here; progressPanel and refreshLayout are left
         * untouched.
         */
        @Override
        public void onSuccess( Object obj, Object resultObj )
        {
            // obj must be this loader. resultObj must be the ResponseHolder whose slots are
            // keyed by result class.
            ProductTotalsLoader that = ( ProductTotalsLoader ) obj;
            ResponseHolder response = ( ResponseHolder ) resultObj;

            // containsKey guards the lookup; a slot that is present but holds null also yields
            // null.
            that.productTotals = response.slots.containsKey( ProductTotalsMto.class ) ?
                    ( ProductTotalsMto ) ( ( ResponseSlot ) response.slots.get( ProductTotalsMto.class ) ).getValue() :
                    null;

            // Like totals, a missing GetLoyaltyProgramResponse entry leaves loyaltyProgram null.
            GetLoyaltyProgramResponse loyaltyResponse = response.slots.containsKey( GetLoyaltyProgramResponse.class ) ?
                    ( GetLoyaltyProgramResponse ) ( ( ResponseSlot ) response.slots.get( GetLoyaltyProgramResponse.class ) ).getValue() :
                    null;
            // Only the inner loyalty program is kept, not the whole response.
            that.loyaltyProgram = loyaltyResponse != null ? loyaltyResponse.getLoyaltyProgram() : null;
        }

        @Override
        public void onError( Object obj, final Object reqMsg, Throwable exc )
        {
            ProductTotalsLoader that = ( ProductTotalsLoader ) obj;

            if( exc instanceof RemoteErrorException )
            {
            }

            // Any error, remote or not, discards both earlier results, so old values never remain
            // after a failure.
            that.productTotals = null;
            that.loyaltyProgram = null;
        }
    }

}
