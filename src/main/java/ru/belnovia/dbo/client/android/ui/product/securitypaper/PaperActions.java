/*
 * Collects the actions offered for one security paper on one account. Each ActionItem pairs an int
 * resource with an Action2, and the list keeps the order of the add calls; callers may also append
 * to actions directly. getAvailableItems returns the items whose action reports isAvailable.
 * FavoriteAction only reports the toggled favorite state to a StatusChangeListener and leaves the
 * paper itself untouched.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper;

import android.content.Context;

import java.util.ArrayList;

import ru.belnovia.dbo.client.protocol.securitypaper.SecurityPaperMto;

import kotlin.jvm.internal.Intrinsics;

import unnamed.Action2;
import unnamed.BuySecuritiesTask;
import unnamed.ListItem;

public final class PaperActions {

    public final Context context;
    public final String accountId;
    public final SecurityPaperMto securityPaper;

    /**
     * Raw list of ActionItem. getAvailableItems casts each element, so any other type added here
     * makes it throw ClassCastException.
     */
    public final ArrayList actions = new ArrayList();

    public PaperActions(Context context, String accountId, SecurityPaperMto securityPaper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(securityPaper, "securityPaper");

        this.context = context;
        this.accountId = accountId;
        this.securityPaper = securityPaper;
    }

    public final void addFavoriteItem(StatusChangeListener changeStatusListener) {
        Intrinsics.checkNotNullParameter(changeStatusListener, "changeStatusListener");

        // The resource depends on the paper's favorite flag at the time of the call, so an item
        // built before the flag changes keeps the old choice.
        actions.add(new ActionItem(
                securityPaper.isFavorite() ? 2131558819 : 2131558814,
                new FavoriteAction(securityPaper, changeStatusListener)));
    }

    public final void addDetailsItem() {
        actions.add(new ActionItem(2131558815, new BuySecuritiesTask(context, accountId, securityPaper.getId())));
    }

    /**
     * Returns a new list on each call and leaves the actions list unchanged.
     */
    public final ArrayList getAvailableItems() {
        ArrayList available = new ArrayList();
        for (Object item : actions) {
            if (((ActionItem) item).action.isAvailable()) {
                available.add(item);
            }
        }
        return available;
    }

    public final class FavoriteAction implements Action2 {
        public final SecurityPaperMto securityPaper;
        public final StatusChangeListener listener;

        public FavoriteAction(SecurityPaperMto securityPaper, StatusChangeListener listener) {
            Intrinsics.checkNotNullParameter(securityPaper, "securityPaper");
            Intrinsics.checkNotNullParameter(listener, "changeStatusListener");

            this.securityPaper = securityPaper;
            this.listener = listener;
        }

        @Override
        public final void execute() {
            SecurityPaperMto securityPaper = this.securityPaper;
            // Sends the opposite of the current flag: a paper whose isFavorite is true yields
            // onStatusChange(id, false).
            boolean isFavorite = !securityPaper.isFavorite();
            String id = securityPaper.getId();
            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
            listener.onStatusChange(id, isFavorite);
        }

        @Override
        public final boolean isAvailable() {
            return true;
        }
    }

    public interface StatusChangeListener {
        void onStatusChange(String securityPaperId, boolean isFavorite);
    }

    public static final class ActionItem extends ListItem {

        public final Action2 action;

        public ActionItem(int layoutRes, Action2 action) {
            super(layoutRes);
            this.action = action;
        }

        /**
         * Runs the wrapped action without checking availability; filtering happens only in
         * getAvailableItems.
         */
        @Override
        public final void execute() {
            action.execute();
        }
    }
}
