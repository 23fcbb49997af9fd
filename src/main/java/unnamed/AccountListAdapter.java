/*
 * Builds one row view per account for a CustomListView. Each call inflates a fresh layout and
 * picks an icon from the adapter's fixed account type. It then binds the AccountMto's name, number
 * and balance with currency to views through a BindingBuilder, and attaches a click handler that
 * AccountMapper builds. The row is filled last, by resetting the finished binding with the item at
 * the requested index.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.R;

import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.account.AccountMto;

public final class AccountListAdapter extends CustomListView.ListDataAdapter<AccountMto>
{

	public final Context	context;
	public final AccountType	accountType;

	public AccountListAdapter(final Context context, final AccountType type)
	{
		Intrinsics.checkNotNullParameter(type, "type");
		this.context = context;
		this.accountType = type;
	}

	@Override
	public final View getItemView(int index)
	{
		final Context context = this.context;
		// A new detached view is inflated on every call, so rows are never reused and each row
		// gets its own binding.
		final View view = ViewUtils.inflateDetached(context, 2131558755);
		Intrinsics.checkNotNull(view);
		BindingBuilder binder = new BindingBuilder<>(view);
		binder.setBeanClass(AccountMto.class);

		final AccountType accountType = this.accountType;
		Intrinsics.checkNotNullParameter(accountType, "input");
		int iconRes;
		// Only REGULAR and INVESTMENT map to an icon; any other value throws
		// NoWhenBranchMatchedException.
		switch (accountType)
		{
			case REGULAR:
				iconRes = 2131231318;
				break;
			case INVESTMENT:
				iconRes = 2131231320;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		binder.bindValue(R.id.icon, iconRes);
		binder.bindViewProperty(2131362468, "name");
		binder.bindViewProperty(2131362500, "number");
		binder.bindViewProperties(PropertyPaths.of("balance", "currency"), 2131361938);
		binder.setLastConverter(new AmountSignFormatter(context, AmountSignFormatter.SignMode.ONLY_MINUS));
		binder.bindResolvers(new BeanResolver(), ViewProperties.createClickEvent());
		binder.setLastConverter(new AccountMapper(context));


		// Runs only after every binding and converter is set up; reset receives the AccountMto at
		// the given index.
		binder.createBinding().reset(this.getItem(index));

		return view;
	}

	public static final class AccountMapper implements Converter
	{


		public final Context context;

		public AccountMapper(final Context context)
		{
			Intrinsics.checkNotNullParameter(context, "context");
			this.context = context;
		}



		@Override
		public final Object convert(Object obj)
		{
			// A non-AccountMto argument fails the cast with ClassCastException, and null fails the
			// not-null check.
			AccountMto account = (AccountMto) obj;
			Intrinsics.checkNotNullParameter(account, "input");
			return new ActionsClickListener(0, this, account);
		}



	}



}
