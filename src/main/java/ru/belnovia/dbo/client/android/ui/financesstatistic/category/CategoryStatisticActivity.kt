/*
 * Hosts the category statistics screen. After setting the layout it injects categoryId and period
 * into the activity's fields. On first creation it shows CategoryStatisticFragment with them
 * packed as CATEGORY_ID and PERIOD arguments. A back press finishes the activity.
 */
package ru.belnovia.dbo.client.android.ui.financesstatistic.category

import android.os.Bundle
import com.welrotec.dbo.client.protocol.temporal.DateRangeMto
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import unnamed.ArgumentsBuilder
import unnamed.registerBackPressHandler
import unnamed.Inject
import unnamed.InjectionHelper
import unnamed.showFragment

class CategoryStatisticActivity : SecuredNavigationActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    @Inject
    private lateinit var categoryId: String

    @Inject
    private lateinit var period: DateRangeMto

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.category_statistics_activity)
        // Must run before the fragment arguments are built, since categoryId and period are
        // lateinit and reading them earlier would throw.
        InjectionHelper.injectInstance(this, CategoryStatisticActivity::class.java, this)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.showFragment(
                CategoryStatisticFragment.newInstance(),
                ArgumentsBuilder().apply {
                    put("CATEGORY_ID", categoryId)
                    put("PERIOD", period)
                }.build()
            )
        }
        registerBackPressHandler {
            finish()
        }
    }
}
