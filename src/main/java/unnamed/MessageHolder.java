/*
 * Unchecked exception that only forwards its message to UncheckedException.
 */
package unnamed;

public final class MessageHolder extends UncheckedException {
	public MessageHolder(final String message) {
		super(message);
	}
}
