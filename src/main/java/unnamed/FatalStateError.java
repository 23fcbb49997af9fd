/*
 * Unchecked Error carrying a message, so catch (Exception) blocks do not intercept it.
 */
package unnamed;

public final class FatalStateError extends Error {
  public FatalStateError(String message) {
    super(message);
  }
}
