/*
 * Supplies button titles for loyalty action types: LABELS maps SPEND_MILES, CONVERT_TO_MONEY and
 * NONE to string resource ids, and a mapping together with a context is passed on to
 * MappedTextProvider.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.R;

import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramActionTypeMto;

public final class ActionTypeLabeler extends MappedTextProvider {
    /**
     * Maps each loyalty program action type to the string resource id of its button title.
     */
    public static final HashMap LABELS;

    /**
     * Any map may be passed in here; LABELS is only the one this class defines.
     */
    public ActionTypeLabeler(Context context, HashMap hashMap) {
        super(context, hashMap);
    }

    static {
        // Filled in a static block, so LABELS is complete as soon as the class loads.
        HashMap hashMap = new HashMap();
        hashMap.put(LoyaltyProgramActionTypeMto.SPEND_MILES, Integer.valueOf(R.string.loyalty_action_spend_miles));
        hashMap.put(LoyaltyProgramActionTypeMto.CONVERT_TO_MONEY, Integer.valueOf(R.string.loyalty_action_convert_to_money));
        hashMap.put(LoyaltyProgramActionTypeMto.NONE, Integer.valueOf(R.string.loyalty_action_none));
        LABELS = hashMap;
    }
}
