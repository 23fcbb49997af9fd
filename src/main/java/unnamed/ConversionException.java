/*
 * Unchecked exception that carries a message together with the underlying cause.
 */
package unnamed;

public class ConversionException extends RuntimeException {

  public ConversionException(String message, Throwable cause) {
    super(message, cause);
  }
}
