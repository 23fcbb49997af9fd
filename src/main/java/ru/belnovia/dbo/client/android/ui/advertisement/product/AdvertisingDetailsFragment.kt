/*
 * Renders one product advertisement. onViewCreated unpacks the activity's arguments, builds the
 * view model from them and observes its state flow. Each state is compared with the last rendered
 * one, so progress and content views change only when their parts differ. A BindingBuilder maps
 * advertising properties onto views, and a status text reports success or failure.
 */
package ru.belnovia.dbo.client.android.ui.advertisement.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.databinding.AdvertisingDetailsFragmentBinding
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto
import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto
import unnamed.AdvertisingDetailsScreenState
import unnamed.AdvertisingViewModelFactory
import unnamed.ArgumentsBuilder
import unnamed.ErrorBinder
import androidx.fragment.app.Fragment
import unnamed.BindingBuilder
import unnamed.DateFormatConverter
import unnamed.FileStorage
import unnamed.ErrorPresenter
import unnamed.IconBinder
import unnamed.AdvertisingViewModel
import unnamed.viewBinding

class AdvertisingDetailsFragment : Fragment() {

	companion object

	var productAdvertising: ProductAdvertisingMto? = null
	lateinit var productAdvertisingId: String
	lateinit var advertisingPlace: AdvertisingPlaceMto
	var adapter: FileStorage? = null

	/**
	 * The view model is lazy, so the factory reads the three fields on first access; they must be
	 * unpacked before that, as onViewCreated does. ViewModelProvider calls the factory only when
	 * no view model exists yet for this fragment.
	 */
	private val viewModel: AdvertisingViewModel by lazy {
		ViewModelProvider(this, AdvertisingViewModelFactory(productAdvertising, productAdvertisingId, advertisingPlace))[AdvertisingViewModel::class.java]
	}

	private val binding by viewBinding {
		AdvertisingDetailsFragmentBinding.inflate(layoutInflater)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	) = binding.root

	override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {

		productAdvertising = ArgumentsBuilder.unpackObject(this, "PRODUCT_ADVERTISING")
		productAdvertisingId = ArgumentsBuilder.unpackObject(this, "PRODUCT_ADVERTISING_ID")
		advertisingPlace = ArgumentsBuilder.unpackObject(this, "ADVERTISING_PLACE")

		adapter = FileStorage(ErrorPresenter(requireContext()))

		val controller = viewModel.stateHolder
		if (controller is ErrorBinder) {
			controller.bind(this)
		}

		viewModel.stateFlow.observe(viewLifecycleOwner) { nS ->
			if (lastState != nS) {
				val oldState = lastState

				val nP = nS.isProgressVisible
				// oldState is null for the first state, so progress visibility is always applied
				// then; for example, a first state with isProgressVisible false hides the progress
				// and shows the content.
				if (oldState?.isProgressVisible != nP) {
					binding.progress.setProgressVisibility(nP)
					binding.contentContainer.isVisible = !nP
				}

				// content is refreshed only when the advertising or the result has changed
				val old_f = lastState?.productAdvertising
				val new_f = nS.productAdvertising
				if (new_f != old_f || nS.successful != lastState?.successful) {

					new_f?.let { banner ->
						val builder = BindingBuilder<ProductAdvertisingMto>(requireActivity())
						builder.setBeanClass(ProductAdvertisingMto::class.java)
						builder.bindViewProperty(R.id.startDate, "startDate")
						builder.setConverters(BindingBuilder.LocalDateToDate(), DateFormatConverter())
						builder.bindViewProperty(R.id.title, "title")
						builder.bindViewProperty(R.id.description, "description")
						builder.bindPropertyResolver("banner", IconBinder(R.id.banner, R.drawable.placeholder))
						builder.createBinding().reset(banner)
					}

					// With no advertising, the state text takes the place of the content.
					val displayContent = new_f != null
					binding.content.isVisible = displayContent
					binding.stateText.isVisible = !displayContent

					// A null successful leaves the state text as it was.
					nS.successful?.let { successful ->
						binding.stateText.text = getString(
							when (successful) {
								true -> R.string.advertising_detail_success
								false -> R.string.advertising_detail_failure
							}
						)
					}
				}
				lastState = nS
			}
		}
	}

	/**
	 * The last state rendered, null until the first emission.
	 */
	var lastState: AdvertisingDetailsScreenState? = null

}
