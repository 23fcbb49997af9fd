/*
 * Maps each SbpTransactionTypeMto ordinal to a switch case number: C2B 1, C2C_OUTGOING 2, B2C 3,
 * C2C_INCOMING 4, and any other constant 0.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.transaction.SbpTransactionTypeMto;

public final class SbpTransactionTypeSwitchMap2 {
    public static final int[] $SwitchMap$ru$sngb$dbo$client$protocol$transaction$SbpTransactionTypeMto;

    static {
        int[] ordinals = new int[SbpTransactionTypeMto.values().length];
        // Each constant is set separately, so one missing at run time raises NoSuchFieldError,
        // leaves its slot 0 and does not affect the others.
        try {
            ordinals[SbpTransactionTypeMto.C2B.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[SbpTransactionTypeMto.C2C_OUTGOING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[SbpTransactionTypeMto.B2C.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[SbpTransactionTypeMto.C2C_INCOMING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ru$sngb$dbo$client$protocol$transaction$SbpTransactionTypeMto = ordinals;
    }
}
