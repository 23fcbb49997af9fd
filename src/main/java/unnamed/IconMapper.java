/*
 * Maps a card's payment system to a drawable id through MapConverter; DEFAULT holds the Visa,
 * Mastercard and Mir icons for callers to pass in.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.card.PaymentSystemMto;

/**
 * The icon of a card's payment system.
 */
public final class IconMapper extends MapConverter<PaymentSystemMto, Integer> {

    /**
     * Filled once, in the static block, when the class is first loaded; it lists only the three
     * systems put there.
     */
    public static final HashMap<PaymentSystemMto, Integer> DEFAULT = new HashMap<PaymentSystemMto, Integer>();

    static {
        Preconditions.checkNotNull(DEFAULT, "Map must not be null!");
        DEFAULT.put(PaymentSystemMto.VISA, R.drawable.ic_payment_system_visa);
        DEFAULT.put(PaymentSystemMto.MASTERCARD, R.drawable.ic_payment_system_mastercard);
        DEFAULT.put(PaymentSystemMto.MIR, R.drawable.ic_payment_system_mir);
    }

    /**
     * A card without a payment system, or with one the map lacks, gets the no-icon picture (the
     * card icon binder shows it as an int straight away).
     */
    public IconMapper(HashMap map) {
        super(map, R.drawable.no_icon);
    }
}
