/*
 * An Action that, when executed, starts DiscountsActivity from the held context through
 * ActivityLauncher2; it keeps no other state.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.ui.discounts.DiscountsActivity;

/**
 * Opens the discounts.
 */
public final class AuthProvider implements Action {

    public final Context context;

    public AuthProvider(Context context) {
        this.context = context;
    }

    @Override
    public final void execute() {
        new ActivityLauncher2(context, DiscountsActivity.class).start();
    }
}
