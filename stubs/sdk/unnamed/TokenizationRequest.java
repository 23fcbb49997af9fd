package unnamed;

/**
 * Stands in for the Mir Pay SDK's wallet request (the SDK is served by no registry): its type, the
 * session it belongs to and its JSON data.
 */
public final class TokenizationRequest {
    public final Type type;
    public final String sessionId;
    public final String data;

    public TokenizationRequest(Type type, String sessionId, String data) {
        this.type = type;
        this.sessionId = sessionId;
        this.data = data;
    }

    public enum Type {
        ADD_CARD
    }
}
