/*
 * Implementers also get ControlCallback's calls, since this interface extends it.
 */
package unnamed;

/**
 * Follows adding a card to Google Pay: start and stop of the work, its error, or the token the
 * card got.
 */
public interface OperationListener extends ControlCallback {

    void onError(OperationError error);

    void onCardTokenized(GooglePayCard card, String token);
}
