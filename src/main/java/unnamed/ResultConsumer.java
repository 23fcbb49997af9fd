/*
 * Handles an accepted value by kind: kind 0 ignores the Configuration and, only if the parent is
 * added, dispatches a configuration change; any other kind forwards a camera image with its
 * pending entry to an image edge.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.Objects;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                ParcelableParent parcelableParent = (ParcelableParent) this.target;
                if (parcelableParent.isParentAdded()) {
                    parcelableParent.dispatchConfigurationChanged(false);
                }
                return;
            default:
                androidx.camera.core.d dVar = (androidx.camera.core.d) obj;
                ValueHolder2 valueHolder2 = (ValueHolder2) this.target;
                valueHolder2.getClass();
                ThreadCheck.checkMainThread();
                // A pending entry must exist; it is cleared after forwarding, so each entry pairs
                // with one image.
                Assertions.checkState(null, valueHolder2.first != null);
                Object tag = dVar.z().b().tags.get(valueHolder2.first.tagBundleKey);
                Objects.requireNonNull(tag);
                // The image's tag under the entry's key must equal the entry's first stage id.
                Assertions.checkState(null, ((Integer) tag).intValue() == ((Integer) valueHolder2.first.stageIds.get(0)).intValue());
                valueHolder2.second.imageEdge.accept(new InputPacket(valueHolder2.first, dVar));
                valueHolder2.first = null;
                return;
        }
    }
}
