/*
 * Turns a captured image packet into a packet of JPEG bytes, choosing the path by image format: 35
 * goes to encodeYuv and 256 to convertJpeg. convert closes the underlying image in its finally
 * block, so each path must finish reading pixels before it returns. When the encoder holder has a
 * quirk, convertJpeg scans markers and may drop bytes before an embedded start-of-image. Both
 * paths return a DataPacket tagged 256 that carries size, crop, rotation, transform and capture
 * result.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class ImageProxyConverter2 {
    public final JpegQuirkHolder jpegEncoder;

    public ImageProxyConverter2(CapabilityChecker capabilityChecker) {
        this.jpegEncoder = new JpegQuirkHolder(capabilityChecker);
    }

    /**
     * The image is closed even when the format is rejected or encoding fails.
     */
    public final Object convert(Object request) throws CaptureException {
        Request jpegInput = (Request) request;
        try {
            int format = jpegInput.getImageProxy().getFormat();
            if (format == 35) {
                return encodeYuv((JpegInput) jpegInput);
            } else if (format == 256) {
                return convertJpeg((JpegInput) jpegInput);
            } else {
                // Any format other than 35 or 256 ends in an IllegalArgumentException that names
                // the value.
                StringBuilder sb = new StringBuilder("Unexpected format: ");
                sb.append(format);
                throw new IllegalArgumentException(sb.toString());
            }
        } finally {
            ((androidx.camera.core.d) jpegInput.getImageProxy().getData()).close();
        }
    }

    public final DataPacket<byte[]> convertJpeg(JpegInput input) {
        byte[] array;
        Packet<androidx.camera.core.d> packet = input.packet;
        androidx.camera.core.d image = packet.getData();
        // A non-null quirk selects the marker-scanning path; otherwise the bytes are copied as
        // they are.
        JpegQuirk quirk = this.jpegEncoder.quirk;
        if (quirk != null) {
            ByteBuffer f = image.o()[0].f();
            int capacity = f.capacity();
            array = new byte[capacity];
            ((Buffer) f).rewind();
            f.get(array);
            // Walk the JPEG segments; if no start-of-scan marker is reached,
            // cut the data at the next start-of-image marker.
            int currentPos = 2;
            int startOfImage = 0;
            while (true) {
                // Each segment must start with byte -1; reaching byte -38 stops the walk with
                // startOfImage 0. Otherwise the big-endian length at currentPos+2 and +3, plus 2,
                // moves the position on, so length bytes 0x00 0x10 advance it by 18. Running out
                // of room or finding a byte other than -1 starts the fallback search.
                if (currentPos + 4 > capacity || array[currentPos] != -1) {
                    startOfImage = -1;
                    // The fallback searches for the byte pair -1, -40 from offset 2; if it finds
                    // none, startOfImage stays -1 and the array is kept whole.
                    for (int i = 2; i + 1 <= capacity; i++) {
                        if (array[i] == -1 && array[i + 1] == -40) {
                            startOfImage = i;
                            break;
                        }
                    }
                    break;
                } else if (array[currentPos] == -1 && array[currentPos + 1] == -38) {
                    break;
                } else {
                    currentPos += (((array[currentPos + 3] & 255) | ((array[currentPos + 2] & 255) << 8)) + 2);
                }
            }

            if (startOfImage != -1) {
                // Copies up to the buffer limit, not its capacity, so a startOfImage of 0 from a
                // found start-of-scan still trims any bytes past the limit.
                array = Arrays.copyOfRange(array, startOfImage, f.limit());
            }
        } else {
            // If no transformation is needed, extract the bytes directly.
            ByteBuffer buffer = image.o()[0].f();
            // Rewinds and copies the whole capacity, whatever the limit.
            array = new byte[buffer.capacity()];
            ((Buffer) buffer).rewind();
            buffer.get(array);
        }
        int format = 256;
        ExifInfo exif = packet.getExif();
        // Exif is required here; a packet without it throws NullPointerException.
        Objects.requireNonNull(exif);
        Size size = packet.getSize();
        Rect cropRect = packet.getCropRect();
        int rotation = packet.getRotationDegrees();
        Matrix transform = packet.getTransform();
        CaptureResultInfo captureResult = packet.getCaptureResult();
        return new DataPacket<>(array, exif, format, size, cropRect, rotation, transform, captureResult);
    }

    public static DataPacket<byte[]> encodeYuv(JpegInput jpegInput) throws CaptureException {
        byte[] arr;
        Packet<androidx.camera.core.d> packet = jpegInput.packet;
        androidx.camera.core.d image = packet.getData();
        Rect cropRect = packet.getCropRect();
        try {
            // Encoding applies the crop, jpegQuality and rotation, so the output is described in
            // cropped coordinates.
            arr = ImageEncoder.encodeToJpeg(image, cropRect, jpegInput.jpegQuality, packet.getRotationDegrees());
        } catch (ImageEncoder.EncodeException e2) {
            throw new CaptureException("Failed to encode the image to JPEG.", e2);
        }
        ExifInfo exif;
        try {
            // Exif is parsed back from the freshly encoded bytes rather than taken from the
            // packet.
            exif = new ExifInfo(new ExifParser(new ByteArrayInputStream(arr)));
        } catch (IOException e) {
            throw new CaptureException("Failed to extract Exif from YUV-generated JPEG", e);
        }
        // For a crop from (100,50) to (740,530), size becomes 640x480 and the new crop rect is
        // (0,0,640,480).
        Size size = new Size(cropRect.width(), cropRect.height());
        Rect rect = new Rect(0, 0, cropRect.width(), cropRect.height());
        int rotation = packet.getRotationDegrees();
        Matrix transform = packet.getTransform();
        RectF rectF = ImageTransforms.unitRect;
        Matrix shifted = new Matrix(transform);
        // A copy of the transform is shifted by the negative crop origin, (-100,-50) in the
        // example above, so the packet's own matrix is left untouched.
        shifted.postTranslate(-cropRect.left, -cropRect.top);
        CaptureResultInfo captureResult = packet.getCaptureResult();
        return new DataPacket<>(arr, exif, 256, size, rect, rotation, shifted, captureResult);
    }

    /**
     * convert casts its argument to Request and then to JpegInput, so the object passed in must be
     * both.
     */
    public static abstract class Request {

        public abstract int getFormat();

        public abstract Packet<androidx.camera.core.d> getImageProxy();
    }
}
