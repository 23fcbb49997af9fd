/*
 * Creates and binds debt rows on the platform two-line list item layout. Each DebtHolder keeps the
 * debt it last bound in its debt field. The click listener and buildActions read that field when
 * they run, so after recycling they act on whichever debt the row currently shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.AmountMto;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.debt.DebtMto;
import ru.belnovia.dbo.client.protocol.debt.PayDebtOperation;

/**
 * Rows of the debts list: the debt's name and its sum in its currency. A tap pays the debt; the
 * row's actions edit and delete it.
 */
public final class DebtItemFactory extends RecyclerAdapterBase2<DebtMto, DebtItemFactory.DebtHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot set to false leaves attaching the row to the RecyclerView.
        return new DebtHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    public static final class DebtHolder extends RecyclerView.ViewHolder implements BindableHolder<DebtMto>, HolderBinder {
        public final TextView name;
        public final TextView sum;
        /**
         * Reassigned on every bind, so the listener set once in the constructor always uses the
         * current debt.
         */
        public DebtMto debt;

        public DebtHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            sum = itemView.findViewById(android.R.id.text2);
            itemView.setOnClickListener(view -> AspectExecuteOperationActivity.Launcher.launch(view.getContext(),
                    PayDebtOperation.create(debt.getId()), new Aspect[0]));
        }

        @Override
        public void bind(DebtMto debt) {
            this.debt = debt;
            name.setText(debt.getName());
            // A new AmountFormatter is created on each bind. The AmountMto pairs the debt's sum
            // with its currency, so the text shows the currency as well.
            sum.setText((CharSequence) new AmountFormatter(itemView.getContext(), false).convert(new AmountMto(debt.getSum(), debt.getCurrency())));
        }

        @Override
        public ArrayList buildActions() {
            // The edit action needs only the id. The delete action takes the whole debt because
            // its confirmation text uses the debt's name.
            return CollectionsKt.arrayListOf(new ListItem[] {new EditDebtAction(itemView.getContext(), debt.getId()),
                    new DeleteDebtAction(itemView.getContext(), debt)});
        }
    }
}
