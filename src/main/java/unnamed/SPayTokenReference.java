/*
 * Serializable value object wrapping an id string that is checked non-null; equality, hash code
 * and text form all derive from that id alone.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SPayTokenReference implements Serializable {
    public final String id;

    public SPayTokenReference(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof SPayTokenReference) && Intrinsics.areEqual(this.id, ((SPayTokenReference) obj).id));
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        // The constructor rejects a null id, so instances built through it never reach the zero
        // branch.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "SPayTokenReference(id=" + this.id + ")";
    }
}
