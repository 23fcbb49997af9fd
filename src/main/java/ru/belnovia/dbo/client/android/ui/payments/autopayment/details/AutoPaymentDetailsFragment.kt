/*
 * Renders one auto payment's details and wires up its delete and edit actions. The view model,
 * keyed by the AUTO_PAYMENT_ID argument, publishes screen state as LiveData. The observer in
 * onViewCreated compares each state with the last one rendered, toggles the progress panel and
 * calls showDetails when the content changes. showDetails switches between content and error text,
 * binds the fields, then creates the deleter and editor and registers them with
 * activityResultRegistry. onActivityResult routes results through that registry and reloads after
 * RESULT_OK.
 */
package ru.belnovia.dbo.client.android.ui.payments.autopayment.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter
import ru.belnovia.dbo.client.protocol.payment.AutoPaymentAmountTypeMto
import ru.belnovia.dbo.client.protocol.payment.AutoPaymentMto
import unnamed.ActivityResultRegistry
import unnamed.MtoConverter
import unnamed.ArgumentsBuilder
import unnamed.AutoPaymentDeleter
import unnamed.AutoPaymentDetailsCallback
import unnamed.AutoPaymentDetailsFormatter
import unnamed.AutoPaymentDetailsFragmentBinding
import unnamed.AutoPaymentDetailsViewModelFactory
import unnamed.AutoPaymentLabelProvider
import androidx.fragment.app.Fragment
import unnamed.ClickDispatcher
import unnamed.CompositeFormatter
import unnamed.ConfirmAutoPaymentAction
import unnamed.DetailsBinder
import unnamed.FileStorage
import unnamed.ErrorBinder
import unnamed.ActivityResultInject
import unnamed.InjectionHelper
import unnamed.LocalDateConverter
import unnamed.PaymentRegularityFormatter
import unnamed.BeanResolver
import unnamed.ErrorPresenter
import unnamed.setOnRefreshAction
import unnamed.viewBinding

class AutoPaymentDetailsFragment : Fragment() {

    /**
     * Lazy, so the provider is built on first use, when arguments are attached. The cast fails if
     * the id argument is absent or not a String.
     */
    private val viewModel: AutoPaymentDetailsViewModel by lazy {
        ViewModelProvider(this, AutoPaymentDetailsViewModelFactory(ArgumentsBuilder.unpackObject(this, "AUTO_PAYMENT_ID") as String))[AutoPaymentDetailsViewModel::class.java]
    }

    @ActivityResultInject
    private lateinit var activityResultRegistry: ActivityResultRegistry

    private val binding: AutoPaymentDetailsFragmentBinding by viewBinding {
        AutoPaymentDetailsFragmentBinding.inflate(layoutInflater)
    }

    lateinit var contentAdapter: FileStorage
    lateinit var autoPaymentEditor: ConfirmAutoPaymentAction
    /**
     * Last state rendered. It is null until the first emission, so the first state always sets
     * progress visibility.
     */
    private var state: AutoPaymentDetailsScreenState? = null
    lateinit var autoPaymentDeleter: AutoPaymentDeleter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injects activityResultRegistry, which showDetails registers into, so this must run
        // before any state is observed.
        InjectionHelper.injectInstance(this, AutoPaymentDetailsFragment::class.java, this)
        contentAdapter = FileStorage(ErrorPresenter(requireContext()),)
        binding.header.setActions(binding.actions)
        // Pull-to-refresh reruns the load. The view model's counter keeps progress shown while any
        // load is in flight.
        setOnRefreshAction({ viewModel.loadDetails() }, binding.refresh)

        (viewModel.actions as? ErrorBinder)?.bind(this)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            // Only the parts of the state that changed since the last render are applied
            if (this.state != state) {
                // Example: if the previous loading was true and the new one is false, the panel is
                // hidden. If both are false, the call is skipped.
                if (this.state == null || state.loading != this.state?.loading) {
                    binding.progressPanel.setProgressVisibility(state.loading)
                }
                // Branches are checked in order. A contentState equal to the one already rendered
                // hits the first branch, so even an unchanged Loaded is not rebound. Loading
                // leaves the previous content on screen.
                when (state.contentState) {
                    this.state?.contentState -> {}
                    AutoPaymentDetailsState.Loading.INSTANCE -> {}
                    is AutoPaymentDetailsState.Loaded -> showDetails(state.contentState.autoPayment, hasPermissions = true)
                    AutoPaymentDetailsState.Empty.INSTANCE -> showDetails(null, hasPermissions = false)
                }
                this.state = state
            }
        }
    }

    /**
     * Content and actions are visible only for a non-null payment with permissions. Otherwise only
     * the error text shows. Example: Empty passes (null, false), which hides content and actions
     * and shows the error.
     */
    private fun showDetails(autoPayment: AutoPaymentMto?, hasPermissions: Boolean) {
        binding.run {
            content.visibility = if (autoPayment != null && hasPermissions) View.VISIBLE else View.GONE
            errorText.visibility = if (autoPayment != null && hasPermissions) View.GONE else View.VISIBLE
            actions.visibility = if (autoPayment != null && hasPermissions) View.VISIBLE else View.GONE
        }

        // The text is chosen by hasPermissions alone and is set even when the error view is
        // hidden.
        binding.errorText.text = getString(
            when (hasPermissions) {
                true -> 2131886743
                else -> 2131886374
            }
        )

        // Without a payment, nothing is bound and no actions are registered.
        autoPayment ?: return

        // Each setFormatter follows the field it is placed after. Moving one may change which
        // field it formats.
        DetailsBinder.createBuilder(requireContext(), AutoPaymentMto::class.java, false).apply {
            addField(2131886173, "name")
            addField(2131886184, "amountType")
            setFormatter(AutoPaymentLabelProvider(requireContext()))
            addField(2131886175, "paymentRegularity")
            setFormatter(PaymentRegularityFormatter(requireContext()))
            addCustomField(2131886174, BeanResolver())
            setFormatter(AutoPaymentDetailsFormatter(requireContext()))
            // The label depends on amountType: FIXED_AMOUNT gets one string, and every other type
            // gets another.
            addCustomField(
                when (autoPayment.amountType) {
                    AutoPaymentAmountTypeMto.FIXED_AMOUNT -> 2131886179
                    else -> 2131886181
                },
                BeanResolver()
            )
            setFormatter(
                CompositeFormatter(
                    MtoConverter(0),
                    AmountSignFormatter(requireContext(), AmountSignFormatter.SignMode.NOTHING)
                )
            )
            setValueType(CharSequence::class.java)
            addField(2131886170, "lastPaymentDate")
            setFormatter(LocalDateConverter())
            addField(2131886171, "initialTransactionName")
            addField(2131886177, "withdrawal")
        }.let { DetailsBinder.bind(binding.content, it, autoPayment) }

        // The deleter and editor are recreated for each rendered payment and registered, so
        // dispatchResult in onActivityResult reaches them.
        autoPaymentDeleter = AutoPaymentDeleter(requireContext(), autoPayment.id)
        activityResultRegistry.register(autoPaymentDeleter)
        autoPaymentEditor = ConfirmAutoPaymentAction(requireContext(), autoPayment, AutoPaymentDetailsCallback(this))
        activityResultRegistry.register(autoPaymentEditor)
        binding.actions.setOnClickListener(ClickDispatcher(1, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Registered handlers see the result before any reload starts.
        activityResultRegistry.dispatchResult(requestCode, resultCode, data)
        // Only a successful result refreshes. A cancelled one leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.loadDetails()
        }
    }

    /**
     * Returns the root of the lazily inflated binding. Views are created on this first access.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    companion object
}
