/*
 * Immutable state of the advertising details screen: the product advertising, a Boolean success
 * flag that can be true, false or unset (null), and whether progress is shown. copy derives a new
 * state by taking each field from either the old state or the arguments. equals, hashCode and
 * toString all cover the same three fields.
 */
package unnamed;

import java.util.Objects;

import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto;

public final class AdvertisingDetailsScreenState {
    public final ProductAdvertisingMto productAdvertising;
    public final Boolean successful;
    public final boolean isProgressVisible;

    public AdvertisingDetailsScreenState() {
        // Delegates to the mask constructor, giving null advertising, null successful and hidden
        // progress.
        this(0);
    }

    // Копия состояния: установленные биты mask берут соответствующее поле из исходного состояния.
    public static AdvertisingDetailsScreenState copy(AdvertisingDetailsScreenState state, ProductAdvertisingMto productAdvertising,
                                                     Boolean successful, boolean isProgressVisible, int mask) {
        // Bit 1 selects productAdvertising, bit 2 successful and bit 4 isProgressVisible, and a
        // set bit keeps the old value. For mask 5, advertising and progress come from state and
        // successful comes from the argument.
        ProductAdvertisingMto newProductAdvertising = (mask & 1) != 0 ? state.productAdvertising : productAdvertising;
        Boolean newSuccessful = (mask & 2) != 0 ? state.successful : successful;
        boolean newIsProgressVisible = (mask & 4) != 0 ? state.isProgressVisible : isProgressVisible;
        return new AdvertisingDetailsScreenState(newProductAdvertising, newSuccessful, newIsProgressVisible);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdvertisingDetailsScreenState)) {
            return false;
        }
        AdvertisingDetailsScreenState other = (AdvertisingDetailsScreenState) o;
        if (!Objects.equals(productAdvertising, other.productAdvertising)) {
            return false;
        }
        if (!Objects.equals(successful, other.successful)) {
            return false;
        }
        return isProgressVisible == other.isProgressVisible;
    }

    @Override
    public final int hashCode() {
        // For an empty state: 0*31 = 0, then (0 + 0)*31 = 0, then Boolean.hashCode(false) = 1237
        // is added, giving 1237.
        int result = (productAdvertising == null ? 0 : productAdvertising.hashCode()) * 31;
        result = (result + (successful != null ? successful.hashCode() : 0)) * 31;
        return Boolean.hashCode(isProgressVisible) + result;
    }

    @Override
    public final String toString() {
        return "AdvertisingDetailsScreenState(productAdvertising=" + productAdvertising + ", successful=" + successful
                + ", isProgressVisible=" + isProgressVisible + ")";
    }

    public AdvertisingDetailsScreenState(int mask) {
        this(null, null, false);
    }

    public AdvertisingDetailsScreenState(ProductAdvertisingMto productAdvertising, Boolean successful, boolean isProgressVisible) {
        this.productAdvertising = productAdvertising;
        this.successful = successful;
        this.isProgressVisible = isProgressVisible;
    }
}
