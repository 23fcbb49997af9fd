/*
 * Immutable pair of a decoded Message and its raw bytes. The array is stored as passed, not
 * copied.
 */
package unnamed;

/**
 * The decoded answer of the server together with the packet it was read from.
 */
public final class ServerResponse {

    public final Message response;
    public final byte[] bytes;

    public ServerResponse(Message response, byte[] bytes) {
        this.response = response;
        this.bytes = bytes;
    }
}
