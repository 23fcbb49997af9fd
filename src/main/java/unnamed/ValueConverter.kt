/*
 * Converts a value according to the type code given at construction, casting the input to whatever
 * that code expects. The companion holds the two non-trivial conversions: recipient kind and
 * month-year text.
 */
package unnamed

import com.welrotec.dbo.client.protocol.operation.ExpressionRestrictionMto
import ru.belnovia.dbo.client.protocol.product.ProductMto
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Pattern

class ValueConverter(val type: Int) : Converter<Any?, Any?> {
    override fun convert(o: Any?): Any? {
        // Any code outside 0 to 5 parses a string, where only a case-insensitive "true" gives true
        // and null gives false.
        return when (type) {
            0 -> formatMonthYear(o as Calendar)
            1 -> (o as Number?)?.let { it.toInt() }
            2 -> {
                val m = o as ExpressionRestrictionMto
                RestrictionMessage(m.expression, m.message)
            }
            3 -> (o as Int?)?.let { it.toDouble() }
            4 -> detectKind(o as String?)
            5 -> (o as ProductMto).name
            else -> (o as String?).toBoolean()
        }
    }

    companion object {
        fun detectKind(number: String?): RecipientKind {
            // Null, or any character besides digits and '+', is unsupported. An empty string
            // passes this check but matches no pattern below.
            if (number == null || !number.all { it in "0123456789+" }) return RecipientKind.UNSUPPORTED
            // For example, "+7" followed by ten digits is a phone; '+' is accepted only by this
            // pattern.
            if (Pattern.compile("^[+]?7[0-9]{10}$").matcher(number).matches())
                return RecipientKind.PHONE
            if (Pattern.compile("(^[136][0-9]{19}$)|(^(423|426)[0-9]{17}$)|(^(40817|40820)[0-9]{15}$)")
                .matcher(number).matches()
            )
                return RecipientKind.ACCOUNT
            // Cards need 16 to 19 digits, so they never overlap the 20-digit account forms.
            if (Pattern.compile("^[245][0-9]{15,18}$").matcher(number).matches())
                return RecipientKind.CARD
            return RecipientKind.UNSUPPORTED
        }

        fun formatMonthYear(calendar: Calendar): String {
            var name =
                SimpleDateFormat(
                    "LLLL", java.util.Locale("ru")
                ).format(
                    calendar.time
                )
            if (name.isNotEmpty())
                // If uppercasing yields several characters, the first is kept and the rest are
                // lowercased. A single character is replaced by its titlecase form instead.
                name = "" + name[0].toString().uppercase().let {
                    if (it.length > 1) {
                        // '\u0149' uppercases to two characters and is kept as is
                        if (name[0] == '\u0149')
                            it
                        else it[0] + it.substring(1).lowercase(java.util.Locale.ROOT)
                    } else
                        name[0].titlecase()
                } + name.substring(1)
            return name + " " + calendar[Calendar.YEAR]
        }
    }
}
