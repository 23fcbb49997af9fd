/*
 * Callback that receives operation metadata as one protocol transfer object.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

public interface OperationMetaCallback {
    void onOperationMeta(OperationMetaMto meta);
}
