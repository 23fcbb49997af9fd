/*
 * Protobuf-style message holding a latitude and a longitude as doubles. A default instance is
 * built when the class loads and handed to GeneratedMessage.n. Method o is the one dispatch point
 * for the init flag, schema info, new instances, builders and the default.
 */
package unnamed;

public final class CoordinatesMessage extends GeneratedMessage<CoordinatesMessage, CoordinatesMessageBuilder>
    implements MessageLiteOrBuilder {
  private static final CoordinatesMessage DEFAULT_INSTANCE;
  private int bitField;
  private double latitude;
  private double longitude;
  /**
   * Starts at 2. Method o writes 0 or 1 here and returns the flag for method code 1.
   */
  private byte memoizedIsInitialized = 2;

  static {
    CoordinatesMessage instance = new CoordinatesMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessage.n(CoordinatesMessage.class, instance);
  }

  public static CoordinatesMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object o(int method, GeneratedMessage arg) {
    // Codes after subtracting one map as follows: 1 returns the flag, 3 the message info, 4 a new
    // message, 5 a new builder, 6 the default. Any other code, such as 2 or 7, sets the flag from
    // arg (non-null gives 1) and returns null.
    int methodToInvoke = method - 1;
    if (methodToInvoke != 0) {
      if (methodToInvoke != 2) {
        if (methodToInvoke != 3) {
          if (methodToInvoke != 4) {
            if (methodToInvoke != 5) {
              this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new CoordinatesMessageBuilder(DEFAULT_INSTANCE);
        }
        return new CoordinatesMessage();
      }
      Object[] objectArr = {"", "", ""};
      CoordinatesMessage defaultInstance = DEFAULT_INSTANCE;
      return new RawMessageInfo(defaultInstance, "", objectArr);
    }
    return this.memoizedIsInitialized;
  }

  public final double getLatitude() {
    return latitude;
  }

  public final double getLongitude() {
    return longitude;
  }
}
