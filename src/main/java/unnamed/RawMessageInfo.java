/*
 * Message info holding a field set, an encoded info string and its object table, with flag bits
 * decoded from the string's first characters. Bit 1 selects syntax 1 instead of 2, and bit 2 marks
 * a message set.
 */
package unnamed;

public final class RawMessageInfo implements MessageInfo {
  
  public final FieldSet schema;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public RawMessageInfo(FieldSet schema, String str, Object[] objArr) {
    this.schema = schema;
    this.info = str;
    this.objects = objArr;
    int charAt = str.charAt(0);
    // A char below 55296 holds the whole value. For example, 'a' (97) gives flags 97 and syntax 1,
    // since its lowest bit is set.
    if (charAt < 55296) {
      this.flags = charAt;
      return;
    }
    // flags are packed in 13-bit chunks across the leading chars
    int i = charAt & 8191;
    int i2 = 1;
    int i3 = 13;
    while (true) {
      int i4 = i2 + 1;
      char charAt2 = str.charAt(i2);
      if (charAt2 >= 55296) {
        // For example, the chars 0xD801 then 2 give 1 | (2 << 13) = 16385.
        i |= (charAt2 & 8191) << i3;
        i3 += 13;
        i2 = i4;
      } else {
        this.flags = i | (charAt2 << i3);
        return;
      }
    }
  }

  @Override 
  public final int getSyntax() {
    if ((this.flags & 1) == 1) {
      return 1;
    }
    return 2;
  }

  @Override
  public final FieldSet getSchema() {
    return this.schema;
  }

  @Override
  public final boolean isMessageSet() {
    return (this.flags & 2) == 2;
  }

  public final String getInfoString() {
    return this.info;
  }

  public final Object[] getObjects() {
    return this.objects;
  }
}
