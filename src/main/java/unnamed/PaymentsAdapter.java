/*
 * Keeps its own copy of the auto payments, which setItems replaces as a whole and clear empties,
 * each followed by a full refresh. onBindViewHolder fills a holder from the item at its position
 * and formats dates through one shared DateFormatConverter, and the click callback receives the
 * bound item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.payment.AutoPaymentMto;

/**
 * Rows of the auto-payment list: each shows the payment's name and its next (or last) payment
 * date; a tap on a row passes its payment on.
 */
public final class PaymentsAdapter extends RecyclerView.Adapter<PaymentsAdapter.PaymentHolder> {

    public final Function1<? super AutoPaymentMto, Unit> onClick;

    /**
     * Owned by the adapter: setItems copies the elements in, so later changes to the caller's list
     * do not show until setItems is called again.
     */
    public final ArrayList<AutoPaymentMto> items = new ArrayList<>();

    public final DateFormatConverter dateFormat = new DateFormatConverter();

    public PaymentsAdapter(Function1<? super AutoPaymentMto, Unit> onClick) {
        this.onClick = onClick;
    }

    public final void setItems(List<AutoPaymentMto> list) {
        // Clearing first leaves exactly the given list, in its order; an empty list leaves the
        // adapter empty.
        items.clear();
        items.addAll(list);
        // A full refresh with no item animations, which rebinds every visible row.
        notifyDataSetChanged();
    }

    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public final boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final PaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_payment_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(PaymentHolder holder, int position) {
        AutoPaymentMto payment = items.get(position);
        holder.name.setText(payment.getName());
        // Upcoming payments show their next date, completed ones the date they were last paid.
        holder.date.setText(payment.getNextPaymentDate() != null
                ? dateFormat.convert(payment.getNextPaymentDate().toDate())
                : payment.getLastPaymentDate() != null ? dateFormat.convert(payment.getLastPaymentDate().toDate()) : "");
        // The lambda captures this bind's payment, and each bind replaces the listener, so a
        // recycled row reports the payment it currently shows.
        holder.itemView.setOnClickListener(view -> onClick.invoke(payment));
    }

    public static final class PaymentHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public final TextView date;

        public PaymentHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id the layout lacks, so a missing view only
            // surfaces when bind sets its text.
            this.name = itemView.findViewById(R.id.name);
            this.date = itemView.findViewById(R.id.date);
        }
    }
}
