/*
 * Shows the detailed statistics of one category for a period. onViewCreated reads the category id
 * and period from the arguments and builds the formatters and the paged list. It then observes the
 * view model's state: Loading shows progress, Loaded fills the list and totals, and Error clears
 * the list and shows error text. The view model is created lazily from categoryId and period, so
 * it may only be touched after both are unpacked. Pull-to-refresh empties the list and asks the
 * view model to load the summary again.
 */
package ru.belnovia.dbo.client.android.ui.financesstatistic.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.welrotec.dbo.client.protocol.currency.CurrencyMto
import com.welrotec.dbo.client.protocol.temporal.DateRangeMto
import java.util.Comparator
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.protocol.statistics.StatisticsItemMto
import unnamed.ArgumentsBuilder
import androidx.fragment.app.Fragment
import unnamed.CategoryStatisticFragmentBinding
import unnamed.CategoryStatisticsFactory
import unnamed.ErrorBinder
import unnamed.ErrorPresenter
import unnamed.FileStorage
import unnamed.ItemViewHolder
import unnamed.LoadMoreListener
import unnamed.MappedTextProvider
import unnamed.OptionalValueFormatter
import unnamed.LoadMoreAdapter
import unnamed.ResourceProvider
import unnamed.ResourceTextFormatter
import unnamed.setOnRefreshAction
import unnamed.viewBinding

/**
 * Экран, отображающий детализированную статистику по категории
 */
class CategoryStatisticFragment : Fragment() {

    companion object {
        /**
         * The instance is returned without arguments, but onViewCreated unpacks "CATEGORY_ID" and
         * "PERIOD" from them.
         */
        fun newInstance() = CategoryStatisticFragment()
    }

    private val binding by viewBinding { CategoryStatisticFragmentBinding.inflate(layoutInflater) }

    /**
     * categoryId and period are lateinit, so the first access must come after onViewCreated
     * assigns them, or Kotlin throws UninitializedPropertyAccessException. The factory is used
     * only when the provider has no existing view model for this fragment.
     */
    val viewModel: CategoryStatisticViewModel by lazy {
        ViewModelProvider(this,
            CategoryStatisticsFactory(categoryId, period)
        )[CategoryStatisticViewModel::class.java]
    }

    /**
     * The three formatters are created in onViewCreated and used only by the state observer for
     * the totals row.
     */
    private lateinit var doubleToAmountConverter: MappedTextProvider
    private lateinit var milesToStringConverter: OptionalValueFormatter
    private lateinit var bonusesToStringConverter: OptionalValueFormatter

    private lateinit var adapter: LoadMoreAdapter<StatisticsItemMto, ItemViewHolder>
    private lateinit var resourceTextFormatter: ResourceTextFormatter

    lateinit var exceptionDisplayer: FileStorage

    private lateinit var categoryId: String
    private lateinit var period: DateRangeMto

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        categoryId = ArgumentsBuilder.unpackObject(this, "CATEGORY_ID")
        period = ArgumentsBuilder.unpackObject(this, "PERIOD")
        resourceTextFormatter = ResourceTextFormatter(ResourceProvider(requireContext()))
        exceptionDisplayer = FileStorage(ErrorPresenter(requireContext()))

        // With isLastItemDecorated off, no divider is drawn after the final row.
        val itemDecoration = MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply { isLastItemDecorated = false }
        doubleToAmountConverter = MappedTextProvider(requireContext(), CurrencyMto.RUB)
        // Each formatter gets its plural label here, and convert is later called even when the
        // value is null.
        milesToStringConverter = OptionalValueFormatter(getString(R.string.category_statistics_promotion_miles_plural))
        bonusesToStringConverter = OptionalValueFormatter(getString(R.string.category_statistics_promotion_bonus_plural))

        val loadMoreListener = LoadMoreListener(this)

        with(binding) {
            with(operations) {
                addItemDecoration(itemDecoration)
                layoutManager = LinearLayoutManager(requireContext())
                adapter =  ItemViewHolder.Factory(requireContext()).let { creator ->
                    LoadMoreAdapter(creator).also {
                        // Inside with(operations), the plain name adapter resolves to the
                        // RecyclerView's property, so the fragment field needs the qualified this.
                        this@CategoryStatisticFragment.adapter = it
                        it.itemComparator = ItemIdComparator()
                        viewModel.requireServerSettings()
                        // Each page request made through loadMoreListener asks for 10 items.
                        it.pageSize = 10
                        it.loader = loadMoreListener
                    }
                }
            }
            setOnRefreshAction(::clearItemsAndRefresh, refresh)
        }

        (viewModel.errors as? ErrorBinder)?.bind(this)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not used after that.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // None leaves the screen as it is.
                CategoryStatisticState.None.INSTANCE -> Unit

                CategoryStatisticState.Loading.INSTANCE -> binding.progress.setProgressVisibility(true)

                is CategoryStatisticState.Loaded -> with(binding) {
                    val summary = state.categorySummary
                    header.setTitle(summary.categoryName)

                    // The items are passed as a copied list, so the adapter does not hold the
                    // summary's own collection.
                    adapter.submitItems(summary.items.toList())

                    val amount = summary.amount
                    val mileAmount = summary.mileAmount
                    val bonusAmount = summary.bonusAmount

                    this.amount.setText(doubleToAmountConverter.formatAmount(amount))

                    // The miles and bonuses rows are hidden when their value is null, but their
                    // text is still set.
                    milesAmount.isVisible = mileAmount != null
                    milesAmount.text = milesToStringConverter.convert(mileAmount)

                    bonusesAmount.isVisible = bonusAmount != null
                    bonusesAmount.text = bonusesToStringConverter.convert(bonusAmount)

                    with(binding) {
                        progress.setProgressVisibility(false)

                        // Emptiness is checked after submitItems. A Loaded state with no items
                        // shows the empty header instead of the list, but the totals still appear.
                        val isAdapterEmpty = adapter.itemCount == 0
                        val emptyText = getString(R.string.statistics_empty_header)
                        emptyState.text = emptyText
                        emptyState.isVisible = isAdapterEmpty
                        operations.isVisible = !isAdapterEmpty
                        totalContainer.isVisible = true
                    }
                }

                // On error the list is cleared. When it ends up empty, the totals are hidden and
                // the header title is replaced with an error title.
                CategoryStatisticState.Error.INSTANCE -> with(binding) {
                    adapter.clear()

                    with(binding) {
                        progress.setProgressVisibility(false)

                        val isAdapterEmpty = adapter.itemCount == 0
                        val emptyText = getString(R.string.recycler_error_header)
                        emptyState.text = emptyText
                        emptyState.isVisible = isAdapterEmpty
                        operations.isVisible = !isAdapterEmpty
                        totalContainer.isVisible = !isAdapterEmpty
                        if (isAdapterEmpty) {
                            header.setTitle(R.string.category_statistics_compilation_error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh drops the loaded items and loads the summary again from the first page.
     */
    private fun clearItemsAndRefresh() {
        // Clearing first keeps old rows from mixing with the reloaded first page.
        adapter.clear()
        viewModel.loadCategorySummary()
    }

    /**
     * Orders items by the natural ordering of their id, using compareTo. For example, ids 3 and 7
     * give a negative result, so id 3 sorts first.
     */
    class ItemIdComparator : Comparator<StatisticsItemMto> {

        override fun compare(first: StatisticsItemMto, second: StatisticsItemMto): Int {
            val leftId = first.id
            val rightId = second.id
            return leftId.compareTo(rightId)
        }
    }
}
