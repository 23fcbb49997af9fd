/*
 * Shows one history item. start passes the transaction into the launch, and onCreate reads it back
 * by injection. onCreate then fills the header, the detail fields, the SBP block when present and
 * the actions button. Only actions that report themselves available go into an ordered map, which
 * the click listener receives and showActionsMenu turns into popup entries.
 */
package ru.belnovia.dbo.client.android.ui.history;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.protocol.history.TransactionHistoryItemMto;

import unnamed.Action;
import unnamed.Action2;
import unnamed.ActionsClickListener;
import unnamed.ActionsPopupMenu;
import unnamed.ActivityLauncher2;
import unnamed.AddTransactionToBasketAction;
import unnamed.AmountFormatter;
import unnamed.CopyAction;
import unnamed.DateFormatConverter;
import unnamed.DetailsBinder;
import unnamed.FieldListBuilder;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.RepeatTransactionAction;
import unnamed.SbpTransactionDetailsBinder;
import unnamed.TransactionStatusConverter;
import unnamed.ViewUtils;

/**
 * Details of one operation. Its actions (repeat, add to a basket, copy as an auto-payment) are
 * offered in a popup menu, in the order they were put in.
 */
public class TransactionDetailsActivity extends SecuredNavigationActivity {

    /**
     * The history item the screen shows; filled by the injection in onCreate.
     */
    @Inject
    private TransactionHistoryItemMto transaction;

    /**
     * Opens the details of the history row's operation.
     */
    public static void start(Context context, TransactionHistoryItemMto transaction) {
        // The transaction goes into the launch so the @Inject field can be filled when the screen
        // starts.
        new ActivityLauncher2(context, TransactionDetailsActivity.class).put(transaction).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_details_activity);
        // Must run before transaction is read below.
        InjectionHelper.injectInstance(this, getClass(), this);

        AppScreenHeader header = findViewById(R.id.header);
        header.setTitle(transaction.getName());
        header.setActions(findViewById(R.id.actions));

        // Each formatter or value type is set right after the field it follows; purpose and place
        // get none set after them.
        FieldListBuilder fields = DetailsBinder.createBuilder(this, TransactionHistoryItemMto.class, true);
        fields.addField(R.string.card_statement_details_create_date, "createDate");
        fields.setFormatter(new DateFormatConverter());
        fields.addField(R.string.card_statement_details_amount, "amount");
        fields.setValueType(CharSequence.class);
        fields.setFormatter(new AmountFormatter(this, true));
        fields.addField(R.string.statement_details_status, "status");
        fields.setFormatter(new TransactionStatusConverter(this));
        fields.addField(R.string.purpose, "purpose");
        fields.addField(R.string.card_statement_details_place, "place");
        DetailsBinder.bind((FrameLayout) findViewById(R.id.details), fields, transaction);

        // An SBP transfer gets the block of its SBP details.
        if (transaction.getSbpInfo() != null) {
            new SbpTransactionDetailsBinder(this).bindTransaction(transaction.getSbpInfo(), (FrameLayout) findViewById(R.id.sbpInfo));
        }

        // The operation's actions that it allows, under their titles; without any the button is hidden.
        LinkedHashMap<Integer, Action> actions = new LinkedHashMap<>();
        putAvailable(actions, R.string.transaction_action_repeat, new RepeatTransactionAction(this, transaction));
        putAvailable(actions, R.string.transaction_action_add_to_basket, new AddTransactionToBasketAction(this, transaction));
        putAvailable(actions, R.string.transaction_action_copy_auto_payment, new CopyAction(this, transaction));
        findViewById(R.id.transactionActions).setOnClickListener(new ActionsClickListener(1, this, actions));
        // For example, with only repeat available the map has one entry and the button shows; with
        // none the button is gone.
        ViewUtils.setVisibleOrGone(!actions.isEmpty(), findViewById(R.id.transactionActions));
    }

    /**
     * Availability is checked once, when the screen is created; the stored method reference adapts
     * Action2 to Action.
     */
    public static void putAvailable(LinkedHashMap<Integer, Action> actions, int title, Action2 action) {
        if (action.isAvailable()) {
            actions.put(title, action::execute);
        }
    }

    /**
     * Shows the actions, each under its title, anchored at the view that was tapped.
     */
    public static void showActionsMenu(TransactionDetailsActivity activity, LinkedHashMap<Integer, Action> actions, View anchor) {
        ActionsPopupMenu menu = new ActionsPopupMenu(activity);
        // Entries come in insertion order; addAction takes the action first and its title id
        // second.
        for (Map.Entry<Integer, Action> entry : actions.entrySet()) {
            menu.addAction(entry.getValue(), entry.getKey());
        }
        menu.show(anchor);
    }
}
