/*
 * Decodes image bytes into a bitmap through BitmapSampler, using the fixed arguments 480 and 1000.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ThumbnailDecoder implements BitmapDecoder {
    @Override
    public final Bitmap decodeBitmap(byte[] bytes) {
        return BitmapSampler.decodeSampled(bytes, 480, 1000);
    }
}
