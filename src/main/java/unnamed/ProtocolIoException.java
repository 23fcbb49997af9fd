/*
 * Checked I/O exception type with no message or state of its own.
 */
package unnamed;

import java.io.IOException;

public final class ProtocolIoException extends IOException {
}
