/*
 * Immutable value: the three fields are final and set once by the constructor, which checks none
 * of them for null.
 */
package unnamed;

/**
 * What a Mir Pay tokenization fetches the card data for: the card, the device id (pcdRequest) and the
 * wallet id (terminal) the card data is requested with.
 */
public final class TokenizeRequest {

    public final MPayCardReference reference;

    public final String pcdRequest;

    public final String terminal;

    public TokenizeRequest(MPayCardReference reference, String pcdRequest, String terminal) {
        this.reference = reference;
        this.pcdRequest = pcdRequest;
        this.terminal = terminal;
    }
}
