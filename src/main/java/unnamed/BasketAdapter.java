package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketOperationMto;

/**
 * Адаптер списка отложенных операций.
 */
public final class BasketAdapter extends SelectableAdapter {
    public final String basketId;
    public final TaskResultRegistry activityResultRegistry;
    public final ValueFunction<Boolean, UnitResult> onSelectionChanged;

    public BasketAdapter(final String basketId, final TaskResultRegistry activityResultRegistry, final SelectionCallback onSelectionChanged) {
        NullChecks.checkParameterNotNull("basketId", basketId);
        NullChecks.checkParameterNotNull("activityResultRegistry", activityResultRegistry);
        this.basketId = basketId;
        this.activityResultRegistry = activityResultRegistry;
        this.onSelectionChanged = onSelectionChanged;
    }

    @Override
    public final void submitList(final List list) {
        NullChecks.checkParameterNotNull("entities", list);
        super.submitList(list);
        this.refreshSelection();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        NullChecks.checkParameterNotNull("parent", viewGroup);
        return new BasketItemViewHolder(viewGroup, this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        notifyDataSetChanged();
    }

    /**
     * Функция фильтрации, проверяющая наличие даты обновления операции.
     */
    public static final class HasUpdateDateFilter implements Converter {
        @Override
        public final Object apply(final Object o) {
            final PaymentBasketOperationMto value = (PaymentBasketOperationMto)o;
            return ((value != null) ? value.getUpdateDate() : null) != null;
        }
    }

    public static final class CheckedChangeListener extends SelectableAdapter.SelectableItemListener<PaymentBasketOperationMto, BasketItemViewHolder> {
        public final BasketAdapter adapter;

        public CheckedChangeListener(final PaymentBasketOperationMto paymentBasketOperationMto, final BasketAdapter adapter) {
            super(paymentBasketOperationMto, adapter);
            NullChecks.checkParameterNotNull("operation", paymentBasketOperationMto);
            NullChecks.checkParameterNotNull("adapter", adapter);
            this.adapter = adapter;
        }

        @Override
        public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
            NullChecks.checkParameterNotNull("buttonView", compoundButton);
            super.onCheckedChanged(compoundButton, b);
            final BasketAdapter adapter = this.adapter;
            adapter.onSelectionChanged.invoke(!adapter.selected.isEmpty());
        }
    }

    /**
     * Холдер элемента списка отложенных операций.
     *
     * @property adapter [BasketAdapter].
     */
    public final class BasketItemViewHolder extends HolderBase implements HolderBinder {
        public DeleteBasketOperationTask firstRequest;
        public BasketOperationTask secondRequest;
        public final BasketAdapter adapter;

        public BasketItemViewHolder(final ViewGroup viewGroup, final BasketAdapter adapter) {
            super(ViewUtils.inflateChild(viewGroup, 2131558713));
            NullChecks.checkParameterNotNull("parent", viewGroup);
            NullChecks.checkParameterNotNull("adapter", adapter);
            this.adapter = adapter;
        }

        @Override
        public final void bind(final Object o) {
            final PaymentBasketOperationMto paymentBasketOperationMto = (PaymentBasketOperationMto)o;
            NullChecks.checkParameterNotNull("item", paymentBasketOperationMto);
            super.bind(paymentBasketOperationMto);
            final CheckedChangeListener checkedChangeListener = new CheckedChangeListener(paymentBasketOperationMto, this.adapter);
            final View itemView = this.itemView;
            final View viewById = itemView.findViewById(2131362020);
            final CheckBox checkBox = (CheckBox)viewById;
            checkBox.setChecked(this.adapter.selected.contains(paymentBasketOperationMto));
            checkBox.setOnClickListener(new CheckBoxClickListener(3, checkedChangeListener, checkBox));
            NullChecks.checkExpressionValueIsNotNull("apply(...)", viewById);
            final CheckBox rowCheckBox = (CheckBox)viewById;
            itemView.setOnClickListener(new RowClickListener(4, rowCheckBox, checkedChangeListener));
            final BasketAdapter outer = BasketAdapter.this;
            final String basketId = outer.basketId;
            final int currentPosition = this.currentPosition();
            final String id = ((PaymentBasketOperationMto) outer.items.get(currentPosition)).getId();
            NullChecks.checkExpressionValueIsNotNull("getId(...)", id);
            final DeleteBasketOperationTask firstRequest = new DeleteBasketOperationTask(basketId, id);
            final TaskResultRegistry registry = outer.activityResultRegistry;
            registry.register(firstRequest);
            this.firstRequest = firstRequest;
            final int secondPosition = this.currentPosition();
            final String secondId = ((PaymentBasketOperationMto) outer.items.get(secondPosition)).getId();
            NullChecks.checkExpressionValueIsNotNull("getId(...)", secondId);
            final String secondBasketId = outer.basketId;
            final BasketOperationTask secondRequest = new BasketOperationTask(secondBasketId, secondId);
            registry.register(secondRequest);
            this.secondRequest = secondRequest;
        }

        @Override
        public final ArrayList getRequests() {
            return CollectionHelpers.arrayListOf(new ActivityResultHandler[] { this.firstRequest, this.secondRequest });
        }

        /**
         * Формирование биндинга для элемента.
         *
         * @param receiver вью элемента.
         * @return [BindingResult].
         */
        @Override
        public final BindingResult createViewBinding(final View receiver) {
            final BindingBuilder builder = BindingFactory.createBuilder(receiver, "itemView", receiver, PaymentBasketOperationMto.class);
            builder.bindField(2131361902, "amount");
            builder.bindField(2131362528, "name");
            builder.bindField(2131362873, "updateDate");
            builder.setFormatter(new FieldFormatter(), new DateFormatConverter());
            builder.setValidator(new Checks(), MiscUtils.createVisibilityEvent(2131362874));
            builder.setFilter(new HasUpdateDateFilter());
            return builder.build();
        }
    }
}
