/*
 * Unchecked exception that carries only the message given to its constructor.
 */
package unnamed;

public final class ConfigException extends RuntimeException {

    public ConfigException(String message) {
        super(message);
    }
}
