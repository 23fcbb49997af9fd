/*
 * Shows account statement items in a RecyclerView, grouped by date, with a checkbox on each row.
 * setItems rebuilds the groups from the given list, and each StatementViewHolder binds item fields
 * to views and turns its item into a click handler. Selection is kept in the adapter's
 * selectedItems rather than in the views, so a recycled row shows the right state when it is bound
 * again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.account.AccountStatementItemMto;

/**
 * Адаптер для отображения выписки
 */
public final class AccountStatementAdapter extends SelectableGroupedAdapter<AccountStatementItemMto> {

	@Override
	public final void setItems(List<AccountStatementItemMto> entities) {
		Intrinsics.checkNotNullParameter(entities, "entities");
		((GroupedList) this.itemGroups).groups.clear();
		for (AccountStatementItemMto entity : entities) {
			// Each item is passed to addItem with a LocalDateMto built from its post date as the
			// group key.
			addItem(LocalDateMto.of(entity.getPostDate()), entity);
		}
		notifyDataSetChanged();
	}

	@Override
	public final RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
		return new StatementViewHolder(parent, this);
	}

	/**
	 * ViewHolder для элемента выписки.
	 */
	public static final class StatementViewHolder extends HolderBase {

		public final AccountStatementAdapter adapter;

		public StatementViewHolder(ViewGroup parent, AccountStatementAdapter adapter) {
			super(ViewUtils.inflateChild(parent, 2131558751));
			Intrinsics.checkNotNullParameter(adapter, "adapter");

			this.adapter = adapter;
		}

		@Override
		public final void bind(Object entity) {
			AccountStatementItemMto statement = (AccountStatementItemMto) entity;
			Intrinsics.checkNotNullParameter(statement, "statement");

			View view = itemView.findViewById(2131362020);
			Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
			final CompoundButton checkBox = (CheckBox) view;
			// The listener is replaced before setChecked, so any change callback that setChecked
			// fires refers to this row's statement and not to the item a recycled view showed
			// before.
			checkBox.setOnCheckedChangeListener(new SelectableGroupedAdapter.CheckedChangeListener<>(statement, adapter));
			checkBox.setChecked(adapter.selectedItems.contains(statement));

			super.bind(statement);
		}

		@Override
		public final WidgetBinding createBinder(View view) {
			Intrinsics.checkNotNullParameter(view, "itemView");
			final BindingBuilder builder = new BindingBuilder(view);
			builder.setBeanClass(AccountStatementItemMto.class);
			builder.bindViewResolver(2131361897, new BeanResolver());
			Object defaultFormat = ContextFormatter.DEFAULT;
			Context context = view.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
			// Each converter is set right after the binding it pairs with; this one gives the
			// BeanResolver binding above a ContextFormatter made from the view's context.
			builder.setLastConverter(new ContextFormatter(context));
			builder.bindViewProperty(2131362082, "postDate");
			builder.setLastConverter(new DateFormatConverter(""));
			builder.bindViewProperty(2131361938, "amount");
			// Binds visibility on the same view id that bind looks up for the checkbox, through
			// SelectionConverter.
			builder.bindResolvers(new BeanResolver(), ViewProperties.createVisibilityEvent(2131362020));
			builder.setLastConverter(new SelectableGroupedAdapter.SelectionConverter<>(adapter));
			builder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
			builder.setLastConverter(new StatementCheckedListener(adapter));

			return builder.createBinding();
		}

		/**
		 * Преобразует элемент выписки в обработчик нажатия
		 */
		public static final class StatementCheckedListener implements Converter {

			public final AccountStatementAdapter adapter;

			public StatementCheckedListener(AccountStatementAdapter adapter) {
				Intrinsics.checkNotNullParameter(adapter, "adapter");
				this.adapter = adapter;
			}

			@Override
			public final Object convert(Object view) {
				AccountStatementItemMto item = (AccountStatementItemMto) view;
				Intrinsics.checkNotNullParameter(item, "input");
				// A new ClickHandler7 is made for each item, so each handler carries the item it
				// was built for along with this converter.
				return new ClickHandler7(0, this, item);
			}
		}
	}
}
