/*
 * Shows monthly finance statistics as four tabs, a pie chart and a category list, and lets the
 * user move between months. onViewCreated reads the starting period and type from the fragment
 * arguments into statisticPeriodCalendar, builds the tabs, selects the one that matches the type,
 * then calls update. update turns the selected tab into a StatisticsTypeMto and asks the view
 * model for that month's range. The observed state comes back through renderState, which draws the
 * chart and list via showStatistics. The month arrows, the month-year picker and tab changes all
 * change or read the shared calendar and then call update again, and tapping a category opens the
 * category screen for the same month.
 */
package ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.tabs.TabLayout
import com.welrotec.dbo.client.protocol.AmountMto
import com.welrotec.dbo.client.protocol.currency.CurrencyMto
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.financesstatistic.category.CategoryStatisticActivity
import ru.belnovia.dbo.client.android.ui.financesstatistic.chart.FinancesStatisticChartView
import ru.belnovia.dbo.client.protocol.statistics.StatisticsSummaryMto
import ru.belnovia.dbo.client.protocol.statistics.StatisticsTypeMto
import unnamed.ActivityLauncher2
import unnamed.AmountConverter
import unnamed.AmountFormatter
import androidx.fragment.app.Fragment
import unnamed.ArgumentsBuilder
import unnamed.DateRangeMapper
import unnamed.DrawableHelper
import unnamed.ErrorBinder
import unnamed.ErrorPresenter
import unnamed.FileStorage
import unnamed.FinancesStatisticsFragmentBinding
import unnamed.MonthYearPickerDialogFragment
import unnamed.OnCategoryClickListener
import unnamed.PieEntryNoX
import unnamed.StatisticsCategoryAdapter
import unnamed.ValueConverter
import unnamed.setOnRefreshAction
import unnamed.viewBinding
import java.util.Calendar
import java.util.Date

class FinancesStatisticFragment : Fragment() {
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, so it
     * survives view recreation within the same fragment instance.
     */
    private val viewModel: FinancesStatisticViewModel by lazy { ViewModelProvider(this)[FinancesStatisticViewModel::class.java] }

    /**
     * The same binding root is returned from onCreateView, and every later view access goes
     * through it.
     */
    private val binding by viewBinding { FinancesStatisticsFragmentBinding.inflate(layoutInflater) }

    private val periodFormatter = ValueConverter(0)
    private val dateRangeMapper = DateRangeMapper()

    /**
     * Filled from the fragment arguments in onViewCreated and used only to seed
     * statisticPeriodCalendar.
     */
    private lateinit var statisticsPeriod: Date
    /**
     * Read once to choose the initial tab; later loads take the type from the selected tab
     * instead.
     */
    private lateinit var statisticsType: String

    private val categoryClickListener = CategoryClickListener()
    private val adapter = StatisticsCategoryAdapter(categoryClickListener)

    private lateinit var storage: FileStorage
    /**
     * The month currently shown, shared mutable state read by update, showStatistics, renderState
     * and both listeners. Touching it before onViewCreated runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var statisticPeriodCalendar: Calendar

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both arguments are required: a missing value or one of another type makes these casts
        // throw.
        statisticsPeriod = ArgumentsBuilder.unpackObject(this, "STATISTICS_PERIOD") as Date
        statisticsType = ArgumentsBuilder.unpackObject(this, "STATISTICS_TYPE") as String

        storage = FileStorage(ErrorPresenter(requireContext()))

        statisticPeriodCalendar = Calendar.getInstance()
        statisticPeriodCalendar.setTime(statisticsPeriod)

        binding.apply {
            // Registers update as the action for the refresh view, so a refresh reloads the
            // currently selected tab and month.
            setOnRefreshAction(this@FinancesStatisticFragment::update, refresh)
            statisticsChartView.categoryClickListener = categoryClickListener

            stcvHeader.setActions(periodPicker)
            periodPicker.setOnClickListener(
                MonthPickerListener(requireContext())
            )

            // The order of these titles fixes the tab indices 0 to 3 that the when blocks in
            // onViewCreated and update rely on, so reorder all three together.
            val titles = arrayOf(
                R.string.statistics_type_income,
                R.string.statistics_type_assets,
                R.string.statistics_type_expenses,
                R.string.statistics_type_loyalty
            )

            titles.forEach {
                binding.tabs.apply {
                    addTab(newTab().setText(it))
                }
            }

            // Registered before the initial tab is selected below, so selecting a tab other than
            // the already-selected first one also runs update.
            tabs.addOnTabSelectedListener(TabSelectedListener())

            statistics.apply {
                adapter = this@FinancesStatisticFragment.adapter
                addItemDecoration(
                    MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
                        // Leaves out the divider after the last category row.
                        isLastItemDecorated = false
                    }
                )
            }
        }

        // Must mirror the index mapping in update; an unknown type string falls back to the first
        // tab, which update treats as INCOME.
        val tabToSelect = when (statisticsType) {
            StatisticsTypeMto.ASSETS.toString() -> 1
            StatisticsTypeMto.EXPENSES.toString() -> 2
            StatisticsTypeMto.LOYALTY.toString() -> 3
            else -> 0
        }

        binding.tabs.apply {
            getTabAt(tabToSelect)?.let { selectTab(it) }
        }

        val errors = viewModel.errors
        // Errors are bound to this fragment only when the view model's errors object is an
        // ErrorBinder; otherwise nothing is bound here.
        if (errors is ErrorBinder) errors.bind(this)
        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed, even though
        // the view model lives on.
        viewModel.state.observe(viewLifecycleOwner) { renderState(it) }

        // Starts the first load explicitly, because the initial tab selection does not fire the
        // listener when the first tab is already selected.
        update()
    }

    private fun renderState(state: FinancesStatisticState) {
        when (state) {
            // None leaves the screen untouched, including any progress shown earlier.
            FinancesStatisticState.None.INSTANCE -> Unit
            FinancesStatisticState.Loading.INSTANCE -> binding.progressPanel.setProgressVisibility(true)
            is FinancesStatisticState.Loaded -> {
                showStatistics(state.statisticsType, state.statisticsSummary)

                val now = Calendar.getInstance()
                // The next month is only reachable while the selected period lies before the current month
                binding.nextMonth.isVisible =
                    statisticPeriodCalendar.get(Calendar.YEAR) < now.get(Calendar.YEAR) ||
                        (statisticPeriodCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                            statisticPeriodCalendar.get(Calendar.MONTH) < now.get(Calendar.MONTH))
                binding.nextMonth.setOnClickListener { nextMonth() }

                // earliestPeriod is the lower bound; the comparison is strict, so a period equal
                // to it hides the back arrow.
                binding.previousMonth.isVisible = statisticPeriodCalendar.time.after(earliestPeriod.time)
                binding.previousMonth.setOnClickListener { previousMonth() }

                // Content is revealed only after data arrives, and any earlier error view is
                // hidden.
                binding.tabLayoutContainer.isVisible = true
                binding.progressPanel.setProgressVisibility(false)
                binding.contentContainer.isVisible = true
                binding.errorView.isVisible = false
            }
            is FinancesStatisticState.Error -> {
                // Still draws the chart with no summary, so the placeholder ring and the header
                // period stay visible behind the error view.
                showStatistics(state.statisticsType, null)
                binding.progressPanel.setProgressVisibility(false)
                binding.contentContainer.isVisible = false
                binding.errorView.isVisible = true
            }
        }
    }

    fun update() {
        // selectedTabPosition is the only source of the type here; -1 with no tab selected falls
        // to INCOME.
        val statisticsType = when (binding.tabs.selectedTabPosition) {
            1 -> StatisticsTypeMto.ASSETS
            2 -> StatisticsTypeMto.EXPENSES
            3 -> StatisticsTypeMto.LOYALTY
            else -> StatisticsTypeMto.INCOME
        }
        // Converts the shared calendar into the month range, so every caller of update loads
        // whatever month the calendar holds at that moment.
        val period = dateRangeMapper.toMonthRange(statisticPeriodCalendar.time)
        viewModel.loadStatistics(statisticsType, period)
    }

    fun showStatistics(type: StatisticsTypeMto, totalStatistics: StatisticsSummaryMto?) {
        binding.apply {
            // A null summary or null categories array gives an empty list, which shows the empty
            // view and the placeholder chart.
            val categories =
                totalStatistics?.categories?.asList() ?: emptyList()
            statistics.isVisible = categories.isNotEmpty()
            emptyListView.isVisible = categories.isEmpty()

            val titlePeriod = periodFormatter.convert(statisticPeriodCalendar) as String

            // Cleared before rebuilding, so no slices remain from the previous month or tab.
            statisticsChartView.clear()

            val entries = mutableListOf<PieEntryNoX>()
            val colorList = mutableListOf<Int>()

            // A zero total would give slices with no size, so one full slice of weight 1 in the
            // chart's theme color is drawn instead.
            if (categories.isEmpty() || totalStatistics?.totalAmount == 0.0) {
                entries += PieEntryNoX(1f)
                colorList += ContextCompat.getColor(statisticsChartView.context, statisticsChartView.themeResId)
            } else {
                entries += categories.map { category ->
                    PieEntryNoX(category.amount.toFloat(), 0).apply {
                        // Each slice carries its category object as data, and its x is forced to
                        // 0.
                        data = category
                        x = 0f
                    }
                }

                val chartContext = statisticsChartView.context
                colorList += categories.map { category ->
                    try {
                        // Category colors arrive without a leading hash; a value that parseColor
                        // rejects makes that slice transparent instead of failing the whole chart.
                        Color.parseColor("#${category.color}")
                    } catch (ex: Exception) {
                        chartContext.resources.getColor(R.color.transparent)
                    }
                }
            }

            val totalAmountDataSet = PieDataSet(entries).apply {
                drawValues = false
                // A 3 dp gap between slices, converted to pixels for the current screen density.
                sliceSpace = Utils.convertDpToPixel(3f)
                colors = colorList
            }

            val data = PieData(totalAmountDataSet)

            val ctx = statisticsChartView.context
            val textHelper = DrawableHelper(ctx)

            // Null totals become zero, so the legend still renders in the Error state.
            val totalAmount = totalStatistics?.totalAmount ?: 0.0
            val totalMiles =
                totalStatistics?.totalMileAmount ?: 0
            val totalFlykbonuses =
                totalStatistics?.totalBonusAmount ?: 0

            // Loyalty shows miles and bonus points; every other type shows the monetary total
            // formatted as RUB.
            val legendSpannable = when (type) {
                StatisticsTypeMto.LOYALTY -> {
                    val sb = SpannableStringBuilder()

                    val numberFormatter = textHelper.numberFormatter

                    val textMiles =
                        ctx.getString(R.string.mile, numberFormatter.format(totalMiles))

                    val textFlykbonuses =
                        ctx.getString(R.string.finance_history_flykbonuses, numberFormatter.format(totalFlykbonuses))

                    // Both lines share the narrower width so they line up in the chart center
                    val small = minOf(
                        textHelper.measureText(textMiles),
                        textHelper.measureText(textFlykbonuses)
                    )

                    // Both spans take the smaller measured width computed above.
                    val milesSpan = textHelper.buildSpan(textMiles, small)
                    val flykbonusesSpan = textHelper.buildSpan(textFlykbonuses, small)

                    sb.append(milesSpan)

                    // The separator string goes between the two loyalty lines.
                    ctx.getString(R.string.statistics_chart_legend_separator)
                            .let(sb::append)

                    sb.append(flykbonusesSpan)

                    sb
                }
                else -> {
                    val sb = SpannableStringBuilder()

                    val currencyUnit = CurrencyMto.RUB
                    ContextCompat.getColor(ctx, 2131100548)
                    // The cast assumes the converter returns an AmountMto for a Double input.
                    val amount = AmountConverter(currencyUnit).convert(totalAmount) as AmountMto
                    sb.append(textHelper.buildSpan(AmountFormatter(ctx, false).convert(amount).toString(), null))
                }
            }

            // Appends the "this month" label and then the period title after the amount text, so
            // the chart center reads amount, label, period.
            legendSpannable.append(ctx.getString(R.string.statistics_this_month))

            val centerTextSpan = SpannableString(titlePeriod).apply {

                val appearance = TextAppearanceSpan(ctx, R.style.TextAppearance_AM_Caption2)
                // The caption style covers the whole period string from index 0 to its length.
                setSpan(appearance, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            legendSpannable.append(centerTextSpan)

            statisticsChartView.centerText = legendSpannable
            statisticsChartView.data = data
            statisticsChartView.setTouchEnabled(true)
            // The selection and tap listeners are set again on every render, replacing the
            // previous ones rather than stacking.
            statisticsChartView.setOnChartValueSelectedListener(statisticsChartView.CategorySelectListener())
            statisticsChartView.setOnTouchListener(FinancesStatisticChartView.ChartTapListener(statisticsChartView))
            statisticsChartView.invalidate()

            // The list gets the same categories as the chart, so rows and slices always match.
            adapter.submitList(categories)
        }
    }

    inner class MonthPickerListener(private val context: Context) : View.OnClickListener {
        override fun onClick(v: View) {
            // The picker opens on the month currently shown.
            val statisticsPeriod = statisticPeriodCalendar.time

            MonthYearPickerDialogFragment
                    .instance(context, statisticsPeriod) { newMonth, newYear ->
                        val day = statisticPeriodCalendar.get(Calendar.DAY_OF_MONTH)
                        // Setting day 1 first stops the month change from rolling over; for
                        // example, day 31 moved to a 30-day month would otherwise spill into the
                        // next month. The old day is then clamped to that month's maximum, 30 in
                        // this case.
                        statisticPeriodCalendar.set(Calendar.DAY_OF_MONTH, 1)
                        statisticPeriodCalendar.set(Calendar.MONTH, newMonth)
                        statisticPeriodCalendar.set(Calendar.YEAR, newYear)
                        statisticPeriodCalendar.set(
                            Calendar.DAY_OF_MONTH,
                            minOf(day, statisticPeriodCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                        )

                        update()
                    }
                    .show(parentFragmentManager, "MonthYearPickerDialogFragment")
        }
    }

    inner class CategoryClickListener : OnCategoryClickListener {
        override fun onCategorySelected(categoryType: String) {
            val context = requireContext()
            // Uses the same month range as update, so the category screen covers the month on
            // display.
            val period = dateRangeMapper.toMonthRange(statisticPeriodCalendar.time)
            val starter = ActivityLauncher2(context, CategoryStatisticActivity::class.java)
            // The category type and the period are added in this order before the activity starts.
            starter.put(categoryType)
            starter.put(period)
            starter.start()
        }
    }

    private fun nextMonth() {
        // Calendar.add clamps the day of month, so the 31st plus one month becomes the last day of
        // a shorter month, and the year changes when needed.
        statisticPeriodCalendar.add(Calendar.MONTH, 1)

        update()
    }

    private fun previousMonth() {
        statisticPeriodCalendar.add(Calendar.MONTH, -1)

        update()
    }

    inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        /**
         * Every newly selected tab reloads the current month, because update reads the new
         * selectedTabPosition.
         */
        override fun onTabSelected(tab: TabLayout.Tab) = update()

        /**
         * Unselect and reselect do nothing, so tapping the active tab does not reload.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    companion object {
        /**
         * Created once when the class loads, keeping the time of day of that moment. It is only
         * the lower bound for the back arrow's visibility.
         */
        private val earliestPeriod = Calendar.getInstance().apply {
            set(Calendar.YEAR, 1998)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 31)

        }
    }
}
