package unnamed

import ru.belnovia.dbo.client.android.R

/**
 * The product groups of the dashboard settings, one per kind of product the user can reorder or
 * hide.
 */
enum class WidgetType {
    CARDS,
    DEPOSITS,
    LOANS,
    ACCOUNTS,
    INVESTMENTS;

    companion object {

        /**
         * The title of each group in the settings.
         */
        @JvmField
        val TITLES: Map<WidgetType, Int> = mapOf(
            CARDS to R.string.settings_products_cards,
            DEPOSITS to R.string.settings_products_deposits,
            LOANS to R.string.settings_products_loans,
            ACCOUNTS to R.string.settings_products_accounts,
            INVESTMENTS to R.string.settings_products_investments
        )
    }
}
