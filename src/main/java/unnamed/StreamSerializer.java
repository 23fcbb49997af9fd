/*
 * Writes an object to an output stream and reads one back as a type the caller chooses.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamSerializer {

	void write(OutputStream stream, Object source) throws IOException;

	<T> T read(InputStream stream) throws IOException;
}
