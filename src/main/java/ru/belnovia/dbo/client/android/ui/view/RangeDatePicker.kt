/*
 * Shows two labeled date pickers for the start and end of a range, each paired with its own error
 * text view. They are inflated into this vertical LinearLayout and collected once into
 * RangeDatePickerViews. The date properties and the interval setters write straight through to the
 * pickers. No ordering between the two dates is enforced. Error display is handed to a ViewTag
 * supplied on each call rather than stored here.
 */
package ru.belnovia.dbo.client.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import java.util.Date
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.datepicker.LabeledDatePicker
import unnamed.DateInterval
import unnamed.RangeDatePickerViews
import unnamed.ViewFinder
import unnamed.ViewTag

class RangeDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {
    private val dateFrom: LabeledDatePicker
        get() = views.dateFrom as LabeledDatePicker
    private val dateTo: LabeledDatePicker
        get() = views.dateTo as LabeledDatePicker

    val views: RangeDatePickerViews

    init {
        // The two-argument inflate attaches the layout to this, so the recursive lookups below
        // search from this view.
        LayoutInflater.from(context).inflate(R.layout.view_range_date_picker, this)

        // Ищет обязательное представление, при его отсутствии бросает исключение.
        fun requireView(id: Int): View =
            ViewFinder.findViewByIdRecursive(id, this)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(id)
                )

        val dateFromPicker = requireView(R.id.date_from) as LabeledDatePicker
        val fromErrors = requireView(R.id.date_from_errors) as ErrorTextView
        val dateToPicker = requireView(R.id.date_to) as LabeledDatePicker
        val toErrors = requireView(R.id.date_to_errors) as ErrorTextView
        views = RangeDatePickerViews(dateFromPicker, fromErrors, dateToPicker, toErrors)
        // Vertical orientation is set in code, so the two rows stack whatever the XML or style
        // says.
        orientation = VERTICAL
    }

    fun showFromErrors(errorsPresenter: ViewTag) {
        // This binds the start picker to its own error view; what text appears is up to the
        // presenter.
        errorsPresenter.bindErrorView(dateFrom, views.fromErrors as ErrorTextView, dateFrom)
    }

    fun showToErrors(errorsPresenter: ViewTag) {
        errorsPresenter.bindErrorView(dateTo, views.toErrors as ErrorTextView, dateTo)
    }

    /**
     * Values pass through unchecked, so a start of 10 March with an end of 1 March is stored as
     * given.
     */
    var startDate: Date?
        get() = dateFrom.date
        set(value) {
            dateFrom.date = value
        }

    /**
     * This mirrors startDate, but for the end picker.
     */
    var endDate: Date?
        get() = dateTo.date
        set(value) {
            dateTo.date = value
        }

    /**
     * Both ends are always overwritten, using the start and end taken from the DateInterval.
     */
    fun setInitialInterval(range: DateInterval) {
        val startDate = range.startDate
        val endDate = range.endDate
        dateFrom.date = startDate
        dateTo.date = endDate
    }

    /**
     * The start is written before the end; both values come straight from the interval with no
     * validation.
     */
    fun setInterval(interval: DateInterval) {
        dateFrom.date = interval.startDate
        dateTo.date = interval.endDate
    }
}
