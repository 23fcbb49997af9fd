/*
 * Immutable RequestContext holding a library name, an enable flag and an event type, exposed
 * through getLabel, isEnabled and getCode.
 */
package unnamed;

public final class LoggingOptions extends RequestContext {
  public final String libraryName;
  public final boolean enableFirelog;
  public final int firelogEventType;

  /**
   * The int event type comes before the boolean here, the reverse of field order, so callers must
   * not swap them.
   */
  public LoggingOptions(String libraryName, int firelogEventType, boolean enableFirelog) {
    this.libraryName = libraryName;
    this.enableFirelog = enableFirelog;
    this.firelogEventType = firelogEventType;
  }

  @Override
  public int getCode() {
    return firelogEventType;
  }

  @Override
  public String getLabel() {
    return libraryName;
  }

  @Override
  public boolean isEnabled() {
    return enableFirelog;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the RequestContext getters, so any RequestContext with the same label, flag
    // and code is equal; libraryName must be non-null here and in hashCode.
    if (o instanceof RequestContext) {
      RequestContext that = (RequestContext) o;
      return this.libraryName.equals(that.getLabel())
          && this.enableFirelog == that.isEnabled()
          && this.firelogEventType == that.getCode();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.libraryName.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= enableFirelog ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.firelogEventType;
    return h$;
  }

  @Override
  public String toString() {
    return "MLKitLoggingOptions{"
        + "libraryName=" + libraryName + ", "
        + "enableFirelog=" + enableFirelog + ", "
        + "firelogEventType=" + firelogEventType
        + "}";
  }

}
