/*
 * Converts an auto-payment amount type into a localized label, choosing one string resource for
 * FIXED_AMOUNT and the other for every other value, null included.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.payment.AutoPaymentAmountTypeMto;

public final class AutoPaymentLabelProvider implements Converter {

    public final Context context;

    public AutoPaymentLabelProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object convert(Object obj) {
        AutoPaymentAmountTypeMto autoPaymentAmountTypeMto = (AutoPaymentAmountTypeMto) obj;
        String string = context.getString(autoPaymentAmountTypeMto == AutoPaymentAmountTypeMto.FIXED_AMOUNT ? 2131886180 : 2131886182);
        // The Kotlin check throws if getString ever yields null, so callers can rely on a non-null
        // label.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
