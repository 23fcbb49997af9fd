/*
 * Shows one date as tappable text, or only an icon when no date is set, and lets the user pick a
 * new date from a dialog. Setting date formats it through the converter, swaps which child view is
 * visible, then tells the single data-change listener. showDatePickerDialog opens the dialog, and
 * the inner DateSetListener writes the picked day back through that same date setter. Enabled and
 * error states are pushed down to both child views.
 */
package ru.belnovia.dbo.client.android.ui.view.datepicker

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.util.Pair
import java.util.Date
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.CustomStateFrameLayout
import ru.belnovia.dbo.client.android.ui.view.CustomStateImageView
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView
import unnamed.ClickAction2
import unnamed.ClickHandler
import unnamed.ClickListenerHolder
import unnamed.DataChangeListener
import unnamed.DatePickerMode
import unnamed.DatePickers
import unnamed.StringUtils
import unnamed.ViewFinder

open class DatePicker : CustomStateFrameLayout, ClickListenerHolder {
    /**
     * Handed to DatePickers.showDatePicker on each dialog open; only the XML attribute read in the
     * constructor changes it, since setMode is private.
     */
    private var pickerMode: DatePickerMode = DatePickerMode.UNRESTRICTED

    private val converter = DatePickers()

    // No-op listener until a delegate is set
    var clickListener: View.OnClickListener? = StringUtils.createStub(View.OnClickListener::class.java)

    /**
     * Never null, because setOnDataChangeListener ignores null, so the date setter calls it
     * without a check. Only one listener is kept, and a new one replaces the old.
     */
    private var dataChangeListener: DataChangeListener = DataChangeListener { }

    var date: Date? = null
        set(date) {
            // A null date clears the stored value and the text, and listeners get null.
            field = date

            // Stays null when the date is null, which setText turns into the icon-only state.
            val text = date?.let { converter.helper.convert(it) }
            setText(text)

            // Fires on every assignment, including the dialog result and a repeat of the same
            // date.
            dataChangeListener.onDataChanged(date)
        }

    private val binding: Pair<CustomStateTextView, CustomStateImageView>

    private val dateButton: CustomStateTextView
        get() = binding.first as CustomStateTextView

    private val dateIcon: CustomStateImageView
        get() = binding.second as CustomStateImageView

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        LayoutInflater.from(context).inflate(R.layout.layout_multi_date_picker, this)

        // The icon is looked up only when the button was found, so a missing button also leaves
        // dateIcon null and the error then names the button, the first missing view.
        val dateButton = ViewFinder.findViewByIdRecursive(R.id.dateButton, this) as CustomStateTextView?
        val dateIcon = dateButton?.let { ViewFinder.findViewByIdRecursive(R.id.dateIcon, this) as CustomStateImageView? }

        binding =
            if (dateButton == null || dateIcon == null) {
                val id = if (dateButton == null) R.id.dateButton else R.id.dateIcon
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
            } else {
                Pair(dateButton, dateIcon)
            }

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.DatePicker)
            try {
                // The attribute's int indexes DatePickerMode.values() in declaration order, so
                // with no value 0 picks the first constant. recycle in finally releases the
                // TypedArray even if the lookup throws.
                setMode(DatePickerMode.values()[a.getInt(0, 0)])
            } finally {
                a.recycle()
            }
        }

        // Click handlers are attached last, once binding and mode are set, and each is given this
        // view.
        dateIcon.setOnClickListener(ClickHandler(5, this))
        dateButton.setOnClickListener(ClickAction2(2, this))
    }

    private fun setMode(mode: DatePickerMode?) {
        if (mode != null) {
            pickerMode = mode
        }
    }

    private fun setText(text: String?) {
        dateButton.setText(text)
        // Only null counts as no text: any non-null string shows the button and hides the icon,
        // and null does the reverse.
        val hasText = text != null
        dateButton.setVisibility(if (hasText) View.VISIBLE else View.GONE)
        dateIcon.setVisibility(if (hasText) View.GONE else View.VISIBLE)
    }

    fun hasText(): Boolean {
        // Reads the button's shown text rather than date, so it follows whatever setText last
        // wrote.
        val text = dateButton.getText()
        // Returns the negated blank check, so it is true when the button text is not
        // blank.
        return !StringUtils.isBlank(text)
    }

    fun showDatePickerDialog() {
        // With no stored date the dialog starts at the current moment.
        val date = this.date ?: Date()
        val callback = DateSetListener()
        DatePickers.showDatePicker(context, date, callback, pickerMode)
    }

    override fun setClickListenerDelegate(clickListener: View.OnClickListener?) {
        // Only stores the delegate; it is not attached to the child views here.
        this.clickListener = clickListener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Both children follow the container, so a disabled picker also disables the button and
        // the icon.
        dateButton.setEnabled(enabled)
        dateIcon.setEnabled(enabled)
    }

    override fun setError(err: Boolean) {
        super.setError(err)
        dateButton.setError(err)
        dateIcon.setError(err)
    }

    fun setOnDataChangeListener(listener: DataChangeListener?) {
        // Null is ignored, keeping the previous listener.
        if (listener != null) {
            this.dataChangeListener = listener
        }
    }

    inner class DateSetListener : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: android.widget.DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            // DatePickerDialog reports month zero-based (January is 0), and it goes to createDate
            // unchanged. Assigning the outer date property runs its setter, which updates the text
            // and notifies the listener.
            date = DatePickers.createDate(year, month, dayOfMonth)
        }
    }
}
