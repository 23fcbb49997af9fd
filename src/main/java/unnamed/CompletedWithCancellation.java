/*
 * Immutable pair of a result value and a callback taking a Throwable, with equality, hashing and
 * text built from both fields.
 */
package unnamed;

public final class CompletedWithCancellation {
    public final Object result;
    public final Converter4<Throwable, Unit> onCancellation;

    public CompletedWithCancellation(Object result,
                                     Converter4<? super Throwable, Unit> onCancellation) {
        this.result = result;
        // Stored as Converter4<Throwable, Unit>; a callback that accepts any supertype of
        // Throwable also accepts a Throwable.
        this.onCancellation = (Converter4<Throwable, Unit>) onCancellation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other )
            return true;
        if (!(other instanceof CompletedWithCancellation)) {
            return false;
        } else {
            CompletedWithCancellation that = (CompletedWithCancellation) other;
            if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onCancellation, that.onCancellation)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null result counts as hash 0, so the hash is h * 31 plus the callback's hash;
        // onCancellation is dereferenced, so a null callback throws NullPointerException here.
        int resultHash = 0;
        Object result = this.result;
        if (result != null) {
            resultHash = result.hashCode();
        }

        return resultHash * 31 + this.onCancellation.hashCode();
    }

    @Override
    public final String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
    }
}
