/*
 * A single-method hook; returning false leaves the rendering to the frame.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;

/**
 * Frame plugin asked before a step is shown; returning true means it handled the step and the frame
 * does not render it.
 */
public interface RenderInterceptor {
    /**
     * Receives the frame itself, so a plugin that handles the step can drive the frame directly.
     */
    boolean intercept(AspectExecuteOperationFrame frame, OperationMetaMto operationMeta);
}
