/*
 * Lookup table that lets a switch over AutoPaymentAmountTypeMto branch on small case numbers;
 * FIXED_AMOUNT gets case 1, and every other constant stays 0.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.payment.AutoPaymentAmountTypeMto;

public final class AutoPaymentAmountSwitchMap {

    // Maps enum ordinals to switch case numbers.
    public static final int[] $SwitchMap$ru$sngb$dbo$client$protocol$payment$AutoPaymentAmountTypeMto;

    static {
        int[] is = new int[AutoPaymentAmountTypeMto.values().length];
        try {
            // The catch lets class setup continue if the runtime enum has no FIXED_AMOUNT
            // constant.
            is[AutoPaymentAmountTypeMto.FIXED_AMOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$sngb$dbo$client$protocol$payment$AutoPaymentAmountTypeMto = is;
    }
}
