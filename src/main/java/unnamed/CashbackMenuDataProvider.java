/*
 * Two values set once by the constructor; the class has no behaviour, and nothing here checks
 * either value for null.
 */
package unnamed;

import android.content.Context;

/**
 * What the cashback menu's rows are built with: the screen's context and the action of the
 * program row.
 */
public final class CashbackMenuDataProvider {
    public final Context context;
    public final Action action;

    public CashbackMenuDataProvider(Context context, Action action) {
        this.context = context;
        this.action = action;
    }
}
