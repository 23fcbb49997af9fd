package unnamed;

/**
 * Told when a Mir Pay operation fails.
 */
public interface MirPayErrorHandler {

    void handle(PayErrorCode payErrorCode);
}
