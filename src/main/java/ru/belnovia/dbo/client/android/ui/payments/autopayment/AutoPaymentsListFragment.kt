/*
 * Shows auto-payments in two lists: those that still have a next payment date and those that have
 * none, each with its own adapter. refresh() hides the content, clears both adapters and starts
 * UpdatePaymentsCoroutine on the view model. The fragment observes the view model's state and
 * compares each new value with the last rendered viewState, so it redraws only the parts that
 * changed. Activity results are passed to the injected registry, and a successful result reloads
 * the list. The adapters are lateinit and are set in onViewCreated, so refresh() only works after
 * that point.
 */
package ru.belnovia.dbo.client.android.ui.payments.autopayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.databinding.AutoPaymentsListFragmentBinding
import ru.belnovia.dbo.client.protocol.payment.AutoPaymentMto
import unnamed.ActionHandler
import unnamed.ActivityResultRegistry
import androidx.fragment.app.Fragment
import unnamed.AutoPaymentsListViewModel
import unnamed.ErrorPresenter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.divider.MaterialDividerItemDecoration
import unnamed.ActivityResultInject
import unnamed.InjectionHelper
import unnamed.ErrorBinder
import unnamed.AutoPaymentErrorHandler
import unnamed.PaymentsAdapter
import unnamed.FileStorage
import unnamed.viewBinding
import unnamed.setOnRefreshAction

class AutoPaymentsListFragment : Fragment() {
    private lateinit var completedPaymentsAdapter: PaymentsAdapter
    private lateinit var nextPaymentsAdapter: PaymentsAdapter
    lateinit var swipeHelper: FileStorage

    @ActivityResultInject
    lateinit var activityResultRegistry: ActivityResultRegistry

    /**
     * Every result goes to the registry first. The list reloads only on RESULT_OK, so a cancelled
     * screen leaves the current rows as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultRegistry.dispatchResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    /**
     * The binding is inflated lazily on first access through the viewBinding delegate, so this
     * call creates it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Scoped to this fragment, so the same view model and its state are kept across configuration
     * changes.
     */
    private val viewModel: AutoPaymentsListViewModel by lazy { ViewModelProvider(this)[AutoPaymentsListViewModel::class.java] }
    private val binding: AutoPaymentsListFragmentBinding by viewBinding {
        AutoPaymentsListFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // activityResultRegistry is read in onActivityResult, so injection has to run before any
        // result can arrive.
        InjectionHelper.injectInstance(this, AutoPaymentsListFragment::class.java, this)
        swipeHelper = FileStorage(ErrorPresenter(requireContext()))
        // Both adapters send clicks to ActionHandler(1, this) with the payment id.
        completedPaymentsAdapter = PaymentsAdapter(::openPaymentDetail)
        nextPaymentsAdapter = PaymentsAdapter(::onPaymentClicked)
        // One decoration instance is shared by both lists, and the last row of each gets no
        // divider.
        val divider = MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
            isLastItemDecorated = false
        }
        with(binding) {
            nextPaymentsList.run {
                adapter = nextPaymentsAdapter
                addItemDecoration(divider)
            }
            completedPaymentsList.run {
                adapter = completedPaymentsAdapter
                addItemDecoration(divider)
            }
            // Hooks refresh() to the binding's refresh control so the user can reload by hand.
            setOnRefreshAction(this@AutoPaymentsListFragment::refresh, refresh)
        }

        with(viewModel) {
            (errorHandler as? ErrorBinder)?.bind(this@AutoPaymentsListFragment)
            state.observe(viewLifecycleOwner) { newState ->

                if (newState == viewState) return@observe
                val oldState = viewState
                // Sets the progress panel on the first emission, when oldState is null, and
                // afterwards only when the loading flag flips.
                if (oldState == null || newState.loading != oldState.loading) {
                    newState.loading.apply(binding.loadingPanel::setProgressVisibility)
                }
                val contentState = newState.contentState
                // Content is redrawn only when it changed and is not the loading placeholder
                if (contentState != oldState?.contentState && contentState != AutoPaymentsListState.Loading.INSTANCE) {
                    when (contentState) {
                        is AutoPaymentsListState.Loaded -> {
                            renderPayments(contentState.autoPayments)
                            // Example: three payments that all have a null nextPaymentDate leave
                            // the next list empty and put 3 rows in completed. Content stays
                            // visible, the next list is hidden, and the completed list and its
                            // label are shown.
                            val isEmptyList = completedPaymentsAdapter.isEmpty() && nextPaymentsAdapter.isEmpty()
                            binding.content.isVisible = !isEmptyList
                            binding.setEmptyListVisibility(
                                visibility = if (isEmptyList) View.VISIBLE else View.GONE,
                                textRes = R.string.empty_payments
                            )
                            binding.nextPaymentsList.isVisible = !nextPaymentsAdapter.isEmpty()
                            binding.completedPaymentsList.isVisible = !completedPaymentsAdapter.isEmpty()

                            binding.completedPaymentsLabel.isVisible = !completedPaymentsAdapter.isEmpty()
                        }
                        // Content visibility is not changed here, so it stays as refresh() left
                        // it, gone, and only the empty text shows.
                        AutoPaymentsListState.Empty.INSTANCE -> {
                            renderPayments(emptyList())
                            binding.setEmptyListVisibility(visibility = View.VISIBLE, textRes = R.string.title_payments_auto_empty)
                        }

                        // Never reached, because the check above filters Loading out.
                        AutoPaymentsListState.Loading.INSTANCE -> {

                        }
                    }
                }
                // Recorded even when the content was not redrawn, so the next emission is compared
                // against it.
                viewState = newState
            }
        }
        refresh()
    }

    private fun openPaymentDetail(payment: AutoPaymentMto) {
        ActionHandler(1, this).invoke(payment.id)
    }

    private fun onPaymentClicked(payment: AutoPaymentMto) {
        ActionHandler(1, this).invoke(payment.id)
    }

    /**
     * Any payment with a nextPaymentDate goes to the upcoming list, and the rest go to completed,
     * so each payment appears exactly once.
     */
    private fun renderPayments(autoPayments: List<AutoPaymentMto>) {
        nextPaymentsAdapter.setItems(autoPayments.filter { it.nextPaymentDate != null })
        completedPaymentsAdapter.setItems(autoPayments.filter { it.nextPaymentDate == null })
    }

    /**
     * Null until the first emission, which is why the first state always sets the progress panel.
     */
    private var viewState: AutoPaymentsListScreenState? = null

    private fun AutoPaymentsListFragmentBinding.setEmptyListVisibility(
        visibility: Int,
        textRes: Int
    ) {
        emptyText.text = getString(textRes)
        emptyText.visibility = visibility
    }

    /**
     * Clearing first keeps stale rows from showing while the load runs, and the Loaded branch
     * makes the content visible again.
     */
    private fun refresh() {
        binding.content.visibility = View.GONE
        completedPaymentsAdapter.clear()
        nextPaymentsAdapter.clear()
        with(viewModel) {
            launchInScope(AutoPaymentErrorHandler(this)) { UpdatePaymentsCoroutine() }
        }
    }

    companion object
}
