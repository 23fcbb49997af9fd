/*
 * Wraps an input stream so every byte read is also fed to a shared ReadTracker, whose state is
 * replaced by the result of each update. Closing releases the wrapped stream and writes one final
 * newline to the tracker's writer. LogWriter is a separate helper that buffers characters and logs
 * each finished line at a fixed level.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TracingInputStream extends InputStream {

	/** Collects written characters and logs each completed line. */
	public static final class LogWriter extends Writer {
		public final StringBuilder buffer = new StringBuilder();
		public final Logger logger;
		public final Level level;
		public LogWriter(Level level) {
			this.logger = LogHolder.logger;
			this.level = level;
		}
		@Override
		public void close() {
		}
		@Override
		public void flush() {
		}
		@Override
		public void write(char[] cbuf, int off, int len) {
			for(int index = 0; index < len; ++ index) {
				final char c = cbuf[off + index];
				final StringBuilder buffer = this.buffer;
				// A newline is only treated as a line end when text is buffered; otherwise it
				// falls through and is appended.
				if(c == '\n' && buffer.length() > 0) {
					this.logger.log(this.level, buffer.toString());
					buffer.setLength(0);
				} else {
					buffer.append(c);
				}
			}
		}
	}

	public InputStream input;
	public ReadTracker tracker;

	@Override
	public void close() throws IOException {
		final InputStream input = this.input;
		// Clearing the field first makes later reads return -1 and stops a second close reaching
		// the wrapped stream.
		this.input = null;
		if(input != null) {
			input.close();
		}
		final ReadTracker tracker = this.tracker;
		// Terminate the trace output once
		if(!tracker.closed) {
			final PrintWriter writer = tracker.writer;
			writer.println();
			writer.flush();
		}
		// Marking closed keeps a repeated close from printing another newline.
		tracker.closed = true;
		tracker.count = 0;
	}

	@Override
	public int read() throws IOException {
		final InputStream input = this.input;
		if(input == null) {
			return -1;
		}
		final int value = input.read();
		final ReadTracker tracker = this.tracker;
		// The end-of-stream value -1 also reaches update.
		tracker.state = tracker.state.update(value);
		return value;
	}

}
