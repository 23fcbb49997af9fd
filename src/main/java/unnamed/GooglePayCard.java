/*
 * Serializable value describing a Google Pay card. Equality and hash rest on id alone, so two
 * cards with the same id but different names compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class GooglePayCard implements Serializable {
    public final PaymentSystem paymentSystem;

    public final String id;

    public final String shortPan;
    public final String name;

    public GooglePayCard(String id, PaymentSystem paymentSystem, String pan, String name) {
        // id and paymentSystem are checked with Kotlin intrinsics and throw if null; pan and name
        // may be null.
        Intrinsics.checkNotNullParameter(id, "");
        Intrinsics.checkNotNullParameter(paymentSystem, "paymentSystem");
        this.id = id;
        this.paymentSystem = paymentSystem;
        this.shortPan = pan;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GooglePayCard)) {
            return false;
        } else {
            String otherId = ((GooglePayCard) other).id;
            return Intrinsics.areEqual(this.id, otherId);
        }
    }

    @Override
    public int hashCode() {
        // Hashing only id keeps hashCode consistent with equals, and the constructor check keeps
        // id non-null here.
        return id.hashCode();
    }

    @Override
    public String toString() {
        // A null shortPan or name prints as the text null, for example name=null.
        String sb = new StringBuilder("GPayCard(id=").append(id)
                .append(", paymentSystem=").append(paymentSystem)
                .append(", shortPan=").append(shortPan)
                .append(", name=").append(name).append(")").toString();
        return sb;
    }
}
