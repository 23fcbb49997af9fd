/*
 * Decodes a byte array at a reduced power-of-two scale: a bounds-only pass reads the original
 * size, then a second pass decodes with the chosen inSampleSize.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapSampler {
    public static Bitmap decodeSampled(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        // Get original dimensions
        int origWidth = options.outWidth;
        int origHeight = options.outHeight;

        int sampleSize = 1;

        // Calculate inSampleSize
        if (origHeight > reqHeight || origWidth > reqWidth) {
            int halfHeight = origHeight / 2;
            int halfWidth = origWidth / 2;

            // Doubles while both halved sides still reach the request, so the decoded image stays
            // at least the requested size; for example, 4000x3000 with a request of 1000x750 goes
            // 1, 2, 4 and stops at 4.
            while ((halfHeight / sampleSize) >= reqHeight && (halfWidth / sampleSize) >= reqWidth) {
                sampleSize *= 2;
            }
        }

        // Decode bitmap with inSampleSize set
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

}
