/*
 * Recycler adapter for payment basket operations with a checkbox on each row. Each holder binds
 * amount, name and update date, shows whether its item is in the adapter's selectedItems, and
 * sends checkbox clicks to an OperationCheckListener. After the base listener handles a change,
 * the adapter's selectionListener is told whether any item is still selected.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketOperationMto;

public final class PaymentBasketAdapter extends CheckableListAdapter {

    /**
     * Receives true while at least one operation is selected and false once none is, after every
     * checkbox change.
     */
    public final Function1<Boolean, Unit> selectionListener;

    public final class PaymentBasketViewHolder extends HolderBase {

        public PaymentBasketViewHolder(ViewGroup viewGroup, PaymentBasketAdapter paymentBasketAdapter) {
            super(ViewUtils.inflateChild(viewGroup, 2131558715));
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(paymentBasketAdapter, "adapter");
            this.adapter = paymentBasketAdapter;
        }

        @Override
        public final void bind(Object obj) {
            PaymentBasketOperationMto paymentBasketOperationMto = (PaymentBasketOperationMto) obj;
            Intrinsics.checkNotNullParameter(paymentBasketOperationMto, "item");
            super.bind(paymentBasketOperationMto);
            PaymentBasketAdapter paymentBasketAdapter = this.adapter;
            OperationCheckListener operationCheckListener = new OperationCheckListener(paymentBasketOperationMto, paymentBasketAdapter);
            View view = this.itemView;
            View checkView = view.findViewById(2131362020);
            CheckBox checkBox = (CheckBox) checkView;
            // The check state is read from selectedItems on each bind, so a recycled row shows its
            // new item's selection and not the old one's.
            checkBox.setChecked(paymentBasketAdapter.selectedItems.contains(paymentBasketOperationMto));
            // A click listener is used instead of a checked-change listener, so setChecked during
            // binding reports nothing. By the time the click listener runs the box has already
            // toggled, so isChecked is the new state.
            checkBox.setOnClickListener(v -> operationCheckListener.onCheckedChanged(checkBox, checkBox.isChecked()));
            Intrinsics.checkNotNullExpressionValue(checkView, "apply(...)");
            CheckBox checkBox2 = (CheckBox) checkView;
            // A click anywhere on the row goes through ClickActionListener with the same checkbox
            // and listener.
            view.setOnClickListener(new ClickActionListener(0, checkBox2, operationCheckListener));
        }

        @Override
        public final WidgetBinding createBinder(View view) {
            BindingBuilder bindingBuilder = new BindingBuilder(view);
            bindingBuilder.setBeanClass(PaymentBasketOperationMto.class);
            bindingBuilder.bindViewProperty(2131361902, "amount");
            bindingBuilder.bindViewProperty(2131362528, "name");
            bindingBuilder.bindViewProperty(2131362873, "updateDate");
            // Update dates pass through two converters in order: LocalDateMto to Date, then to
            // formatted text.
            bindingBuilder.setConverters(value -> ((LocalDateMto) value).toDate(), new DateFormatConverter());
            bindingBuilder.bindResolvers(new BeanResolver(), ViewProperties.createVisibilityEvent(2131362873));
            bindingBuilder.setLastConverter(new UpdateDatePredicate());
            return bindingBuilder.createBinding();
        }

        public final PaymentBasketAdapter adapter;
    }

    public static final class OperationCheckListener extends CheckableListAdapter.CheckListener<PaymentBasketOperationMto, PaymentBasketViewHolder> {

        public OperationCheckListener(PaymentBasketOperationMto paymentBasketOperationMto, PaymentBasketAdapter paymentBasketAdapter) {
            super(paymentBasketOperationMto, paymentBasketAdapter);
            Intrinsics.checkNotNullParameter(paymentBasketOperationMto, "operation");
            Intrinsics.checkNotNullParameter(paymentBasketAdapter, "adapter");
            this.adapter = paymentBasketAdapter;
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
            super.onCheckedChanged(compoundButton, isChecked);
            PaymentBasketAdapter paymentBasketAdapter = this.adapter;
            // selectedItems is read after super.onCheckedChanged, so the flag reflects the state
            // the base handling left behind.
            paymentBasketAdapter.selectionListener.invoke(!paymentBasketAdapter.selectedItems.isEmpty());
        }

        public final PaymentBasketAdapter adapter;
    }

    /**
     * Gives Boolean true only when both the operation and its update date are non-null; otherwise
     * false.
     */
    public static final class UpdateDatePredicate implements Converter {
        @Override
        public final Object convert(Object obj) {
            PaymentBasketOperationMto paymentBasketOperationMto = (PaymentBasketOperationMto) obj;
            return (paymentBasketOperationMto != null ? paymentBasketOperationMto.getUpdateDate() : null) != null;
        }
    }

    public PaymentBasketAdapter(ActionDispatcher actionDispatcher) {
        // The dispatcher becomes the selection callback that every OperationCheckListener created
        // by the holders calls.
        this.selectionListener = actionDispatcher;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewType is ignored, so every row uses the same holder and layout.
        return new PaymentBasketViewHolder(viewGroup, this);
    }
}
