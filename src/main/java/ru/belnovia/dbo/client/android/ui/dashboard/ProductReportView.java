/*
 * Shows a dashboard panel of product totals. Each constructor calls bindViews, which inflates the
 * layout, finds the required child views and stores them in a ProductReportBinding, or throws if
 * one is missing. setup then switches to the content state. For the card, account and loan totals
 * and the loyalty program, it shows or hides the matching section and writes formatted text into a
 * new TextView through showReport. The nested AmountFormatter formats plain amounts, and
 * DatedAmountFormatter formats the loan's next payment together with its date.
 */
package ru.belnovia.dbo.client.android.ui.dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.DatedAmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.protocol.account.AccountTotalsMto;
import ru.belnovia.dbo.client.protocol.card.CardTotalsMto;
import ru.belnovia.dbo.client.protocol.loan.LoanTotalsMto;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto;
import ru.belnovia.dbo.client.protocol.product.ProductTotalsMto;

import unnamed.Action;
import unnamed.Converter;
import unnamed.AmountConverter;
import unnamed.MappedTextProvider;
import unnamed.ViewFinder;
import unnamed.ViewUtils;
import unnamed.ProductReportBinding;
import unnamed.DateFormatConverter;
import unnamed.ClickDispatcher;

public class ProductReportView extends FrameLayout
{
	/**
	 * Filled only by bindViews once every lookup succeeds; setContentVisibility and setup read it,
	 * so they need bindViews to have completed.
	 */
	public ProductReportBinding binding;
	public Action closeAction;

	public ProductReportView(Context context)
	{
		super(context);

		bindViews(context);
	}

	public ProductReportView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		bindViews(context);
	}

	public ProductReportView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		bindViews(context);
	}

	public void setCloseAction(Action action)
	{
		closeAction = action;
	}

	/**
	 * Inflates the layout detached (attachToRoot false) and adds it as the single child, then
	 * looks up the required views in a fixed order. i always holds the ID of the lookup in
	 * progress, so when one returns null the nested ifs fall through and the exception names
	 * exactly that view.
	 */
	public final void bindViews(Context context)
	{
		View root = LayoutInflater.from(context).inflate(2131558748, this, false);
		addView(root);

		int i = 2131361841;
		LinearLayout dateFromLabel = (LinearLayout)ViewFinder.findViewByIdRecursive(i, root);
		if (dateFromLabel != null)
		{
			i = 2131361842;
			FrameLayout date1 = (FrameLayout)ViewFinder.findViewByIdRecursive(i, root);
			if (date1 != null)
			{
				i = 2131361987;
				LinearLayout dateToLabel = (LinearLayout)ViewFinder.findViewByIdRecursive(i, root);
				if (dateToLabel != null)
				{
					i = 2131361990;
					FrameLayout date2 = (FrameLayout)ViewFinder.findViewByIdRecursive(i, root);
					if (date2 != null)
					{
						i = 2131362037;
						ImageView imageView = (ImageView)ViewFinder.findViewByIdRecursive(i, root);
						if (imageView != null)
						{
							i = 2131362167;
							CustomStateTextView tv2 = (CustomStateTextView)ViewFinder.findViewByIdRecursive(i, root);
							if (tv2 != null)
							{
								// Required by the layout, but not kept in the binding
								i = 2131362249;
								if ((LinearLayout)ViewFinder.findViewByIdRecursive(i, root) != null)
								{
									i = 2131362336;
									LinearLayout productTitleClickLayout = (LinearLayout)ViewFinder.findViewByIdRecursive(i, root);
									if (productTitleClickLayout != null)
									{
										i = 2131362337;
										FrameLayout date3 = (FrameLayout)ViewFinder.findViewByIdRecursive(i, root);
										if (date3 != null)
										{
											i = 2131362352;
											FrameLayout date4 = (FrameLayout)ViewFinder.findViewByIdRecursive(i, root);
											if (date4 != null)
											{
												i = 2131362632;
												LinearLayout reportContainer = (LinearLayout)ViewFinder.findViewByIdRecursive(i, root);
												if (reportContainer != null)
												{
													// The layout root must be a LinearLayout
													LinearLayout rootLayout = (LinearLayout)root;

													binding = new ProductReportBinding(dateFromLabel, date1,
													                    dateToLabel, date2, imageView, tv2,
													                    productTitleClickLayout, date3, date4, reportContainer);

													// Only the image view gets a click listener here, a
													// ClickDispatcher built with this view.
													imageView.setOnClickListener(new ClickDispatcher(7, this));

													return;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached only when a lookup failed; getResourceName turns the failing ID into its
		// resource name for the message.
		String resourceName = root.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Passes the flag and its negation, so the content and placeholder views always get opposite
	 * conditions.
	 */
	public void setContentVisibility(boolean contentVisible)
	{
		ViewUtils.setVisibleOrGone(contentVisible, binding.contentView);
		ViewUtils.setVisibleOrGone(!contentVisible, binding.placeholderView);
	}

	/**
	 * Shows the totals of each kind of product; a kind without totals is hidden, and so is the
	 * loyalty report without a program.
	 */
	public void setup(ProductTotalsMto totals, LoyaltyProgramMto loyaltyProgram)
	{
		// Switches to the content state before filling it, so every call leaves the placeholder
		// state behind.
		setContentVisibility(true);
		Context context = getContext();
		// One formatter, fixed to CurrencyMto.RUR, serves every plain amount in this call.
		AmountFormatter amountFormatter = new AmountFormatter(context);

		// totals itself must not be null; each getter may return null, which hides that kind's
		// container and skips its report.
		CardTotalsMto card = totals.getCard();
		ViewUtils.setVisibleOrGone(card != null, binding.cardContainer);
		if (card != null)
		{
			showReport(binding.cardReport, (CharSequence)amountFormatter.convert(card.getAvailable()));
		}

		AccountTotalsMto account = totals.getAccount();
		ViewUtils.setVisibleOrGone(account != null, binding.accountContainer);
		if (account != null)
		{
			showReport(binding.accountReport, (CharSequence)amountFormatter.convert(account.getAvailable()));
		}

		LoanTotalsMto loan = totals.getLoan();
		ViewUtils.setVisibleOrGone(loan != null, binding.loanContainer);
		if (loan != null)
		{
			// The loan report puts the total and the total due on separate lines; when a next
			// payment exists, a third line with its amount and date follows.
			CharSequence text = TextUtils.concat((CharSequence)amountFormatter.convert(loan.getTotal()), "\n",
			                                     (CharSequence)amountFormatter.convert(loan.getTotalDue()));
			if (loan.getNextPayment() != null)
			{
				// A DatedAmountFormatter is built only when a next payment is present.
				text = TextUtils.concat(text, "\n", (CharSequence)new DatedAmountFormatter(context).convert(loan.getNextPayment()));
			}
			showReport(binding.loanReport, text);
		}

		// Unlike the product kinds, the loyalty branch hides the report frame itself rather than a
		// container.
		ViewUtils.setVisibleOrGone(loyaltyProgram != null, binding.loyaltyReport);
		if (loyaltyProgram != null)
		{
			showReport(binding.loyaltyReport, TextUtils.concat(loyaltyProgram.getName(), "\n",
			                                                   String.valueOf(loyaltyProgram.getBonusBalance()), " ",
			                                                   loyaltyProgram.getBonusUnit()));
		}
	}

	/**
	 * Replaces the content of a report frame with the text.
	 */
	private void showReport(FrameLayout report, CharSequence text)
	{
		// Removing the old children first keeps repeated setup calls from stacking TextViews in
		// the same frame.
		report.removeAllViews();
		TextView textView = new TextView(getContext());
		textView.setText(text);
		report.addView(textView);
	}

	/**
	 * Expects a Double and delegates to a MappedTextProvider fixed to CurrencyMto.RUR; any other
	 * source type fails with ClassCastException at the cast.
	 */
	public static final class AmountFormatter implements Converter
	{
		public final MappedTextProvider formatter;

		public AmountFormatter(Context context)
		{
			formatter = new MappedTextProvider(context, CurrencyMto.RUR);
		}

		@Override
		public final Object convert(Object source)
		{
			final Double value = (Double)source;

			return formatter.formatAmount(value);
		}
	}

	/**
	 * Formats a DatedAmountMto as the amount text, a word from string resources and the formatted
	 * date, joined by single spaces.
	 */
	public static final class DatedAmountFormatter implements Converter
	{
		/**
		 * Static, so every instance shares one date converter.
		 */
		public static final DateFormatConverter dateFormatter = new DateFormatConverter();

		public final Context context;

		public DatedAmountFormatter(Context context)
		{
			this.context = context;
		}

		@Override
		public final Object convert(Object source)
		{
			final DatedAmountMto datedAmount = (DatedAmountMto)source;
			final CurrencyMto currency = datedAmount.getCurrency();
			final Context context = this.context;

			ContextCompat.getColor(context, 2131100548);

			// Uses the dated amount's own currency when it has one, otherwise the no-argument
			// AmountConverter.
			final AmountConverter formatter = (currency != null) ? new AmountConverter(currency) : new AmountConverter();

			final unnamed.AmountFormatter amountFormatter = new unnamed.AmountFormatter(context, false);

			// The raw sum is first turned into an AmountMto, which the display formatter then
			// renders as text.
			final AmountMto amount = formatter.convert(datedAmount.getSum());

			final CharSequence amountText = (CharSequence)amountFormatter.convert(amount);

			return TextUtils.concat(amountText, " ", context.getString(2131886375), " ",
			                        dateFormatter.convert(datedAmount.getDate()));
		}
	}
}
