package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketOperationMto;

/**
 * Lists payment basket operations with a check box each and reports through selectionListener
 * whether any operation is selected.
 */
public final class PaymentBasketAdapter extends CheckableListAdapter {

    public final Converter4<Boolean, NoValue> selectionListener;

    public final class PaymentBasketViewHolder extends HolderBase {

        public PaymentBasketViewHolder(ViewGroup viewGroup, PaymentBasketAdapter paymentBasketAdapter) {
            super(ViewUtils.inflate(viewGroup, 2131558715));
            NullChecks.checkParameter("parent", viewGroup);
            NullChecks.checkParameter("adapter", paymentBasketAdapter);
            this.adapter = paymentBasketAdapter;
        }

        @Override
        public final void bind(Object obj) {
            PaymentBasketOperationMto paymentBasketOperationMto = (PaymentBasketOperationMto) obj;
            NullChecks.checkParameter("item", paymentBasketOperationMto);
            super.bind(paymentBasketOperationMto);
            PaymentBasketAdapter paymentBasketAdapter = this.adapter;
            // One listener instance is shared by the check box and the whole row, so tapping
            // either goes down the same selection path.
            OperationCheckListener operationCheckListener = new OperationCheckListener(paymentBasketOperationMto, paymentBasketAdapter);
            View view = this.itemView;
            View checkView = view.findViewById(2131362020);
            CheckBox checkBox = (CheckBox) checkView;
            // The check state comes from the adapter's selection, not from the recycled view, so a
            // reused row never shows the previous item's state.
            checkBox.setChecked(paymentBasketAdapter.selectedItems.contains(paymentBasketOperationMto));
            checkBox.setOnClickListener(new CheckBoxClickListener(0, operationCheckListener, checkBox));
            // This check runs after the box has already been cast and used, so a missing view
            // fails at the cast first.
            NullChecks.checkValue("apply(...)", checkView);
            CheckBox checkBox2 = (CheckBox) checkView;
            view.setOnClickListener(new ClickActionListener(0, checkBox2, operationCheckListener));
        }

        @Override
        public final BindingResult createBinder(View view) {
            // The update date row is shown only when the operation has an update date;
            // UpdateDatePredicate returns false for a null item or a null date.
            BindingBuilder bindingBuilder = BindingFactory.create(view, "itemView", view, PaymentBasketOperationMto.class);
            bindingBuilder.bind(2131361902, "amount");
            bindingBuilder.bind(2131362528, "name");
            bindingBuilder.bind(2131362873, "updateDate");
            bindingBuilder.convert(new FieldConverter(), new DateFormatConverter());
            bindingBuilder.rule(new VisibilityRule(), MiscUtils.ids(2131362873));
            bindingBuilder.condition(new UpdateDatePredicate());
            return bindingBuilder.build();
        }

        public final PaymentBasketAdapter adapter;
    }

    public static final class OperationCheckListener extends CheckableListAdapter.CheckListener<PaymentBasketOperationMto, PaymentBasketViewHolder> {

        public OperationCheckListener(PaymentBasketOperationMto paymentBasketOperationMto, PaymentBasketAdapter paymentBasketAdapter) {
            super(paymentBasketOperationMto, paymentBasketAdapter);
            NullChecks.checkParameter("operation", paymentBasketOperationMto);
            NullChecks.checkParameter("adapter", paymentBasketAdapter);
            this.adapter = paymentBasketAdapter;
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            NullChecks.checkParameter("buttonView", compoundButton);
            super.onCheckedChanged(compoundButton, isChecked);
            PaymentBasketAdapter paymentBasketAdapter = this.adapter;
            // Called after the superclass has updated the selection, so the flag reflects the
            // state after this change: true while at least one item stays selected.
            paymentBasketAdapter.selectionListener.invoke(!paymentBasketAdapter.selectedItems.isEmpty());
        }

        public final PaymentBasketAdapter adapter;
    }

    public static final class UpdateDatePredicate implements Converter {
        @Override
        public final Object convert(Object obj) {
            PaymentBasketOperationMto paymentBasketOperationMto = (PaymentBasketOperationMto) obj;
            return (paymentBasketOperationMto != null ? paymentBasketOperationMto.getUpdateDate() : null) != null;
        }
    }

    public PaymentBasketAdapter(ActionDispatcher actionDispatcher) {
        this.selectionListener = actionDispatcher;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        NullChecks.checkParameter("parent", viewGroup);
        return new PaymentBasketViewHolder(viewGroup, this);
    }
}
