/*
 * NetworkException subclass that carries only a message.
 */
package unnamed;

/**
 * The server answered with an HTTP 5xx code.
 */
public final class ServerErrorException extends NetworkException {

    public ServerErrorException(String message) {
        super(message);
    }
}
