/*
 * Shows the details of one promotion. In onViewCreated it reads the promotion and its id from the
 * fragment arguments, builds the view model from them and renders each screen state the view model
 * emits. Each state is compared with the last rendered one, so the progress panel and the content
 * are only touched when their own fields change. A present promotion has its start date, title,
 * description and banner bound to views. Otherwise an error text is chosen from the successful
 * flag.
 */
package ru.belnovia.dbo.client.android.ui.discounts.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.databinding.DiscountDetailsFragmentBinding
import ru.belnovia.dbo.client.protocol.product.PromotionMto
import androidx.fragment.app.Fragment
import unnamed.ArgumentsBuilder
import unnamed.BindingBuilder
import unnamed.DateFormatConverter
import unnamed.DiscountDetailsScreenState
import unnamed.DiscountDetailsViewModel
import unnamed.DiscountDetailsViewModelFactory
import unnamed.FileStorage
import unnamed.ErrorBinder
import unnamed.ErrorPresenter
import unnamed.IconBinder
import unnamed.setOnRefreshAction
import unnamed.viewBinding

/**
 * Фрагмент с детальным просмотром акции/скидки.
 */
class DiscountDetailsFragment : Fragment() {

    companion object

    private var discount: PromotionMto? = null

    private lateinit var discountId: String

    /**
     * Created on first access, which in onViewCreated comes after discount and discountId are read
     * from the arguments; any earlier access would throw because discountId is lateinit and still
     * unset.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, DiscountDetailsViewModelFactory(this.discount, discountId))[DiscountDetailsViewModel::class.java]
    }

    private val binding by viewBinding { DiscountDetailsFragmentBinding.inflate(layoutInflater) }

    /**
     * Null until the first state is rendered, so every field comparison against it differs on the
     * first emission and the whole screen is drawn once.
     */
    private var lastState: DiscountDetailsScreenState? = null

    private var adapter: FileStorage? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        discount = ArgumentsBuilder.unpackObject(this, "DISCOUNT")
        discountId = ArgumentsBuilder.unpackObject(this, "DISCOUNT_ID")
        adapter = FileStorage(ErrorPresenter(requireContext()))

        setOnRefreshAction({ viewModel.refresh() }, binding.refreshLayout)

        (viewModel.controller as? ErrorBinder)?.bind(this)

        // Bound to the view lifecycle, so the observer stops when the view is destroyed even
        // though the fragment lives on.
        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            if (viewState != lastState) {
                // Example: the first state has progressVisible true, and lastState is null, so the
                // panel is shown and the content container hidden.
                if (viewState.progressVisible != lastState?.progressVisible) {
                    binding.progressPanel.setProgressVisibility(viewState.progressVisible)
                    binding.contentContainer.isVisible = !viewState.progressVisible
                }

                val oldDiscount = lastState?.discount
                val newDiscount = viewState.discount
                // The content is rebuilt when either the promotion or the load outcome changed; a
                // state that differs only in other fields skips this block.
                if (newDiscount != oldDiscount || viewState.successful != lastState?.successful) {
                    val discountLoaded = viewState.discount != null

                    val newDiscountValue = viewState.discount
                    if (newDiscountValue != null) {
                        // A new binding is built for every new promotion, mapping view ids to bean
                        // property names; the banner goes through IconBinder with a stub drawable.
                        val discountViewModel =
                            BindingBuilder<PromotionMto>(binding.root).apply {
                                setBeanClass(PromotionMto::class.java)
                                bindViewProperty(R.id.date, "startDate")
                                setConverters(BindingBuilder.LocalDateToDate(), DateFormatConverter())
                                bindViewProperty(R.id.actionName, "title")
                                bindViewProperty(R.id.conditions, "description")
                                bindPropertyResolver(
                                    "bannerReference", IconBinder(
                                        R.id.banner, R.drawable.banner_stub
                                    )
                                )
                            }.createBinding()
                        discountViewModel.reset(newDiscountValue)
                    }

                    binding.content.isVisible = discountLoaded
                    binding.errorView.isVisible = !discountLoaded
                    // A null successful flag keeps the previous error text; with no promotion and
                    // successful true, the empty-list message is shown, and with false the
                    // load-failure message is shown.
                    viewState.successful?.also {
                        binding.errorView.text = getString(
                            if (it) R.string.my_discounts_is_empty else R.string.cannot_load_data
                        )
                    }
                }

                // Saved only after rendering, so the next emission is compared against what is
                // actually on screen.
                this.lastState = viewState
            }
        }
    }
}
