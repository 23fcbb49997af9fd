package unnamed;

/**
 * Stands in for the Mir Pay SDK's listener of its remote service (the SDK is served by no registry).
 */
public interface SdkServiceListener extends RemoteServiceConnection.Listener {
}
