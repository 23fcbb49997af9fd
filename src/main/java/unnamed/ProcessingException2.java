/*
 * Exception that passes a message, and optionally a cause, to BaseException.
 */
package unnamed;

public final class ProcessingException2 extends BaseException {
  public ProcessingException2(String message) {
    super(message);
  }

  public ProcessingException2(String message, Throwable cause) {
    super(message, cause);
  }
}
