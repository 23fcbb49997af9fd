/*
 * Builds one tab of currency rates as a vertical list of text rows followed by buy and sell
 * buttons; setRows rebuilds it from scratch each time.
 */
package ru.belnovia.dbo.client.android.ui.dashboard.widget.currency;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.currency.ExchangeTableRowMto;

import java.util.List;

import ru.belnovia.dbo.client.android.R;

import unnamed.NavigationClickListener;
import unnamed.OperationClickListener;

/**
 * One tab of the rates widget: a row per currency with its buy and sell rates, and the buttons that
 * buy and sell currency.
 */
public class ExchangeTab extends LinearLayout
{
	public ExchangeTab(Context context)
	{
		this(context, null);
	}

	public ExchangeTab(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public final void setRows(List<ExchangeTableRowMto> rows)
	{
		// Clears the old rows and buttons, so repeated calls replace rather than append; with no
		// rows only the two buttons remain.
		removeAllViews();
		for (ExchangeTableRowMto row : rows)
		{
			TextView text = new TextView(getContext());
			text.setText(row.getCurrency() + "  " + formatRate(row.getBuy()) + "  " + formatRate(row.getSell()));
			addView(text);
		}
		addButton(R.string.exchange_buy_currency, new OperationClickListener(1));
		addButton(R.string.exchange_sell_currency, new NavigationClickListener(1));
	}

	private void addButton(int text, OnClickListener listener)
	{
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(listener);
		addView(button);
	}

	private static String formatRate(Double rate)
	{
		// Two decimals in the default locale: 92.5 becomes 92.50, or 92,50 in a Russian locale. A
		// missing rate shows a dash.
		return rate != null ? String.format("%.2f", rate) : "—";
	}
}
