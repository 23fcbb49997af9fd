package ru.belnovia.dbo.client.android.ui.history;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;

import unnamed.Action;
import unnamed.ActionsPopupMenu;

/**
 * Details of one operation. Its actions (repeat, add to a basket, copy as an auto-payment) are
 * offered in a popup menu, in the order they were put in.
 */
public class TransactionDetailsActivity extends SecuredNavigationActivity {

    /**
     * Shows the actions, each under its title, anchored at the view that was tapped.
     */
    public static void showActionsMenu(TransactionDetailsActivity activity, LinkedHashMap<Integer, Action> actions, View anchor) {
        ActionsPopupMenu menu = new ActionsPopupMenu(activity);
        for (Map.Entry<Integer, Action> entry : actions.entrySet()) {
            menu.addAction(entry.getValue(), entry.getKey());
        }
        menu.show(anchor);
    }
}
