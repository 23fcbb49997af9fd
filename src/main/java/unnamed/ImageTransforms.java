package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.core.util.Preconditions;

public final class ImageTransforms {

    public static final RectF unitRect = new RectF(-1, -1, 1, 1);

    /**
     * Maps rect1 onto the square from -1 to 1, rotates and optionally mirrors there, then maps
     * onto logRectF. Working in that square makes rotation and mirroring pivot on the centre.
     */
    public static Matrix createTransformMatrix(RectF rect1, RectF logRectF, int rotationDegrees,
        boolean mirror) {
        Matrix transform1 = new Matrix();
        transform1.setRectToRect(rect1, unitRect, Matrix.ScaleToFit.FILL);
        transform1.postRotate(rotationDegrees);
        if (mirror) {
            transform1.postScale(-1, 1);
        }
        Matrix transform2 = new Matrix();
        transform2.setRectToRect(unitRect, logRectF, Matrix.ScaleToFit.FILL);
        transform1.postConcat(transform2);
        return transform1;
    }

    // Whether the crop rect differs from the full size.
    public static boolean isCropped(Rect cropRect, Size size) {
        return cropRect.left != 0 || cropRect.top != 0 || cropRect.width() != size.getWidth()
            || cropRect.height() != size.getHeight();
    }

    public static boolean isRotated90(int rotationDegrees) {
        // Only 0, 90, 180 and 270 are accepted; values such as -90 or 360 throw, so normalize
        // first.
        switch (rotationDegrees) {
            case 0:
            case 180:
                return false;
            case 90:
            case 270:
                return true;
            default:
                throw new IllegalArgumentException(Messages.withNumber(rotationDegrees, "Invalid rotation degrees: "));
        }
    }

    /**
     * Checks if two sizes have similar aspect ratio.
     * <p>
     * The method can be used to check if two sizes can be combined to choose a best size,
     * and also used to check if the same crop rect can be applied.
     *
     * @param size1 the first size
     * @param ratio the second size
     * @return true if the two sizes have a similar aspect ratio, otherwise false
     */
    public static boolean hasMatchingAspect(Size size1, boolean rotate, Size ratio) {
        // Without rotate, size1's ratio is widened by one pixel each way; the second size is
        // always widened.
        float minRatio1;
        float maxRatio1;
        if (rotate) {
            // With rotate, 640x480 gives exactly 1.3333, which lies within 1919/1441 to 1921/1439
            // for 1920x1440, so they match.
            maxRatio1 = minRatio1 = (float) size1.getWidth() / (float) (size1.getHeight());
        } else {
            minRatio1 = (float) (size1.getWidth() + 1) / (float) (size1.getHeight() - 1);
            maxRatio1 = (float) (size1.getWidth() - 1) / (float) (size1.getHeight() + 1);
        }
        float maxRatio2 = (float) (ratio.getWidth() + 1) / (float) (ratio.getHeight() - 1);
        float minRatio2 = (float) (ratio.getWidth() - 1) / (float) (ratio.getHeight() + 1);
        return minRatio1 >= minRatio2 && maxRatio2 >= maxRatio1;
    }

    /**
     * Rotates a {@link Size} by the given degrees.
     */
    public static Size rotateSize(Size size, int degrees) {
        Preconditions.checkArgument(degrees % 90 == 0, "Invalid rotation degrees: " + degrees);
        // Brings any multiple of 90 into 0..270. For example, -90 becomes 270 and 450 becomes 90.
        degrees = (degrees % 360 + 360) % 360;
        if (isRotated90(degrees)) {
            return new Size(size.getHeight(), size.getWidth());
        } else {
            return size;
        }
    }

}
