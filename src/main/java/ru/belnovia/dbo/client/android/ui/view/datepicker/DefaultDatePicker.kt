/*
 * Shows a date as plain text with a calendar icon while empty and a clear icon once filled, plus a
 * divider whose colour, like the text's, follows the enabled state. Setting date formats it to
 * text (empty for null), re-evaluates which icon shows, then notifies the data-change listener.
 * The constructor finds four required views, fails fast if any is missing, creates a FieldWatcher
 * for this view and gives each of the three clickable children a handler object built around this
 * view.
 */
package ru.belnovia.dbo.client.android.ui.view.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Date
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.CustomStateFrameLayout
import ru.belnovia.dbo.client.android.ui.view.CustomStateImageView
import unnamed.ClickAction2
import unnamed.ClickHandler
import unnamed.ClickListenerHolder
import unnamed.DataChangeListener
import unnamed.DatePickers
import unnamed.DefaultDatePickerBinding
import unnamed.FieldWatcher
import unnamed.ViewClickDispatcher
import unnamed.ViewFinder

class DefaultDatePicker : CustomStateFrameLayout, ClickListenerHolder {
    val fieldWatcher: FieldWatcher
    private val converter = DatePickers()
    /**
     * Starts null here, unlike the no-op stub in DatePicker; setClickListenerDelegate replaces it.
     */
    var clickListener: View.OnClickListener? = null

    @JvmField var dataChangeListener: DataChangeListener = DataChangeListener { }
    private val binding: DefaultDatePickerBinding

    var date: Date? = null
        set(date) {
            // As in DatePicker, null is stored, so clearing the date really clears it.
            field = date
            // Null maps to an empty string, which updateIconVisibility treats as no date: the
            // calendar icon shows and the clear icon hides.
            val text = date?.let { converter.helper.convert(it) } ?: ""
            setText(text)

            dataChangeListener.onDataChanged(date)
        }

    private val dateIcon: CustomStateImageView
        get() = binding.dateIcon as CustomStateImageView
    private val clearIcon: CustomStateImageView
        get() = binding.clearIcon as CustomStateImageView
    private val dateText: TextView
        get() = binding.dateText

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        LayoutInflater.from(context).inflate(R.layout.layout_default_date_picker, this)

        // Each lookup runs only when the previous view was found, so on failure the when below
        // names the first missing view in the order clearIcon, dateIcon, dateText, divider.
        val clearIcon = ViewFinder.findViewByIdRecursive(R.id.clearIcon, this) as CustomStateImageView?
        val dateIcon = clearIcon?.let { ViewFinder.findViewByIdRecursive(R.id.dateIcon, this) as CustomStateImageView? }
        val dateText = dateIcon?.let { ViewFinder.findViewByIdRecursive(R.id.dateText, this) as TextView? }
        val divider = dateText?.let { ViewFinder.findViewByIdRecursive(R.id.divider, this) }

        binding =
            if (clearIcon == null || dateIcon == null || dateText == null || divider == null) {
                val id = when {
                    clearIcon == null -> R.id.clearIcon
                    dateIcon == null -> R.id.dateIcon
                    dateText == null -> R.id.dateText
                    else -> R.id.divider
                }
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
            } else {
                DefaultDatePickerBinding(clearIcon, dateIcon, dateText, divider)
            }

        this.fieldWatcher = FieldWatcher(0, this)

        dateText.setOnClickListener(ViewClickDispatcher(1, this))
        dateIcon.setOnClickListener(ClickHandler(7, this))
        clearIcon.setOnClickListener(ClickAction2(3, this))

        // Runs once so the icons match whatever text the inflated dateText starts with, before any
        // date is set.
        updateIconVisibility()
    }

    fun updateIconVisibility() {
        // The two icons are always opposite: text length 0 shows dateIcon and hides clearIcon, and
        // any longer text does the reverse. A length is never negative, so both checks agree.
        // Public so code that changes dateText directly can resync the icons.
        this.dateIcon.setVisibility(if (this.dateText.getText().length == 0) VISIBLE else GONE)
        this.clearIcon.setVisibility(if (dateText.getText().length <= 0) GONE else VISIBLE)
    }

    private fun setFieldColor(isEnabled: Boolean) {
        // Enabled uses bgBlack for the text and bgSeparator for the divider; disabled uses
        // colorDisabled for both.
        val textColor =
            ContextCompat.getColor(context, if (isEnabled) R.color.bgBlack else R.color.colorDisabled)
        val dividerColor =
            ContextCompat.getColor(context, if (isEnabled) R.color.bgSeparator else R.color.colorDisabled)
        dateText.setTextColor(textColor)
        binding.divider.setBackgroundColor(dividerColor)
    }

    private fun setText(text: String) {
        // Text is written first so the icon check below sees the new value.
        this.dateText.setText(text)
        updateIconVisibility()
    }

    /**
     * Only stored here; this method attaches it to no child view.
     */
    override fun setClickListenerDelegate(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun setEnabled(enabled: Boolean) {
        // Besides disabling the three children, this greys or restores the text and divider
        // through setFieldColor.
        super.setEnabled(enabled)
        this.dateIcon.setEnabled(enabled)
        this.clearIcon.setEnabled(enabled)
        this.dateText.setEnabled(enabled)
        setFieldColor(enabled)
    }

    override fun setError(err: Boolean) {
        super.setError(err)
        // Only the two icons take the error state; dateText and the divider are left as they are.
        this.dateIcon.setError(err)
        this.clearIcon.setError(err)
    }
}
