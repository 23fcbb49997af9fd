/*
 * Interface a frame plugin implements to learn how an operation ended and, if it chooses, take
 * over its handling.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationFrame;

/**
 * Frame plugin told about the end of the operation (back is true when it ended well); returning
 * true keeps the frame's own handling from running.
 */
public interface ErrorInterceptor {
    boolean handleError(AspectExecuteOperationFrame frame, boolean back, Exception error);
}
