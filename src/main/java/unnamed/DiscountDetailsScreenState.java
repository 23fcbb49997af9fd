/*
 * Immutable state for a discount details screen: the promotion shown, a nullable success flag and
 * whether a progress indicator is visible. Every constructor ends in the three-argument one.
 * copy$default builds a new state from an old one and a mask. equals, hashCode and toString all
 * cover the same three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.product.PromotionMto;

public final class DiscountDetailsScreenState {
    public final PromotionMto discount;
    public final Boolean successful;
    public final boolean progressVisible;

    public DiscountDetailsScreenState() {
        // Delegates to the int constructor, whose argument is ignored.
        this(0);
    }

    public DiscountDetailsScreenState(int i) {
        // Every field starts empty: no discount, a null result and progress hidden.
        this(null, null, false);
    }

    public DiscountDetailsScreenState(PromotionMto discount, Boolean success,
                                      boolean progressVisible) {
        this.discount = discount;
        this.successful = success;
        this.progressVisible = progressVisible;
    }

    // Bits of i mark which arguments are taken from the given state instead.
    public static DiscountDetailsScreenState copy$default(
            DiscountDetailsScreenState discountDetailsScreenState,
            PromotionMto reservationResponse, Boolean bool, boolean z, int i) {
        // Example: mask 5 sets bits 1 and 4, so discount and progressVisible come from the old
        // state and only bool is used as passed; copy$default(s, null, true, false, 5) changes
        // just successful to true.
        if ((i & 1) != 0) {
            reservationResponse = discountDetailsScreenState.discount;
        }
        if ((i & 2) != 0) {
            bool = discountDetailsScreenState.successful;
        }
        if ((i & 4) != 0) {
            z = discountDetailsScreenState.progressVisible;
        }
        return new DiscountDetailsScreenState(reservationResponse, bool, z);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscountDetailsScreenState)) {
            return false;
        }
        DiscountDetailsScreenState discountDetailsScreenState = (DiscountDetailsScreenState) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two default states compare equal.
        return Intrinsics.areEqual(this.discount, discountDetailsScreenState.discount)
                && Intrinsics.areEqual(this.successful, discountDetailsScreenState.successful)
                && this.progressVisible == discountDetailsScreenState.progressVisible;
    }

    @Override
    public int hashCode() {
        PromotionMto reservationResponse = this.discount;
        int i = 0;
        // A null field hashes as 0 and each step multiplies by 31, so a default state gives (0 *
        // 31 + 0) * 31 + Boolean.hashCode(false) = 1237.
        int hashCode = (reservationResponse == null ? 0 : reservationResponse.hashCode()) * 31;
        Boolean bool = this.successful;
        if (bool != null) {
            i = bool.hashCode();
        }
        return ((hashCode + i) * 31) + Boolean.hashCode(this.progressVisible);
    }

    @Override
    public String toString() {
        // The progressVisible field is printed under the label isProgressVisible.
        return ("DiscountDetailsScreenState(discount=" + this.discount + ", successful=" + this.successful + "," +
                " isProgressVisible=" + this.progressVisible) + ")";
    }
}
