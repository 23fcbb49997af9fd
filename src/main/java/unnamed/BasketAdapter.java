package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketOperationMto;

/**
 * Адаптер списка отложенных операций.
 */
public final class BasketAdapter extends SelectableAdapter {
    public final String basketId;
    public final ActivityResultRegistry activityResultRegistry;
    public final Function1<Boolean, Unit> onSelectionChanged;

    public BasketAdapter(final String basketId, final ActivityResultRegistry activityResultRegistry, final Function1<Boolean, Unit> onSelectionChanged) {
        Intrinsics.checkNotNullParameter(basketId, "basketId");
        Intrinsics.checkNotNullParameter(activityResultRegistry, "activityResultRegistry");
        this.basketId = basketId;
        this.activityResultRegistry = activityResultRegistry;
        this.onSelectionChanged = onSelectionChanged;
    }

    @Override
    public final void submitList(final List list) {
        Intrinsics.checkNotNullParameter(list, "entities");
        super.submitList(list);
        this.refreshSelection();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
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
            Intrinsics.checkNotNullParameter(paymentBasketOperationMto, "operation");
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            this.adapter = adapter;
        }

        @Override
        public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
            Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
            super.onCheckedChanged(compoundButton, b);
            final BasketAdapter adapter = this.adapter;
            adapter.onSelectionChanged.invoke(!adapter.selectedItems.isEmpty());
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
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            this.adapter = adapter;
        }

        @Override
        public final void bind(final Object o) {
            final PaymentBasketOperationMto paymentBasketOperationMto = (PaymentBasketOperationMto)o;
            Intrinsics.checkNotNullParameter(paymentBasketOperationMto, "item");
            super.bind(paymentBasketOperationMto);
            final CheckedChangeListener checkedChangeListener = new CheckedChangeListener(paymentBasketOperationMto, this.adapter);
            final View itemView = this.itemView;
            final View viewById = itemView.findViewById(2131362020);
            final CheckBox checkBox = (CheckBox)viewById;
            checkBox.setChecked(this.adapter.selectedItems.contains(paymentBasketOperationMto));
            checkBox.setOnClickListener(new CheckBoxClickListener(3, checkedChangeListener, checkBox));
            Intrinsics.checkNotNullExpressionValue(viewById, "apply(...)");
            final CheckBox rowCheckBox = (CheckBox)viewById;
            itemView.setOnClickListener(new RowClickListener(4, rowCheckBox, checkedChangeListener));
            final BasketAdapter outer = BasketAdapter.this;
            final String basketId = outer.basketId;
            final int currentPosition = this.currentPosition();
            final String id = ((PaymentBasketOperationMto) outer.items.get(currentPosition)).getId();
            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
            final DeleteBasketOperationTask firstRequest = new DeleteBasketOperationTask(basketId, id);
            final ActivityResultRegistry registry = outer.activityResultRegistry;
            registry.register(firstRequest);
            this.firstRequest = firstRequest;
            final int secondPosition = this.currentPosition();
            final String secondId = ((PaymentBasketOperationMto) outer.items.get(secondPosition)).getId();
            Intrinsics.checkNotNullExpressionValue(secondId, "getId(...)");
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
