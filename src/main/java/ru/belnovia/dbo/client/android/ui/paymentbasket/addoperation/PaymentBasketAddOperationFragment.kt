/*
 * Shows operations in a list with a button that launches an add-operation contract for the
 * selected rows into the basket whose id arrives in the fragment arguments. When the view is
 * created, the fragment injects its dependencies, builds the adapter and the contract, and
 * registers the contract. It then sends view model result events to AddOperationStateRenderer and
 * submits an AddOperationUpdateTask to load data. When the contract's request comes back with
 * RESULT_OK, the hosting activity finishes with RESULT_OK. setStatusText and setLoading switch the
 * error text, and the progress panel against the content.
 */
package ru.belnovia.dbo.client.android.ui.paymentbasket.addoperation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.databinding.PaymentBasketsAddOperationFragmentBinding

import unnamed.ActionDispatcher
import unnamed.ActivityResultRegistry
import unnamed.AddOperationContract
import unnamed.AddOperationUpdateTask
import unnamed.AddOperationViewModel
import androidx.fragment.app.Fragment
import unnamed.ErrorBinder
import unnamed.ErrorPresenter
import unnamed.ErrorReporter
import unnamed.FileStorage
import unnamed.InjectionHelper
import unnamed.PaymentBasketAdapter
import unnamed.AddOperationStateRenderer
import com.google.android.material.divider.MaterialDividerItemDecoration
import unnamed.ActivityResultInject
import unnamed.viewBinding
import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketOperationMto

class PaymentBasketAddOperationFragment : Fragment() {

    companion object {
        /**
         * Argument key under which AddOperationToPaymentBasketActivity passes the basket id.
         */
        const val BASKET_ID = "basketId"
    }

    @ActivityResultInject
    private lateinit var activityResultRegistry: ActivityResultRegistry

    lateinit var adapter: PaymentBasketAdapter
    lateinit var loader: FileStorage

    lateinit var addOperation: AddOperationContract

    /**
     * Taken lazily from a ViewModelProvider scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    private val viewModel: AddOperationViewModel by lazy { ViewModelProvider(this)[AddOperationViewModel::class.java] }

    private val binding by viewBinding { PaymentBasketsAddOperationFragmentBinding.inflate(layoutInflater) }

    private lateinit var paymentBasketId: String

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the contract's own request code with RESULT_OK closes the screen; a cancel or any
        // other request leaves it open, and the returned data is ignored.
        if (requestCode == addOperation.requestCode && resultCode == Activity.RESULT_OK) {
            requireActivity().run {
                setResult(Activity.RESULT_OK, null)
                finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InjectionHelper.injectInstance(this, PaymentBasketAddOperationFragment::class.java, this)
        // A missing argument becomes an empty id rather than null.
        paymentBasketId = arguments?.getString(BASKET_ID).orEmpty()

        binding.run {
            loader = FileStorage(ErrorPresenter(requireContext()))

            header.setTitle(R.string.paymentbaskets_add_operation_title)
            // Inside binding.run, this is the binding, so the dispatcher receives the binding.
            adapter = PaymentBasketAdapter(ActionDispatcher(0, this))

            recyclerView.run {
                // The qualified this is needed because a plain adapter inside recyclerView.run
                // would resolve to the RecyclerView's own property.
                adapter = this@PaymentBasketAddOperationFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
                // No divider is drawn after the last row.
                addItemDecoration(MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply { isLastItemDecorated = false })
            }

            // Built only after paymentBasketId is set, because the id is passed in at
            // construction.
            addOperation = AddOperationContract(requireContext(), paymentBasketId)

            activityResultRegistry.register(addOperation)

            button.setOnClickListener {
                // Every selected item is cast to PaymentBasketOperationMto, and any other type
                // throws ClassCastException. The ids are set just before each launch so that they
                // match the current selection.
                addOperation.apply { operationIds = adapter.selectedItems.map { (it as PaymentBasketOperationMto).id } }.launch()
            }

            (viewModel.source as? ErrorBinder)?.bind(this@PaymentBasketAddOperationFragment)
            // Observed with viewLifecycleOwner so that the observer is dropped when the view is
            // destroyed; a new renderer is built for each event.
            viewModel.resultEvents.observe(viewLifecycleOwner) { event ->
                AddOperationStateRenderer(this@PaymentBasketAddOperationFragment).convert(event)
            }
            // Runs on every onViewCreated, so a recreated view loads its data again.
            viewModel.submit(ErrorReporter(viewModel),
                    AddOperationUpdateTask(viewModel, paymentBasketId, null))
        }
    }

    fun setStatusText(@StringRes text: Int, visible: Boolean) = with(binding.errorView) {
        // GONE also frees the layout space, and the text is still set while hidden.
        visibility = if (visible) View.VISIBLE else View.GONE
        setText(requireActivity().getString(text))
    }

    fun setLoading(loading: Boolean) = with(binding) {
        progressPanel.setProgressVisibility(loading)
        // Content and progress panel are never shown together.
        content.visibility = if (!loading) View.VISIBLE else View.GONE
    }

}
