/*
 * Serializable value object identified only by referenceId: the constructor throws on null, and
 * equality and hash code both come from that string.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class MPayCardReference implements Serializable {

    public final String referenceId;

    public MPayCardReference(String referenceId) {
        Intrinsics.checkNotNullParameter(referenceId, "referenceId");

        this.referenceId = referenceId;
    }

    public String toString() {
        // The printed name is MPayCard rather than the class name.
        return "MPayCard(referenceId=" + this.referenceId + ')';
    }

    public int hashCode() {
        // Needs no null check, since the constructor refuses null.
        return this.referenceId.hashCode();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MPayCardReference)) {
            return false;
        } else {
            MPayCardReference other = (MPayCardReference) o;
            if (!Intrinsics.areEqual(this.referenceId, other.referenceId)) {
                return false;
            }

            return true;
        }
    }
}
