package ru.belnovia.dbo.client.android.ui.dashboard.widget.currency;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrotec.dbo.client.protocol.currency.ExchangeTableRowMto;

import java.util.List;

/**
 * One tab of the rates widget: a row per currency with its buy and sell rates.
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
		removeAllViews();
		for (ExchangeTableRowMto row : rows)
		{
			TextView text = new TextView(getContext());
			text.setText(row.getCurrency() + "  " + formatRate(row.getBuy()) + "  " + formatRate(row.getSell()));
			addView(text);
		}
	}

	private static String formatRate(Double rate)
	{
		return rate != null ? String.format("%.2f", rate) : "—";
	}
}
