/*
 * Gives, for each SbpTransactionTypeMto ordinal, the branch number used when switching on that
 * type. Constants not listed here keep the default 0.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.transaction.SbpTransactionTypeMto;

// Номера веток switch по порядковым номерам SbpTransactionTypeMto.
public final class SbpTransactionTypeSwitchMap {
    public static final int[] $SwitchMap$ru$sngb$dbo$client$protocol$transaction$SbpTransactionTypeMto;

    static {
        // The array is sized to the current number of constants, so indexing by any constant's
        // ordinal stays in range.
        int[] mapping = new int[SbpTransactionTypeMto.values().length];
        try {
            // For example, if C2B has ordinal 2, then mapping[2] is 1.
            mapping[SbpTransactionTypeMto.C2B.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SbpTransactionTypeMto.C2C_OUTGOING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SbpTransactionTypeMto.B2C.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SbpTransactionTypeMto.C2C_INCOMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$sngb$dbo$client$protocol$transaction$SbpTransactionTypeMto = mapping;
    }
}
