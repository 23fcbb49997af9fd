/*
 * Supplies the adapter for the history tab of the payments widget. Every invoke makes a new
 * HistoryItemAdapter on the tab's context, with a click handler that routes by item type.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.belnovia.dbo.client.android.ui.dashboard.widget.payments.PaymentsWidgetTab;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.android.ui.history.TransactionDetailsActivity;
import ru.belnovia.dbo.client.protocol.history.HistoryItemMto;
import ru.belnovia.dbo.client.protocol.history.TransactionHistoryItemMto;

/**
 * Makes the lists of the payments widget's history tab; a click on a transaction opens its details,
 * on another item the operation history.
 */
public final class HistoryTabListener implements Function0<CustomListView.ListDataAdapter<HistoryItemMto>> {

    public final PaymentsWidgetTab<HistoryItemMto> tab;

    public final View widget;

    public HistoryTabListener(PaymentsWidgetTab<HistoryItemMto> tab, View widget) {
        this.tab = tab;
        this.widget = widget;
    }

    @Override
    public final CustomListView.ListDataAdapter<HistoryItemMto> invoke() {
        // The handler is a Kotlin function, so both branches return Unit.INSTANCE.
        return new HistoryItemAdapter(tab.getContext(), item -> {
            if (item instanceof TransactionHistoryItemMto) {
                // This launch uses the widget's context, not the tab's.
                TransactionDetailsActivity.start(widget.getContext(), (TransactionHistoryItemMto) item);
                return Unit.INSTANCE;
            }
            // Messages, loyalty items and every other kind open the history screen, the same
            // ScreenLauncher target 1 that the history entry of the MORE group uses.
            new ScreenLauncher(widget.getContext(), 1).execute();
            return Unit.INSTANCE;
        });
    }
}
