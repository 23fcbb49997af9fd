/*
 * Generated-style message with two string fields that start empty, a bit field, and one shared
 * default instance that the static block registers through GU0.n.
 */
package unnamed;

public final class ProtoMessage2 extends GU0<ProtoMessage2, ProtoBuilder> implements aX0 {
  private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
  private int bitField;
  private String valueOne;
  private String valueTwo;

  @Override
  public final Object o(int i, GU0 generatedMessage) {
    // Chooses by i - 1: 0 returns byte 1, 2 an IX0 built on the default instance, 3 a new empty
    // message, 4 a ProtoBuilder on the default, 5 the default itself, and any other value null; so
    // i = 1 gives 1.
    int i2 = i - 1;
    if (i2 != 0) {
      if (i2 != 2) {
        if (i2 != 3) {
          if (i2 != 4) {
            return i2 != 5 ? null : DEFAULT_INSTANCE;
          }
          return new ProtoBuilder(DEFAULT_INSTANCE);
        }
        return new ProtoMessage2();
      }
      return new IX0(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }
    return (byte) 1;
  }

  public ProtoMessage2() {
    String str = "";
    this.valueOne = str;
    this.valueTwo = str;
  }

  static {
    GU0.n(ProtoMessage2.class, DEFAULT_INSTANCE);
  }
}
