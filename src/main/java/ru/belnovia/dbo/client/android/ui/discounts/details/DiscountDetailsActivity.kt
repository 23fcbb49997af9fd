/*
 * Shows the details of one promotion in a fragment. Navigator.start puts the promotion and its id
 * into the launch request. onCreate injects them into the annotated fields and hands them to
 * DiscountDetailsFragment under the DISCOUNT and DISCOUNT_ID keys.
 */
package ru.belnovia.dbo.client.android.ui.discounts.details

import android.content.Context
import android.os.Bundle

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity
import ru.belnovia.dbo.client.protocol.product.PromotionMto

import unnamed.ActivityLauncher2
import unnamed.ArgumentsBuilder
import unnamed.registerBackPressHandler
import unnamed.Inject
import unnamed.InjectionHelper
import unnamed.addFragment

class DiscountDetailsActivity : ConfigurationFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_single_layout_white_bg)
        // Must run before the fields are read below; reading the lateinit discountId without it
        // would throw.
        InjectionHelper.injectInstance(this, DiscountDetailsActivity::class.java, this)

        if (savedInstanceState == null) {
            with(supportFragmentManager) {
                addFragment(
                    DiscountDetailsFragment(),
                    ArgumentsBuilder().apply {
                        put("DISCOUNT", discount)
                        put("DISCOUNT_ID", discountId)
                    }.build()
                )
            }
        }

        registerBackPressHandler { finish() }
    }

    @Inject
    private var discount: PromotionMto? = null

    @Inject
    private lateinit var discountId: String

    companion object Navigator {
        /**
         * Puts the promotion first and its id second, the same values the activity later injects
         * into discount and discountId.
         */
        fun start(context: Context, discount: PromotionMto) {
            with(ActivityLauncher2(context, DiscountDetailsActivity::class.java)){
                put(discount)
                put(discount.id)
                start()
            }
        }
    }
}
