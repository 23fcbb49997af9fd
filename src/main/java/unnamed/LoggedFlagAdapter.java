/*
 * A writer that sets the sink's flag to true around the inherited write, then restores the flag's
 * previous value.
 */
package unnamed;

import java.util.logging.Logger;

public final class LoggedFlagAdapter extends ValueWriter {
  static {
    Logger.getLogger(LoggedFlagAdapter.class.getName());
  }

  @Override
  public final void write(ValueSink out, Object value) {
    boolean oldFlag = out.acceptFlag(true);
    try {
      super.write(out, value);
    } finally {
      // Because the restore runs in finally, the old flag comes back even when the inherited write
      // throws.
      out.acceptFlag(oldFlag);
    }
  }

  public LoggedFlagAdapter() {
    super(alwaysThrow());
  }

  private static Class alwaysThrow() {
    if (true) {
      throw null;
    }
    return null;
  }

  public LoggedFlagAdapter(Class type) {
    super(type);
  }
}
