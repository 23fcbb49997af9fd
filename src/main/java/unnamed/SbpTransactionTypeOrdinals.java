/*
 * Builds a lookup from each SbpTransactionTypeMto ordinal to a switch case number from 1 to 4, and
 * any constant not listed keeps 0.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.transaction.SbpTransactionTypeMto;

/**
 * Номера веток switch для типов транзакций СБП.
 */
public final class SbpTransactionTypeOrdinals {

    public static final int[] $SwitchMap$ru$sngb$dbo$client$protocol$transaction$SbpTransactionTypeMto;

    static {
        int[] is = new int[SbpTransactionTypeMto.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time throws a
        // NoSuchFieldError that is swallowed, its slot stays 0 and the other slots still fill.
        try {
            is[SbpTransactionTypeMto.C2B.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SbpTransactionTypeMto.C2C_OUTGOING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SbpTransactionTypeMto.B2C.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SbpTransactionTypeMto.C2C_INCOMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$sngb$dbo$client$protocol$transaction$SbpTransactionTypeMto = is;
    }
}
