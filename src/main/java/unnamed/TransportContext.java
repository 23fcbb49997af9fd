/*
 * Value describing where and how an event is sent: a backend name, optional extras bytes and a
 * priority, with a builder factory preset to the default priority and a readable toString.
 */
package unnamed;

import android.util.Base64;

public abstract class TransportContext {

  public abstract String getBackendName();

  public abstract byte[] getExtras();

  public abstract Priority getPriority();

  public abstract static class Builder {}

  /** Creates a builder with the default priority. */
  public static TransportContextImpl.Builder builder() {
    TransportContextImpl.Builder builder = new TransportContextImpl.Builder();
    Priority priority = Priority.DEFAULT;
    if (priority != null) {
      builder.priority = priority;
      return builder;
    }
    throw new NullPointerException("Null priority");
  }

  @Override
  public final String toString() {
    String backendName = getBackendName();
    Priority priority = getPriority();
    // Null extras print as an empty string; otherwise the bytes appear Base64-encoded, so extras
    // {1, 2} show as AQI=.
    String extras = getExtras() == null ? "" : Base64.encodeToString(getExtras(), 2);
    return StringHelper.concat(
        new StringBuilder("TransportContext(")
            .append(backendName)
            .append(", ")
            .append(priority)
            .append(", "),
        extras,
        ")");
  }
}
