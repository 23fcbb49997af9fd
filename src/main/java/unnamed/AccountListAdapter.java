package unnamed;

import android.content.Context;
import android.view.View;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.account.AccountMto;

public final class AccountListAdapter extends CustomListView.ListDataAdapter<AccountMto>
{

	public final Context	context;
	public final AccountType	accountType;

	public AccountListAdapter(final Context context, final AccountType type)
	{
		PR.f("type", type);
		this.context = context;
		this.accountType = type;
	}

	@Override
	public final View getItemView(int index)
	{
		final Context context = this.context;
		final View view = BuildUtils.inflateDetached(context, 2131558755);
		PR.c(view);
		Binder2 binder = new Binder2<>(view);
		binder.setType(AccountMto.class);

		final AccountType accountType = this.accountType;
		PR.f("input", accountType);
		int iconRes;
		switch (accountType)
		{
			case REGULAR:
				iconRes = 2131231318;
				break;
			case INVESTMENT:
				iconRes = 2131231320;
				break;
			default:
				throw new hk();
		}

		binder.setImage(R.id.icon, iconRes);
		binder.bindField(2131362468, "name");
		binder.bindField(2131362500, "number");
		binder.bindFields(s5.g("balance", "currency"), 2131361938);
		binder.addConverter(new AmountSignFormatter(context, AmountSignFormatter.Mode.ONLY_MINUS));
		binder.addBinding(new d31(), BindingDefaults.create());
		binder.addConverter(new AccountMapper(context));


		binder.getBinder().bind(this.getItem(index));

		return view;
	}

	public static final class AccountMapper implements Converter
	{


		public final Context context;

		public AccountMapper(final Context context)
		{
			PR.f("context", context);
			this.context = context;
		}



		@Override
		public final Object convert(Object obj)
		{
			AccountMto account = (AccountMto) obj;
			PR.f("input", account);
			return new AccountItemAction(0, this, account);
		}



	}



}
