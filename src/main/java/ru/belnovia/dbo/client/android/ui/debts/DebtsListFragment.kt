/*
 * Shows a paged list of debts with their total, driven by the view model's observable state.
 * onViewCreated connects the RecyclerView to a load-more adapter fed by an infinite scroll
 * listener, then maps each state to views: Loading shows progress, Loaded fills the total and
 * submits the page, and Error flags the adapter. Pull-to-refresh runs invoke, which empties the
 * adapter before asking the view model to refresh.
 */
package ru.belnovia.dbo.client.android.ui.debts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.welrotec.dbo.client.protocol.AmountMto
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.broadcast.NotificationEvent
import ru.belnovia.dbo.client.android.databinding.DebtsListFragmentBinding
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter
import ru.belnovia.dbo.client.protocol.debt.DebtMto
import unnamed.BeanResolver
import unnamed.BindingBuilder
import unnamed.DebtItemFactory
import unnamed.ErrorBinder
import unnamed.InfiniteScrollListener
import unnamed.LoadMoreAdapter
import unnamed.ScreenFragment
import unnamed.ScreenEvent
import unnamed.TouchListener
import unnamed.setOnRefreshAction
import unnamed.viewBinding

@ScreenEvent(NotificationEvent.UPDATE_DEBTS)
class DebtsListFragment : ScreenFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes; it is first created when
     * onViewCreated reads its page size.
     */
    val viewModel: DebtsListViewModel by lazy { ViewModelProvider(this)[DebtsListViewModel::class.java] }

    private val binding by viewBinding { DebtsListFragmentBinding.inflate(layoutInflater) }

    /**
     * Assigned in onViewCreated; invoke and the state observer both rely on it being set first.
     */
    private lateinit var adapter: LoadMoreAdapter<DebtMto, DebtItemFactory.DebtHolder>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setOnRefreshAction(::invoke, binding.refreshLayout)

        val scrollListener = InfiniteScrollListener(this)

        // Setting isLastItemDecorated to false draws dividers only between rows, not after the
        // last one.
        binding.debts.addItemDecoration(MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply { isLastItemDecorated = false })
        binding.debts.layoutManager = LinearLayoutManager(requireContext())
        adapter = LoadMoreAdapter(DebtItemFactory())
        adapter.itemComparator = DebtIdComparator()
        // Taken from the view model so the adapter and the view model use the same page size.
        adapter.pageSize = viewModel.pageSize
        adapter.loader = scrollListener
        binding.debts.adapter = adapter
        val cardidEditView = TouchListener()
        val itemTouchAttacher = ItemTouchHelper(cardidEditView)
        itemTouchAttacher.attachToRecyclerView(binding.debts)

        // Errors are bound only when the view model's errors object is an ErrorBinder; otherwise
        // nothing is bound here.
        val errors = viewModel.errors
        if (errors is ErrorBinder) {
            errors.bind(this)
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed and the binding
        // is not touched afterwards.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                DebtsState.None -> {}
                DebtsState.Loading -> {
                    binding.progressPanel.show()
                    binding.empty.visibility = View.GONE
                }

                is DebtsState.Loaded -> {
                    // Binds the total amount into the header of the fragment's own view
                    val amountViewHolder = BindingBuilder<AmountMto>(this@DebtsListFragment.view)
                    amountViewHolder.setBeanClass(AmountMto::class.java)
                    amountViewHolder.bindViewResolver(R.id.amount, BeanResolver())
                    amountViewHolder.setLastConverter(AmountSignFormatter(requireContext(), AmountSignFormatter.SignMode.ONLY_MINUS))
                    // A fresh binding is built on every Loaded state and reset with that state's
                    // total.
                    val viewHolder = amountViewHolder.createBinding()
                    viewHolder.reset(state.debts.totalAmount)

                    adapter.submitItems(state.debts.debts.toList())

                    with (binding) {
                        progressPanel.hide()
                        // Counted from the adapter after submission, not from the state, so rows
                        // already shown count too; with zero rows the empty text shows and the
                        // list hides, but the total stays visible.
                        val isListAvailable = adapter.items.size > 0

                        with (empty) {
                            setText(R.string.debts_empty_state)
                            isVisible = !isListAvailable
                        }

                        debts.isVisible = isListAvailable
                        totalAmountContainer.isVisible = true
                    }
                }
                DebtsState.Error -> {
                    // If earlier pages loaded, for example 20 rows, and the next page fails, the
                    // list and total stay visible and the error text stays hidden; with no rows,
                    // only the error text shows.
                    adapter.showError()
                    with (binding) {
                        progressPanel.hide()
                        val isListAvailable = adapter.items.size > 0

                        with (empty) {
                            setText(R.string.error_data)
                            isVisible = !isListAvailable
                        }

                        debts.isVisible = isListAvailable
                        totalAmountContainer.isVisible = isListAvailable
                    }
                }
            }
        }
    }

    override fun invoke() {
        // Clearing first keeps old rows from mixing with the refreshed results.
        adapter.clear()
        viewModel.refresh()
    }

    class DebtIdComparator : Comparator<DebtMto> {
        override fun compare(o1: DebtMto, o2: DebtMto): Int {
            // Orders debts by id alone; no other field affects the comparison.
            return o1.id compareTo o2.id
        }
    }

    companion object
}
