/*
 * Closes a resource while ignoring a null argument and swallowing any IOException thrown by close.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class IoUtils {
  static {
    char separatorChar = File.separatorChar;
    StringWriter buffer = new StringWriter();
    try (PrintWriter writer = new PrintWriter(buffer)) {
      writer.println();
      buffer.toString();
    }
  }

  @Deprecated
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException closeableexception) {
      }
    }
  }
}
