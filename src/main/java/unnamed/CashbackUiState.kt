/*
 * A closed hierarchy, so a when over the state can cover all three cases. Loading and ErrorState
 * are singletons, and only Loaded carries data; its partner list may be null.
 */
package unnamed

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto
import ru.belnovia.dbo.client.protocol.partner.PartnerCategoryMto

/**
 * State of the cashback tab: loading, the loaded program with its partner categories, or a failed load.
 */
sealed class CashbackUiState {

    object Loading : CashbackUiState()

    class Loaded(
        @JvmField val program: LoyaltyProgramMto,
        @JvmField val partners: List<PartnerCategoryMto>?
    ) : CashbackUiState()

    object ErrorState : CashbackUiState()
}
