/*
 * Creates a vision detector for the given context under a fixed model namespace. It also holds a
 * last timestamp that starts at -1 and that callers can update atomically.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class VisionDetectorHolder {
    public final VisionDetector detector;
    public final AtomicLong lastTimestamp = new AtomicLong(-1);

    public VisionDetectorHolder(Context context) {
        ModelNamespace modelNamespace = new ModelNamespace("mlkit:vision");
        this.detector = new VisionDetector(context, VisionDetector.API, modelNamespace, ((Config.Settings) null).defaults);
    }
}
