/*
 * Two outcomes of a registration: a PayErrorCode on failure, or the card paired with the token
 * reference issued for it.
 */
package unnamed;

/**
 * Told how a Mir Pay card registration ends: the token the wallet issued for the card, or why the
 * operation failed.
 */
public interface MirPayErrorHandler {

    void handle(PayErrorCode payErrorCode);

    void completeMirPayRegistration(MPayCardReference card, String tokenReference);
}
