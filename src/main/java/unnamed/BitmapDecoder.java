/*
 * One method: the bytes of a picture in, a Bitmap out.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Turns the bytes of a downloaded picture into a bitmap.
 */
public interface BitmapDecoder {
    Bitmap decodeBitmap(byte[] bytes);
}
