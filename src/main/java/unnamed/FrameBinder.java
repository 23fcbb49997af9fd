/*
 * Plugin that, once attached to an AspectExecuteOperationFrame, listens for operation metadata.
 * When the metadata reports completion, it calls the frame's handleError(true, null). attach must
 * run before any metadata arrives, because the listener reads the frame stored here.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.android.support.proguard.KeepMember;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;

public final class FrameBinder implements FramePlugin {
    public AspectExecuteOperationFrame frame;

    @KeepMember
    private FrameBinder() {
    }

    @Override
    public final void attach(final AspectExecuteOperationFrame frame) {
        this.frame = frame;
        final OperationCompletionListener listener = new OperationCompletionListener();
        Preconditions.checkNotNull(listener, "OperationMetaListener must be not null!");
        // Every call to attach adds one more listener to the frame's stageListeners.
        frame.stageListeners.add(listener);
    }

    public final class OperationCompletionListener implements OperationMetaCallback {
        @Override
        public final void onOperationMeta(OperationMetaMto meta) {
            if (meta.isCompleted()) {
                FrameBinder.this.frame.handleError(true, null);
            }
        }
    }


}
