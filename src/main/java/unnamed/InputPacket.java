/*
 * An immutable value that pairs a processing request with an image proxy. Both parts are required
 * at construction. Equality and hashing are by value over the two parts.
 */
package unnamed;

public final class InputPacket extends CaptureProcessor.CaptureResult {
    public final androidx.camera.core.d imageProxy;
    public final CaptureRequest2 processingRequest;

    public InputPacket(CaptureRequest2 captureRequest2, androidx.camera.core.d dVar) {
        // Both arguments are checked for null here, so the getters and equals never see null
        // fields.
        if (captureRequest2 != null) {
            this.processingRequest = captureRequest2;
            if (dVar != null) {
                this.imageProxy = dVar;
                return;
            }
            throw new NullPointerException("Null imageProxy");
        }
        throw new NullPointerException("Null processingRequest");
    }

    @Override // unnamed.CaptureProcessor.CaptureResult
    public final androidx.camera.core.d getImageProxy() {
        return this.imageProxy;
    }

    @Override // unnamed.CaptureProcessor.CaptureResult
    public final CaptureRequest2 getProcessingRequest() {
        return this.processingRequest;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the CaptureResult getters, so an InputPacket can equal any other
        // CaptureResult implementation with equal parts.
        if (obj instanceof CaptureProcessor.CaptureResult) {
            CaptureProcessor.CaptureResult captureResult = (CaptureProcessor.CaptureResult) obj;
            if (!this.processingRequest.equals(captureResult.getProcessingRequest()) || !this.imageProxy.equals(captureResult.getImageProxy())) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The request hash is XORed with 1000003 and multiplied by it before the image hash is
        // XORed in, so swapping the two parts' hashes usually changes the result.
        return ((this.processingRequest.hashCode() ^ 1000003) * 1000003) ^ this.imageProxy.hashCode();
    }

    public final String toString() {
        return "InputPacket{processingRequest=" + this.processingRequest + ", imageProxy=" + this.imageProxy + "}";
    }
}
