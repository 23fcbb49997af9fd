/*
 * Callback that receives a handshake error, a freeze result and disclaimer messages together.
 */
package unnamed;

public interface ResultHandler {
    void handle(HandshakeError handshakeError, FreezeResult freezeResult, Messages disclaimerChunks);
}
