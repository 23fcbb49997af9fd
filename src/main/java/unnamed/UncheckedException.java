/*
 * Runtime exception with a message and an optional cause, which callers need not declare.
 */
package unnamed;

public class UncheckedException extends RuntimeException {

  public UncheckedException(String message) {
    super(message);
  }

  public UncheckedException(String message, Throwable cause) {
    super(message, cause);
  }
}
