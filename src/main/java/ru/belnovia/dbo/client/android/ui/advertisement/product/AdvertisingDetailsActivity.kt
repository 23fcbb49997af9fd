/*
 * Opens advertising details: fields are injected from the launch arguments and, on first creation,
 * packed under string keys into an AdvertisingDetailsFragment; back press finishes the activity.
 */
package ru.belnovia.dbo.client.android.ui.advertisement.product

import android.os.Bundle
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto
import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto
import unnamed.ArgumentsBuilder
import unnamed.registerBackPressHandler
import unnamed.Inject
import unnamed.InjectionHelper
import unnamed.showFragment

class AdvertisingDetailsActivity : ConfigurationFragmentActivity() {

	companion object {
		const val screenCode = 0
	}

	@Inject
	private lateinit var advertisingPlace: AdvertisingPlaceMto

	@Inject
	private var productAdvertising: ProductAdvertisingMto? = null

	@Inject
	private lateinit var productAdvertisingId: String

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.fragment_container)
		// Must come before the arguments are built below, because reading an unset lateinit field
		// throws.
		InjectionHelper.injectInstance(this, AdvertisingDetailsActivity::class.java, this)

		// On recreation the restored fragment keeps the arguments it was first given.
		if (savedInstanceState == null) {
			val fragment = AdvertisingDetailsFragment()
			val arguments = ArgumentsBuilder()
			// These keys must match the ones AdvertisingDetailsFragment unpacks;
			// productAdvertising may be null, while the id and place are lateinit and must be set.
			arguments.put("PRODUCT_ADVERTISING", productAdvertising)
			arguments.put("PRODUCT_ADVERTISING_ID", productAdvertisingId)
			arguments.put("ADVERTISING_PLACE", advertisingPlace)
			supportFragmentManager.showFragment(fragment, arguments.build())
		}

		registerBackPressHandler {
			finish()
		}
	}

}
