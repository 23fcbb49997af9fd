/*
 * Lists four member kinds, each with a fixed integer number, and provides a lookup from a number
 * back to its constant.
 */
package unnamed;

public enum MemberKind
    implements EnumSupport.NumberedEnum {
  DECLARATION(0),
  FAKE_OVERRIDE(1),
  DELEGATION(2),
  SYNTHESIZED(3),
  ;

  /**
   * Reverse lookup by number. Any number outside 0 to 3 yields null rather than throwing.
   */
  private static EnumSupport.NumberedEnumMap<MemberKind>
      internalValueMap =
      new EnumSupport.NumberedEnumMap() {

        @Override
        public final EnumSupport.NumberedEnum findValueByNumber(int number) {
          switch (number) {
            case 0:
              return DECLARATION;
            case 1:
              return FAKE_OVERRIDE;
            case 2:
              return DELEGATION;
            case 3:
              return SYNTHESIZED;
            default:
              return null;
          }
        }
      };

  private final int value;

  private MemberKind(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }
}
