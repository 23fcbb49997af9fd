/*
 * Action that opens the loyalty partner categories screen from the given context when executed.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import ru.belnovia.dbo.client.android.ui.cashback.partners.LoyaltyPartnerCategoriesActivity;

public final class OpenCategoriesAction implements Action {

    public final Context context;

    public OpenCategoriesAction(Context context) {
        // Guava throws NullPointerException with this message on a null context, so execute never
        // sees one.
        Preconditions.checkNotNull(context, "Context must be not null");
        this.context = context;
    }

    @Override
    public final void execute() {
        new ActivityLauncher2(context, LoyaltyPartnerCategoriesActivity.class).start();
    }

}
