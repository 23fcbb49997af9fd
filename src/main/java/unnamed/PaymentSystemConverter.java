/*
 * Map-based converter from protocol payment system values to the app's PaymentSystem values.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

import ru.belnovia.dbo.client.protocol.card.PaymentSystemMto;

public final class PaymentSystemConverter extends MapConverter<PaymentSystemMto, PaymentSystem> {
    public static final HashMap<PaymentSystemMto, PaymentSystem> paymentSystems;

    static {
        // The static table pairs MASTERCARD, VISA and MIR with the enum constants of the same
        // names. An instance uses whatever map its constructor receives.
        HashMap<PaymentSystemMto, PaymentSystem> hashMap = new HashMap<>();
        Preconditions.checkNotNull(hashMap, "Map must not be null!");
        hashMap.put(PaymentSystemMto.MASTERCARD, PaymentSystem.MASTERCARD);
        hashMap.put(PaymentSystemMto.VISA, PaymentSystem.VISA);
        hashMap.put(PaymentSystemMto.MIR, PaymentSystem.MIR);
        paymentSystems = hashMap;
    }

    public PaymentSystemConverter(Map map) {
        super(map);
    }
}
