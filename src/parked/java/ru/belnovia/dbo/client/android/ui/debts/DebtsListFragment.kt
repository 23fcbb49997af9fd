package ru.belnovia.dbo.client.android.ui.debts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrotec.dbo.client.protocol.AmountMto
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.broadcast.NotificationEvent
import ru.belnovia.dbo.client.android.databinding.DebtsListFragmentBinding
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter
import ru.belnovia.dbo.client.protocol.debt.DebtMto
import unnamed.AmountViewHolderBinder
import unnamed.BindingBuilder
import unnamed.DebtItemFactory
import unnamed.DividerDecoration
import unnamed.InfiniteScrollListener
import unnamed.ItemTouchAttacher
import unnamed.LifecycleErrorSource
import unnamed.ProgressViewFactory
import unnamed.RecyclerAdapter
import unnamed.RecyclerProgressAdapter
import unnamed.ScreenFragment
import unnamed.TouchListener
import unnamed.ScreenEvent
import unnamed.setOnRefresh
import unnamed.viewBinding

@ScreenEvent([
    NotificationEvent.UPDATE_DEBTS
])
/**
 * Shows the paged debt list with its total; refreshes when an UPDATE_DEBTS notification arrives.
 */
class DebtsListFragment : ScreenFragment() {

    private val viewModel: DebtsListViewModel by viewModels()

    private val binding by viewBinding { DebtsListFragmentBinding.inflate(layoutInflater) }

    private lateinit var adapter: RecyclerAdapter<DebtMto, DebtItemFactory>
    private lateinit var progressAdapter: RecyclerProgressAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressAdapter = RecyclerProgressAdapter(ProgressViewFactory(requireContext()))

        setOnRefresh(::invoke, binding.refreshLayout)

        val scrollListener = InfiniteScrollListener(this)

        binding.debts.addItemDecoration(DividerDecoration(requireContext()).apply { showLast = false })
        binding.debts.layoutManager = LinearLayoutManager(requireContext())
        adapter = RecyclerAdapter(DebtItemFactory())
        adapter.setComparator(DebtIdComparator())
        // The adapter must use the same page size as the view model so it can tell when another
        // page may exist.
        adapter.pageSize = viewModel.pageSize
        adapter.setOnLoadMoreListener(scrollListener)
        binding.debts.adapter = adapter
        val cardidEditView = TouchListener()
        val itemTouchAttacher = ItemTouchAttacher(cardidEditView)
        itemTouchAttacher.attach(binding.debts)

        val errors = viewModel.errors
        // Errors are observed only when the source is lifecycle-aware; other sources are left
        // unobserved here.
        if (errors is LifecycleErrorSource) {
            errors.observe(this)
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                DebtsState.None -> {}
                DebtsState.Loading -> {
                    binding.progressPanel.setProgressVisibility(true)
                    binding.empty.visibility = View.GONE
                }

                is DebtsState.Loaded -> {
                    // Binds the total amount into the header of the fragment's own view
                    val amountViewHolder = BindingBuilder<AmountMto>(this@DebtsListFragment.view)
                    amountViewHolder.forType(AmountMto::class.java)
                    amountViewHolder.bind(R.id.amount, AmountViewHolderBinder())
                    amountViewHolder.setFormatter(AmountSignFormatter(requireContext(), AmountSignFormatter.SignMode.ONLY_MINUS))
                    val viewHolder = amountViewHolder.build()
                    viewHolder.setValue(state.debts.totalAmount)

                    adapter.setItems(state.debts.debts.toList())

                    with (binding) {
                        progressPanel.setProgressVisibility(false)
                        // Counted after setItems, so an empty page leaves the empty-state text
                        // visible and the list hidden.
                        val isListAvailable = adapter.items.size > 0

                        with (empty) {
                            setText(R.string.debts_empty_state)
                            isVisible = !isListAvailable
                        }

                        debts.isVisible = isListAvailable
                        // On success the total is shown even when the list is empty, unlike the
                        // error branch.
                        totalAmountContainer.isVisible = true
                    }
                }
                DebtsState.Error -> {
                    // Stops the load-more footer; items already loaded stay on screen, and the
                    // error text appears only when none exist.
                    adapter.onLoadFailed()
                    with (binding) {
                        progressPanel.setProgressVisibility(false)
                        val isListAvailable = adapter.items.size > 0

                        with (empty) {
                            setText(R.string.error_data)
                            isVisible = !isListAvailable
                        }

                        debts.isVisible = isListAvailable
                        // The total is hidden on error when nothing has been loaded, since no
                        // amount was ever bound.
                        totalAmountContainer.isVisible = isListAvailable
                    }
                }
            }
        }
    }

    override fun invoke() {
        // Cleared before refresh so the first page is not merged into stale items.
        adapter.clear()
        viewModel.refresh()
    }

    /**
     * Orders items by id, e.g. ids 7, 3, 5 come out as 3, 5, 7.
     */
    class DebtIdComparator : Comparator<DebtMto> {
        override fun compare(o1: DebtMto, o2: DebtMto): Int {
            return o1.id compareTo o2.id
        }
    }

    companion object
}
