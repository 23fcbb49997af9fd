/*
 * Turns an image-and-request pair into a cb result that carries the image, its EXIF, size, crop
 * rect, rotation, transform matrix and capture result. For format 256, which the code's messages
 * call JPEG, EXIF is parsed from a byte copy of the first plane. When Jz.a.c(hP.class) returns
 * null and the image is format 256, the size, crop and matrix are rotated by the
 * request-minus-EXIF angle. Every other case takes the request's values unchanged.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageProxyConverter {

    public final Object convertFrame(Object obj) {
        try {
            Wg0.b input = (Wg0.b) obj;
            androidx.camera.core.d image = input.a();
            Xg0 request = input.b();
            QE exif = null;
            if (image.getFormat() == 256) {
                try {
                    ThreadLocal threadLocal = QE.b;
                    ByteBuffer buffer = image.o()[0].f();
                    // The rewind makes the copy start at position 0, and the array length follows
                    // capacity, not limit.
                    buffer.rewind();
                    byte[] bytes = new byte[buffer.capacity()];
                    buffer.get(bytes);
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                    exif = new QE(new UE(byteArrayInputStream));
                    // Rewinds again so that later readers of the plane see the buffer from its
                    // start.
                    image.o()[0].f().rewind();
                } catch (IOException e) {
                    throw new bP("Failed to extract EXIF data.", e);
                }
            }
            // A non-null lookup only reads an option, then control falls through to the unrotated
            // result below.
            if (((hP) Jz.a.c(hP.class)) != null) {
                Ga option = nk.i;
            } else if (image.getFormat() == 256) {
                Wj.n("JPEG image must have exif.", exif);
                Size size = new Size(image.e(), image.c());
                // For example, request rotation 90 and EXIF 270 give -180, which the check below
                // normalises to 180, while the matrix call still receives -180.
                int rotation = request.b - exif.b();
                Size rotatedSize = size;
                // When the check accepts the angle, width and height swap, so 4000x3000 becomes
                // 3000x4000.
                if (KC0.c(((rotation % 360) + 360) % 360)) {
                    rotatedSize = new Size(size.getHeight(), size.getWidth());
                }
                Matrix transform = KC0.a(new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight()), new RectF(0.0f, 0.0f, rotatedSize.getWidth(), rotatedSize.getHeight()), rotation, false);
                RectF rectF = new RectF(request.a);
                transform.mapRect(rectF);
                // Rotation can leave left greater than right, so the rect is sorted before it is
                // rounded into an integer Rect.
                rectF.sort();
                Rect rect = new Rect();
                rectF.round(rect);
                int exifRotation = exif.b();
                Matrix matrix = new Matrix(request.d);
                // postConcat applies the request's matrix first and the rotation transform after
                // it.
                matrix.postConcat(transform);
                yi captureResult = ((zi) image.z()).a;
                image.getFormat();
                return new cb<>(image, exif, image.getFormat(), rotatedSize, rect, exifRotation, matrix, captureResult);
            }
            // Fallback path: the crop, rotation and matrix come from the request as they are, and
            // the size is the image's own.
            Rect cropRect = request.a;
            yi captureResult = ((zi) image.z()).a;
            Size imageSize = new Size(image.e(), image.c());
            if (image.getFormat() == 256) {
                Wj.n("JPEG image must have Exif.", exif);
            }
            return new cb<>(image, exif, image.getFormat(), imageSize, cropRect, request.b, request.d, captureResult);
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged; sneakyThrow always throws, so its return value is
            // never used.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
