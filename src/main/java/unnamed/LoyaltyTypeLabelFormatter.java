/*
 * Converts a loyalty transaction type to a localized label. A static map links each of three types
 * to a string resource id, and convert looks the id up and resolves it through the stored Context.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyTransactionTypeMto;

public final class LoyaltyTypeLabelFormatter implements Converter {

    public static final HashMap typeToResId;

    static {
        HashMap map = new HashMap();
        map.put(LoyaltyTransactionTypeMto.DEBIT, 2131886565);
        map.put(LoyaltyTransactionTypeMto.NOBONUS, 2131886569);
        map.put(LoyaltyTransactionTypeMto.CREDIT, 2131886564);
        typeToResId = map;
    }

    public final Context context;

    public LoyaltyTypeLabelFormatter(Context context) {
        this.context = context;
    }

    @Override
    public Object convert(Object type) {
        LoyaltyTransactionTypeMto mto = (LoyaltyTransactionTypeMto) type;
        // A type missing from the map makes get return null, and unboxing that null to int throws
        // NullPointerException.
        int resId = (int) typeToResId.get(mto);
        return this.context.getString(resId);
    }
}
