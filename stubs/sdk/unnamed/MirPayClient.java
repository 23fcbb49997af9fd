package unnamed;

/**
 * Stands in for the Mir Pay SDK's client (the SDK is served by no registry): only its error
 * callback, which BindServiceTask reports to.
 */
public final class MirPayClient {

    private MirPayClient() {
    }

    public interface ErrorCallback {
        void onError(MirPayException exception);
    }
}
