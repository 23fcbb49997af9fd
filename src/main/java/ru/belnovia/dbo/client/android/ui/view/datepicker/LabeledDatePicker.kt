/*
 * Pairs a text label with an inner DatePicker and forwards date, click-delegate and data-change
 * listener calls to that picker, so callers treat the pair as one field. The label's text comes
 * from the LabeledDatePicker XML attribute at construction, and this class offers no way to change
 * it afterwards. The constructor fails fast when either child is missing from the inflated layout.
 */
package ru.belnovia.dbo.client.android.ui.view.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import java.util.Date
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView
import unnamed.ClickListenerHolder
import unnamed.DataChangeListener
import unnamed.MenuViewHolder
import unnamed.ViewFinder

class LabeledDatePicker : FrameLayout, ClickListenerHolder {
    /**
     * The holder keeps only the inner picker; the label is used just in the constructor and is not
     * stored.
     */
    val binding: MenuViewHolder

    private val datePicker: DatePicker
        get() = binding.datePicker as DatePicker

    /**
     * Delegates to the inner picker, so setting null here clears the date there.
     */
    var date: Date?
        get() = (binding.datePicker as DatePicker).date
        set(date) {
            (binding.datePicker as DatePicker).date = date
        }

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.labeled_date_picker_layout, this)

        // The label lookup runs only when the picker was found, so a missing picker also leaves
        // the label null.
        val datePicker = ViewFinder.findViewByIdRecursive(R.id.datePicker, this) as DatePicker?
        val date = datePicker?.let { ViewFinder.findViewByIdRecursive(R.id.label, this) as CustomStateTextView? }

        binding = if (datePicker == null || date == null) {
            // Whichever view is missing, the id chosen here only feeds the error message; this
            // branch always throws.
            var id = 2131362088
            if (datePicker == null) {
                id = 2131362088
            } else {
                id = 2131362301
            }

            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(id)
            )
        } else {
            val holder = MenuViewHolder()
            holder.datePicker = datePicker
            holder
        }

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.LabeledDatePicker)
            try {
                // getString(0) reads the first attribute of the LabeledDatePicker styleable; when
                // it is absent it returns null and the label shows no text. recycle in finally
                // frees the array even if that throws.
                date.text = a.getString(0)
            } finally {
                a.recycle()
            }
        }
    }

    override fun setClickListenerDelegate(clickListener: View.OnClickListener?) {
        // Forwards to the inner picker, which stores the delegate in its clickListener.
        datePicker.setClickListenerDelegate(clickListener)
    }

    fun setOnDataChangeListener(listener: DataChangeListener) {
        // The inner picker keeps a single listener, so this replaces any listener set on it
        // earlier.
        datePicker.setOnDataChangeListener(listener)
    }
}
