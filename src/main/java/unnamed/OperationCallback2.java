/*
 * Receives an operation's outcome: its metadata on success, or a flag and exception on error.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

public interface OperationCallback2 {

    void onError(boolean flag, Exception exc);

    void onSuccess(OperationMetaMto operationMetaMto);
}
