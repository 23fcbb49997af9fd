package unnamed;

import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

/**
 * Receives parameter metadata.
 */
public interface ParameterMetaListener {
    void onParameterMeta(ParameterMetaMto parameterMetaMto);
}
