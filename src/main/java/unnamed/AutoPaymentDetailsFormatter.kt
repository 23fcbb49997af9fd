/*
 * Converter that turns the next payment date into a Date with toDate and formats it through
 * DateFormatConverter.
 */
package unnamed

import android.content.Context
import ru.belnovia.dbo.client.protocol.payment.AutoPaymentMto

/**
 * The details row of the next payment: the auto payment's next payment date, or nothing when none
 * is scheduled.
 */
class AutoPaymentDetailsFormatter(context: Context) : Converter<Any?, Any?> {

    private val dateFormat = DateFormatConverter()

    override fun convert(value: Any?): Any? =
        (value as AutoPaymentMto?)?.nextPaymentDate?.let { dateFormat.convert(it.toDate()) }
}
