/*
 * Shows the list of payment baskets and reloads it whenever a started screen returns a successful
 * result. onViewCreated wires everything in a fixed order: it injects the activity result
 * registry, builds the adapter, list and actions, registers the result callback, starts the first
 * load, and then observes viewModel.rawBaskets, which feeds showBaskets. refreshBaskets is the
 * single reload path. It empties the adapter and asks the view model to load again. setLoading and
 * setStatusText are public so code outside the fragment can drive the progress and status views.
 */
package ru.belnovia.dbo.client.android.ui.paymentbasket.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import ru.belnovia.dbo.client.android.databinding.PaymentBasketsFragmentBinding

import unnamed.ActionDispatcher
import unnamed.ActivityResultRegistry
import unnamed.ErrorPresenter
import androidx.fragment.app.Fragment
import unnamed.FileStorage
import unnamed.BasketsResultCallback
import com.google.android.material.divider.MaterialDividerItemDecoration
import unnamed.ErrorBinder
import unnamed.ActivityResultInject
import unnamed.InjectionHelper
import unnamed.ListRefreshAction
import unnamed.PaymentBasketsAdapter
import unnamed.PaymentBasketsViewModel
import unnamed.setOnRefreshAction
import unnamed.viewBinding

class PaymentBasketsFragment : Fragment() {
    companion object {
        @Suppress("NOTHING_TO_INLINE")
        inline fun newInstance(): PaymentBasketsFragment = PaymentBasketsFragment()
    }

    /**
     * This field is lateinit and filled by InjectionHelper in onViewCreated, so any read before
     * that call throws.
     */
    @ActivityResultInject
    lateinit var activityResultRegistry: ActivityResultRegistry

    lateinit var resultCallback: BasketsResultCallback

    /**
     * The binding is inflated from the fragment's own layoutInflater rather than the inflater
     * parameter. onCreateView only returns its root.
     */
    private val binding: PaymentBasketsFragmentBinding by viewBinding {
        PaymentBasketsFragmentBinding.inflate(layoutInflater)
    }
    private val viewModel: PaymentBasketsViewModel by lazy { ViewModelProvider(this)[PaymentBasketsViewModel::class.java] }
    private lateinit var basketsAdapter: PaymentBasketsAdapter
    var basketsHelper: FileStorage? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InjectionHelper.injectInstance(this, PaymentBasketsFragment::class.java, this)

        // Item actions are routed to handleAction. The adapter must be assigned before
        // refreshBaskets, which calls clearItems on it.
        basketsAdapter = PaymentBasketsAdapter(::handleAction, ActionDispatcher(1, this))

        basketsHelper = FileStorage(ErrorPresenter(requireContext()))

        binding.header.setActions(binding.actions)
        binding.list.adapter = basketsAdapter

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.addItemDecoration(MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply { isLastItemDecorated = false })

        setOnRefreshAction(ListRefreshAction(this), binding.refresh)
        binding.actions.setOnClickListener {
            AddBasketActivity().start(this)
        }

        resultCallback = BasketsResultCallback(requireContext())

        activityResultRegistry.register(resultCallback)

        // The first load starts only after the adapter exists and the result callback is
        // registered.
        refreshBaskets()

        (viewModel.errorState as? ErrorBinder)?.bind(this)

        viewModel.rawBaskets.observe(viewLifecycleOwner, ::showBaskets)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is ignored, so any started screen that returns RESULT_OK triggers a reload.
        // Every other result code does nothing.
        when (resultCode) {
            Activity.RESULT_OK -> refreshBaskets()
        }
    }

    fun refreshBaskets() {
        // Clearing first leaves the list empty until showBaskets receives the new data.
        basketsAdapter.clearItems()
        viewModel.loadBaskets()
    }

    private fun handleAction(action: PaymentBasketAction) {
        // Only Edit actions are handled. It opens the edit screen with the item's data.
        when (action) {
            is PaymentBasketAction.Edit -> EditBasketActivity(action.item.data).start(this)
        }
    }

    private fun showBaskets(baskets: List<RawBasketWithTemplates>) {
        basketsAdapter.setItems(baskets)
    }

    fun setLoading(loading: Boolean) {
        binding.progress.setProgressVisibility(loading)
        // Content and progress are mutually exclusive: content is hidden while loading is true.
        binding.content.visibility = if (!loading) View.VISIBLE else View.GONE
    }

    fun setStatusText(textId: Int, isVisible: Boolean) {
        binding.stateText.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
            // The text is resolved and set even when the view is hidden.
            text = requireActivity().getString(textId)
        }
    }
}
