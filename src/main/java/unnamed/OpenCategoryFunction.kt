package unnamed

import ru.belnovia.dbo.client.protocol.payment.RecipientCategoryMto

/**
 * What a tap on a recipient category does (the payments screen opens the category's recipients).
 */
typealias OpenCategoryFunction = (RecipientCategoryMto) -> Unit
