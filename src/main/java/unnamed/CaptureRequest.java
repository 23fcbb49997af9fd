/*
 * Holds the parameters of one capture (crop, transform, width, effect matrix, callbacks and
 * completion future), plus a per-item counter list built from the source stream.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CaptureRequest {
    public final int width;
    public final int transform;
    public final Rect cropRect;
    public final Matrix imageEffectMatrix;
    public final CaptureCallback captureCallbacks;
    public final String metadata;
    public final ArrayList currentSequenceName;
    public final PendingFuture<Void> future;

    public CaptureRequest(ItemProvider srcStream, ConfigItem.Options rotatedStream, Rect cropRect, int transform, int width, Matrix imageEffectMatrix, MetadataSource captureCallbacks, AsyncResultHelper.ResolvableFuture future) {

        this.width = width;
        this.transform = transform;
        this.cropRect = cropRect;
        this.imageEffectMatrix = imageEffectMatrix;
        this.captureCallbacks = captureCallbacks;
        // The metadata string is the decimal hash code of srcStream; for example, a hash of 42
        // becomes "42".
        this.metadata = String.valueOf(srcStream.hashCode());
        this.currentSequenceName = new ArrayList();

        List<Field2> streamIds = srcStream.getItems();
        // A null item list throws NullPointerException here; an empty list leaves
        // currentSequenceName empty, and three items give [0, 0, 0].
        Objects.requireNonNull(streamIds);
        // one zero entry per item
        for (Field2 streamId : streamIds) {
            currentSequenceName.add(0);
        }

        this.future = future;
    }

}
