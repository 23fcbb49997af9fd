/*
 * Configures a pie chart for per-category statistics, with a large center hole holding bold text
 * and with the legend, description, rotation and touch handling turned off. A nested touch
 * listener rejects taps that land inside the hole. An inner selection listener turns a selected
 * slice into a category id for categoryClickListener, which callers set and may leave null.
 */
package ru.belnovia.dbo.client.android.ui.financesstatistic.chart

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.protocol.statistics.StatisticsCategoryMto
import unnamed.OnCategoryClickListener

class FinancesStatisticChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PieChart(context, attrs, defStyle){

    class ChartTapListener(val chart: PieChart): ChartTouchListener(chart) {

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            val touchX = event.x
            val touchY = event.y

            val distance = chart.distanceToCenter(
                touchX,
                touchY
            )

            // The hole radius is a percentage of the chart radius, so with holeRadius 80.9 and a
            // radius of 200 px the hole reaches 161.8 px, and a tap at distance 150 returns false.
            val chartRadius = chart.radius

            // taps inside the hole are ignored
            return if(distance < chart.holeRadius*chartRadius/100){
                false
            } else {
                super.onSingleTapUp(event)
                super.onSingleTapUp(event)
            }
        }
    }

    inner class CategorySelectListener: OnChartValueSelectedListener{
        override fun onValueSelected(e: Entry, h: Highlight) {
            // Copying the mutable property into a local lets the null check smart-cast it, so the
            // call uses the same listener that was checked.
            val categoryClickListener = categoryClickListener
            // Entries are expected to carry a StatisticsCategoryMto in data; entries without data
            // are skipped, and any other type makes the cast throw.
            val extraData = e.data
            if(extraData != null && categoryClickListener != null){
                categoryClickListener.onCategorySelected(
                    (extraData as StatisticsCategoryMto).id
                )
            }
        }

    }


    var categoryClickListener: OnCategoryClickListener? = null

    val themeResId = 2131100489

    init {
        setCenterTextSize(14F)
        setCenterTextColor(context.resources.getColor(2131100547))
        setCenterTextTypeface(Typeface.DEFAULT_BOLD)
        setHoleColor(ContextCompat.getColor(context, R.color.white))
        isRotationEnabled = false
        // This is a percentage of the radius, leaving a narrow ring for the slices around the
        // center text.
        holeRadius = 80.9F
        description.isEnabled = (false)
        setDrawSlicesUnderHole(false)
        setUsePercentValues(false)
        setDrawCenterText(true)
        setTouchEnabled(false)
        setNoDataText(this.context.getString(R.string.chart_support_no_data))
        // Negative top and bottom offsets pull the pie into the vertical space the chart would
        // otherwise reserve.
        setExtraOffsets(0.0F, -6.0F, 0.0F, -6.0F)
        legend.isEnabled = (false)
    }

}
