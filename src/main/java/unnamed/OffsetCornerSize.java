/*
 * Derives a corner size from another corner size plus a fixed offset, never going below zero.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize inner;
    public final float offset;

    @Override
    public final float getCornerSize(RectF bounds) {
        // Inner 4 with offset -6 gives max(0, -2) = 0, so negative offsets cannot produce a
        // negative radius.
        return Math.max(0.0F, this.inner.getCornerSize(bounds) + this.offset);
    }

    public OffsetCornerSize(float offset, CornerSize inner) {
        // flatten nested offsets into a single wrapper
        while (inner instanceof OffsetCornerSize) {
            // For example, an offset of 2 around an offset of 3 around base becomes a single
            // wrapper with offset 5 around base.
            offset += ((OffsetCornerSize)inner).offset;
            inner = ((OffsetCornerSize)inner).inner;
        }

        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OffsetCornerSize)) {
            return false;
        } else {
            OffsetCornerSize cornerSize = (OffsetCornerSize)other;
            // Offsets are compared with ==, so a NaN offset never equals another; inner sizes use
            // their own equals.
            return this.inner.equals(cornerSize.inner) && offset == cornerSize.offset;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same two values equals compares, with the offset boxed as a Float.
        return Arrays.hashCode(new Object[]{inner, offset});
    }
}
