/*
 * Immutable SurfaceSpec that pairs an Android Surface with a Size and an image format, and
 * compares by value against any SurfaceSpec.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class OutputSurfaceConfig extends SurfaceSpec {
    public final Surface surface;
    public final Size size;
    public final int imageFormat;

    /**
     * A null surface is rejected with NullPointerException. Size and format are stored as given.
     */
    public OutputSurfaceConfig(Surface surface, Size size, int imageFormat) {
        if (surface == null) {
            throw new NullPointerException("Null surface");
        }
        this.surface = surface;
        this.size = size;
        this.imageFormat = imageFormat;
    }

    @Override
    public final int getImageFormat() {
        return this.imageFormat;
    }

    @Override
    public final Size getSize() {
        return this.size;
    }

    @Override
    public final Surface getSurface() {
        return this.surface;
    }

    /**
     * Any SurfaceSpec implementation with an equal surface, size and format counts as equal, not
     * just this class.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceSpec) {
            SurfaceSpec spec = (SurfaceSpec) obj;
            if (this.surface.equals(spec.getSurface()) && this.size.equals(spec.getSize()) && this.imageFormat == spec.getImageFormat()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each field is folded in by XOR and multiplication by 1000003, starting from the surface.
     * Overflow wraps silently as int arithmetic.
     */
    public final int hashCode() {
        return ((((this.surface.hashCode() ^ 1000003) * 1000003) ^ this.size.hashCode()) * 1000003) ^ this.imageFormat;
    }

    public final String toString() {
        return "OutputSurface{surface=" + this.surface + ", size=" + this.size + ", imageFormat=" + this.imageFormat + "}";
    }
}
