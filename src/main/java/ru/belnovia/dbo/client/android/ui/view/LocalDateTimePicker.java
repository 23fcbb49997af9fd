/*
 * Calendar-like date picker that adds nothing of its own: each of the three constructors passes
 * its arguments unchanged to DatePicker, so all behavior comes from that base class.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import ru.belnovia.dbo.client.android.ui.view.datepicker.DatePicker;

/**
 * Виджет, подобный календарю.
 */
public class LocalDateTimePicker extends DatePicker {

    public LocalDateTimePicker(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public LocalDateTimePicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalDateTimePicker(final Context context) {
        super(context);
    }
}
