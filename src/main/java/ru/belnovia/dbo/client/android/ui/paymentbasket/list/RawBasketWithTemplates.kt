package ru.belnovia.dbo.client.android.ui.paymentbasket.list

import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketMto

/**
 * A row of the baskets list: the basket as the server listed it.
 */
class RawBasketWithTemplates(val data: PaymentBasketMto)
