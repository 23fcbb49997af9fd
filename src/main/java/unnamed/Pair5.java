/*
 * Immutable, serializable two-value pair with null-tolerant value equality, a hash based on 31 and
 * a "(first, second)" string form.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair5<A, B> implements Serializable {

    public final A first;
    public final B second;

    public Pair5(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Pair5)) {
            return false;
        } else {
            Pair5 pair = (Pair5)object;
            // Elements are compared through Intrinsics.areEqual, which handles null elements.
            if (!Intrinsics.areEqual(this.first, pair.first)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.second, pair.second);
            }
        }
    }

    @Override
    public int hashCode() {
        A first = this.first;
        // A null element contributes 0; for element hashes 2 and 5 the result is 2 * 31 + 5 = 67.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        B second = this.second;
        return result + (second != null ? second.hashCode() : 0);
    }

    @Override
    public String toString() {
        // A null element prints as the word null, for example (a, null).
        return "(" + this.first + ", " + this.second + ")";
    }
}
