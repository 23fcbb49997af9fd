/*
 * The frame passes each step's metadata to onStepReceived and passes the outcome, with any error,
 * to onFinished.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

/**
 * Told by the operation frame about each step it shows and about the end of the operation (or the
 * user leaving it).
 */
public interface LoginCallback {

    void onStepReceived(OperationMetaMto operationMeta);

    void onFinished(boolean success, Exception error);
}
