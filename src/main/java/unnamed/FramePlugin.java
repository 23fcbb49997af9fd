/*
 * A plugin gets the frame only through attach, so it has no frame before that call.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;

/**
 * Frame plugin given the frame once all plugins of the operation exist.
 */
public interface FramePlugin {
    void attach(AspectExecuteOperationFrame frame);
}
