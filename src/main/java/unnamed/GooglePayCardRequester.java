/*
 * Turns a Google Pay card into GPayTokenizeData by asking for the card's payment data and user
 * address through the injected messenger. The constructor injects messenger before storing the
 * card, and buildPaymentCard relies on that injection having set it.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.googlepay.GooglePayCardDataMto;
import com.welrotec.dbo.client.protocol.googlepay.GooglePayCardDataRequest;
import com.welrotec.dbo.client.protocol.googlepay.GooglePayUserAddressMto;

import ru.belnovia.dbo.client.protocol.card.CardMto;

public final class GooglePayCardRequester {
    public final CardMto card;
    @TypedExtraAnnotation
    private Messenger messenger;

    public GooglePayCardRequester(CardMto cardMto) {
        Class<GooglePayCardRequester> cls = GooglePayCardRequester.class;
        InjectionHelper.injectInstance(this, cls, this);
        this.card = cardMto;
    }

    /**
     * All three arguments must be non-null. The reply must also carry a user address, and the
     * stored card number must have at least four characters.
     */
    public final GPayTokenizeData buildPaymentCard(GooglePayCard googlePayCard, String context, String secondContext) {
        Preconditions.checkNotNull(googlePayCard, "Google Pay Card must be not null!");
        Preconditions.checkNotNull(context, "Context must be not null!");
        Preconditions.checkNotNull(secondContext, "Context must be not null!");
        GooglePayCardDataMto googlePayCardDataMto = (GooglePayCardDataMto) this.messenger.sendAndWait(new GooglePayCardDataRequest(googlePayCard.id, context, secondContext), new CachedEntry());
        if (googlePayCardDataMto == null) {
            // A null reply becomes an AppException instead of a later NullPointerException.
            throw new AppException("Receive empty opc response", null);
        }
        GooglePayUserAddressMto userAddress = googlePayCardDataMto.getUserAddress();
        GPayAddress address = new GPayAddress(userAddress.getAddress1(), userAddress.getAddress2(), userAddress.getCountryCode(), userAddress.getLocality(), userAddress.getAdministrativeArea(), userAddress.getPostalCode(), userAddress.getName(), userAddress.getPhoneNumber());
        String number = this.card.getNumber();
        // Only the last four characters of the card number are passed on; for example,
        // 4000123412341234 gives 1234.
        return new GPayTokenizeData(googlePayCard, googlePayCardDataMto.getOpaquePaymentCard(), number.substring(number.length() - 4), googlePayCard.name, address);
    }
}
