/*
 * Hosts the finances statistics screen in a single fragment container. It injects the period and
 * type and passes them to the fragment as arguments under fixed keys, and a back press closes the
 * activity.
 */
package ru.belnovia.dbo.client.android.ui.financesstatistic.mainscreen

import android.os.Bundle
import java.util.Date
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import unnamed.ArgumentsBuilder
import unnamed.registerBackPressHandler
import unnamed.Inject
import unnamed.InjectionHelper
import unnamed.showFragment

class FinancesStatisticActivity : SecuredNavigationActivity() {

    @Inject
    private lateinit var statisticsPeriod: Date

    @Inject
    private lateinit var statisticsType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment)
        // This must run before the arguments are built, since the lateinit fields throw if they
        // are read before injection.
        InjectionHelper.injectInstance(this, FinancesStatisticActivity::class.java, this)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.showFragment(
                FinancesStatisticFragment(),
                ArgumentsBuilder().apply {
                    put("STATISTICS_PERIOD", statisticsPeriod)
                    put("STATISTICS_TYPE", statisticsType)
                }.build()
            )
        }
        registerBackPressHandler { finish() }
    }
}
