/*
 * ConversionException subclass that keeps the message and cause and adds no behavior of its own.
 */
package unnamed;

/**
 * A conversion failure reported without an error message.
 */
public class SilentConversionException extends ConversionException {

    public SilentConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
