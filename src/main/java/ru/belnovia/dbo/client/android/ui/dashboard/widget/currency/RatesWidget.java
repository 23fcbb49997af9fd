/*
 * Loads an exchange table for two rate types and shows each type's rows in its own tab. initViews
 * inflates the layout, binds the required views into a RatesWidgetBinding and runs injection for
 * the messenger field. refresh requests both types with the widget as callback tag.
 * ExchangeRatesCallback stores the response and splits its rows by type with the two filters into
 * the two ExchangeTab views; onFinish shows either the tab layout or the empty view depending on
 * success. dispose and onError both reset the stored response to an empty one.
 */
package ru.belnovia.dbo.client.android.ui.dashboard.widget.currency;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.welrotec.android.support.ui.ProgressPanel;
import com.welrotec.dbo.client.protocol.currency.CurrencyRateTypeMto;
import com.welrotec.dbo.client.protocol.currency.ExchangeTableRequest;
import com.welrotec.dbo.client.protocol.currency.ExchangeTableResponse;
import com.welrotec.dbo.client.protocol.currency.ExchangeTableRowMto;

import java.util.Arrays;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.SimpleTabLayout;

import unnamed.TabbedRefreshable;
import unnamed.InjectorConfig;
import unnamed.ViewFinder;
import unnamed.InjectionHelper;
import unnamed.Predicate2;
import unnamed.RatesWidgetBinding;
import unnamed.ViewUtils;
import unnamed.Messenger;
import unnamed.CallbackFactory;
import unnamed.CommonUtils2;
import unnamed.TypedExtraAnnotation;

public class RatesWidget extends FrameLayout implements TabbedRefreshable
{
	public RatesWidgetBinding binding;

	@TypedExtraAnnotation
	private Messenger messenger;

	/**
	 * Starts as an empty response and is reassigned only to an empty one on error or dispose, or
	 * to the received response on success.
	 */
	public ExchangeTableResponse response = new ExchangeTableResponse();

	public RatesWidget(Context context)
	{
		super(context);

		initViews(context);
	}

	public RatesWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initViews(context);
	}

	public RatesWidget(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		initViews(context);
	}

	@Override
	public final void refresh()
	{
		// Both rate types come in one request; the two tabs are later filled by filtering the same
		// table.
		final ExchangeTableRequest request = new ExchangeTableRequest(new CurrencyRateTypeMto[]{CurrencyRateTypeMto.MOEX,
		                                                                           CurrencyRateTypeMto.BANK});

		// The widget is the tag handed back to every callback method, with the progress panel
		// passed alongside.
		messenger.sendWithDefaults(request, CallbackFactory.create(new ExchangeRatesCallback(), this,
		                                               binding.progressPanel));
	}

	@Override
	public final void dispose()
	{
		// Resets the stored data and shows the empty view, but leaves the rows already set in the
		// tabs.
		response = new ExchangeTableResponse();

		ViewUtils.setVisibleOrGone(false, binding.tabLayout);
		ViewUtils.setVisibleOrGone(true, binding.emptyView);
	}

	@Override
	public int getCurrentTab()
	{
		return binding.tabLayout.getCurrentTab();
	}

	@Override
	public void setCurrentTab(int tab)
	{
		binding.tabLayout.setCurrentTab(tab);
	}

	/**
	 * Inflates into this FrameLayout and looks up each view in order; i always holds the ID under
	 * lookup, so a missing view is named in the exception.
	 */
	public final void initViews(Context context)
	{
		LayoutInflater.from(context).inflate(2131558771, this);

		int i = 2131361942;
		ExchangeTab tab = (ExchangeTab)ViewFinder.findViewByIdRecursive(i, this);

		if (tab != null)
		{
			i = 2131362166;
			CustomStateTextView tableEmpty = (CustomStateTextView)ViewFinder.findViewByIdRecursive(i, this);
			if (tableEmpty != null)
			{
				// Required by the layout, but not kept in the binding
				i = 2131362306;
				if ((CustomStateTextView)ViewFinder.findViewByIdRecursive(i, this) != null)
				{
					i = 2131362441;
					ExchangeTab moexTab = (ExchangeTab)ViewFinder.findViewByIdRecursive(i, this);
					if (moexTab != null)
					{
						i = 2131362601;
						ProgressPanel rates = (ProgressPanel)ViewFinder.findViewByIdRecursive(i, this);
						if (rates != null)
						{
							i = 2131362788;
							SimpleTabLayout tabLayout = (SimpleTabLayout)ViewFinder.findViewByIdRecursive(i, this);
							if (tabLayout != null)
							{
								binding = new RatesWidgetBinding(tab, tableEmpty, moexTab, rates, tabLayout);

								final InjectorConfig activityBinding = InjectionHelper.injectorConfig;

								InjectionHelper.injectInstance(this, getClass(), this);

								return;
							}
						}
					}
				}
			}
		}

		String resourceName = getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Keeps rows whose type is BANK; a row whose type is null throws NullPointerException, since
	 * equals is called on the type.
	 */
	public static final class BankRateFilter implements Predicate2
	{

		@Override
		public final boolean test(Object item)
		{
			return ((ExchangeTableRowMto)item).getType().equals(CurrencyRateTypeMto.BANK);
		}
	}

	public static final class ExchangeRatesCallback extends AbstractWeakSendListener
	{
		@Override
		public final void onError(Object tag, Object request, Throwable error)
		{
			final RatesWidget view = (RatesWidget)tag;

			// Replaces the stored response with an empty one; the tab rows stay as they were.
			view.response = new ExchangeTableResponse();
		}

		@Override
		public final void onFinish(Object tag, boolean success)
		{
			final RatesWidget view = (RatesWidget)tag;

			// Success shows the tabs and hides the empty view, failure the reverse.
			ViewUtils.setVisibleOrGone(success, view.binding.tabLayout);
			ViewUtils.setVisibleOrGone(!success, view.binding.emptyView);
		}

		@Override
		public final void onSuccess(Object tag, Object result)
		{
			final RatesWidget view = (RatesWidget)tag;

			final ExchangeTableResponse response = (ExchangeTableResponse)result;

			// Stored before filtering; the bank rows below are read back from view.response, which
			// is this same object at that point.
			view.response = response;

			// The table is filtered twice, once per type, so each tab gets only rows of its own
			// type.
			List<ExchangeTableRowMto> moexRates = Arrays.asList(response.getExchangeTable());

			moexRates = CommonUtils2.filter(moexRates, new MoexRateFilter());
			view.binding.moexTab.setRows(moexRates);

			List<ExchangeTableRowMto> bankRates = Arrays.asList(view.response.getExchangeTable());

			bankRates = CommonUtils2.filter(bankRates, new BankRateFilter());
			view.binding.bankTab.setRows(bankRates);
		}
	}

	/**
	 * Counterpart of BankRateFilter for the other requested rate type, with the same null-type
	 * behavior.
	 */
	public static final class MoexRateFilter implements Predicate2
	{
		@Override
		public final boolean test(Object item)
		{
			return ((ExchangeTableRowMto)item).getType().equals(CurrencyRateTypeMto.MOEX);
		}
	}
}
