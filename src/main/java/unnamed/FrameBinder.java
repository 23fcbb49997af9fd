package unnamed;

import com.welrotec.android.support.proguard.KeepMember;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;

/**
 * Registers a metadata listener that completes the bound frame once its operation is reported
 * completed.
 */
public final class FrameBinder implements FrameBinderBase {
    public AspectExecuteOperationFrame frame;

    /**
     * Private, and marked to be kept by the shrinker.
     */
    @KeepMember
    private FrameBinder() {
    }

    @Override
    public final void bind(final AspectExecuteOperationFrame frame) {
        this.frame = frame;
        final OperationCompletionListener listener = new OperationCompletionListener();
        Checks.checkNotNull(listener, "OperationMetaListener must be not null!");
        frame.metaListeners.add(listener);
    }

    public final class OperationCompletionListener implements OperationMetaCallback {
        @Override
        public final void onOperationMeta(OperationMetaMto meta) {
            // Metadata that is not completed is ignored; completion passes true and null.
            if (meta.isCompleted()) {
                FrameBinder.this.frame.complete(true, null);
            }
        }
    }


}
