/*
 * Immutable pair of a result code and a non-null Surface, with value equality against any
 * ListenerA.Result.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceResult extends ListenerA.Result {

    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(final int resultCode, final Surface surface) {
        super();

        this.resultCode = resultCode;

        // The surface must be non-null because equals and hashCode call its methods without a null
        // check.
        if (surface == null) {
            throw new NullPointerException("Null surface");
        }
        this.surface = surface;
    }

    @Override
    public final int getResultCode() {
        return resultCode;
    }

    @Override
    public final Surface getSurface() {
        return surface;
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == this) return true;
        if (!(object instanceof ListenerA.Result)) return false;

        final ListenerA.Result rhs = (ListenerA.Result) object;

        // The other object is read through its getters, so any ListenerA.Result with the same code
        // and an equal surface matches.
        return resultCode == rhs.getResultCode() && surface.equals(rhs.getSurface());
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and folds in the code, then the surface, by multiplying by 1000003 and
        // XORing each time.
        int n = 1;
        n *= 1000003;
        n ^= resultCode;
        n *= 1000003;

        return n ^ surface.hashCode();
    }

    @Override
    public final String toString() {
        return "Result{resultCode=" + resultCode + ", surface=" + surface + "}";
    }
}
