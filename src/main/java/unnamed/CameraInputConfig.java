/*
 * Immutable value holder for one capture stage input: image size, input and output formats, a
 * virtual-camera flag, an optional image reader provider, and result sources for requests and
 * errors. equals and hashCode cover all seven values. equals compares through the
 * CaptureStage.Input getters, so an instance can equal another implementation of that type.
 */
package unnamed;

import android.util.Size;

public final class CameraInputConfig extends CaptureStage.Input {

    public final Size size;

    public final int inputFormat;

    public final int outputFormat;

    public final boolean virtualCamera;

    public final ImageReaderProxyProvider imageReaderProxyProvider;

    public final ResultSource<CaptureRequest2> requestEdge;

    public final ResultSource<CaptureException> errorEdge;

    public CameraInputConfig(
        Size size,
        int inputFormat,
        int outputFormat,
        boolean virtualCamera,
        ImageReaderProxyProvider imageReaderProxyProvider,
        ResultSource<CaptureRequest2> requestEdge,
        ResultSource<CaptureException> errorEdge
    ) {
        // Only size is checked here. equals and hashCode dereference requestEdge and errorEdge, so
        // those must be non-null; imageReaderProxyProvider is the only field treated as nullable.
        if (size == null) {
            throw new NullPointerException("Null size");
        } else {
            this.size = size;
            this.inputFormat = inputFormat;
            this.outputFormat = outputFormat;
            this.virtualCamera = virtualCamera;
            this.imageReaderProxyProvider = imageReaderProxyProvider;
            this.requestEdge = requestEdge;
            this.errorEdge = errorEdge;
        }
    }

    @Override
    public final ResultSource<CaptureException> getErrorEdge() { return this.errorEdge; }

    @Override
    public final ImageReaderProxyProvider getImageReaderProxyProvider() { return this.imageReaderProxyProvider; }

    @Override
    public final int getInputFormat() { return this.inputFormat; }

    @Override
    public final int getOutputFormat() { return this.outputFormat; }

    @Override
    public final ResultSource<CaptureRequest2> getRequestEdge() { return this.requestEdge; }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Accepts any CaptureStage.Input, not only this class, and reads the other side
            // through its getters.
            if (o instanceof CaptureStage.Input) {
                CaptureStage.Input other = (CaptureStage.Input) o;
                Size otherSize = other.getSize();
                if (this.size.equals(otherSize) && this.inputFormat == other.getInputFormat() && this.outputFormat == other.getOutputFormat() && this.virtualCamera == other.isVirtualCamera()) {
                    ImageReaderProxyProvider provider = this.imageReaderProxyProvider;
                    // Two null providers count as equal; a null provider never equals a non-null
                    // one.
                    if (provider == null ? other.getImageReaderProxyProvider() == null : provider.equals(other.getImageReaderProxyProvider())
                    ) {
                        return this.requestEdge.equals(other.getRequestEdge()) && this.errorEdge.equals(other.getErrorEdge());
                    }
                }
            }
            return false;
        }
    }

    @Override
    public final Size getSize() { return this.size; }

    @Override
    public final boolean isVirtualCamera() { return this.virtualCamera; }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in by XOR and multiplication by 1000003. The boolean
        // contributes 1231 or 1237, the values Boolean.hashCode uses, and a null provider
        // contributes 0, which keeps the hash consistent with equals.
        int h = this.size.hashCode();
        h = ((h ^ 1000003) * 1000003 ^ this.inputFormat) * 1000003 ^ this.outputFormat;
        h = (h * 1000003 ^ (this.virtualCamera ? 1231 : 1237)) * 1000003;
        ImageReaderProxyProvider provider = this.imageReaderProxyProvider;
        h = h ^ (provider == null ? 0 : provider.hashCode());
        return (h * 1000003 ^ this.requestEdge.hashCode()) * 1000003 ^ this.errorEdge.hashCode();
    }

    @Override
    public final String toString() { return "In{size=" + this.size + ", inputFormat=" + this.inputFormat + ", outputFormat=" + this.outputFormat + ", virtualCamera=" + this.virtualCamera + ", imageReaderProxyProvider=" + this.imageReaderProxyProvider + ", requestEdge=" + this.requestEdge + ", errorEdge=" + this.errorEdge + "}"; }
}
