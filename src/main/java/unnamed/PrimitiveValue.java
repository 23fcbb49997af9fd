package unnamed;

import java.math.BigInteger;

public final class PrimitiveValue extends pU {
  /**
   * Also lists boolean and char types, which setValue accepts alongside Number and String.
   */
  public static final Class<?>[] NUMBER_TYPES =
      new Class[] {
        int.class,
        long.class,
        short.class,
        float.class,
        double.class,
        byte.class,
        boolean.class,
        char.class,
        Integer.class,
        Long.class,
        Short.class,
        Float.class,
        Double.class,
        Byte.class,
        Boolean.class,
        Character.class
      };

  public Object value;

  /**
   * Create a primitive containing a String value.
   *
   * @param string the value to wrap.
   */
  public PrimitiveValue(String string) {
    setValue(string);
  }

  /**
   * Checks whether native value is a whole number. This will return true for BigInteger, regardless
   * of its size.
   *
   * @param primitive the primitive for which to check
   * @return true if the value is a whole number type, false otherwise
   */
  public static boolean isIntegral(PrimitiveValue primitive) {
    if (primitive.value instanceof Number) {
      Number number = (Number) primitive.value;
      // Float, Double and any other Number type count as non-integral.
      return number instanceof BigInteger
          || number instanceof Long
          || number instanceof Integer
          || number instanceof Short
          || number instanceof Byte;
    }
    return false;
  }

  public final boolean asBoolean() {
    if (value instanceof Boolean) {
      return (Boolean) value;
    } else {
      // Any other value is true only for the text "true" in any case. A null string gives false.
      return Boolean.parseBoolean(asString());
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    PrimitiveValue other = (PrimitiveValue) obj;
    if (value == null) {
      return other.value == null;
    }

    // Integral values compare by longValue, so Integer 5 equals Long 5. A BigInteger beyond the
    // long range is reduced to its low 64 bits first.
    if (isIntegral(this) && isIntegral(other)) {
      return asNumber().longValue() == other.asNumber().longValue();
    }
    if (value instanceof Number && other.value instanceof Number) {
      double a = asNumber().doubleValue();
      double b = other.asNumber().doubleValue();
      // NaN equals NaN here, unlike ==, which keeps equals reflexive.
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    return value.equals(other.value);
  }

  @Override
  public final int hashCode() {
    if (value == null) {
      return 31;
    }
    if (isIntegral(this)) {
      long value = asNumber().longValue();
      // Folds the two 32-bit halves, the same as Long.hashCode, so equal integral values of any
      // width hash alike.
      return (int) (value ^ (value >>> 32));
    }
    if (value instanceof Number) {
      long value = Double.doubleToLongBits(asNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    return value.hashCode();
  }

  /**
   * Extracts the value as a {@link Number}.
   *
   * @return the value as a {@link Number}.
   */
  public final Number asNumber() {
    // A String is wrapped as AX. Any other non-Number value makes the cast throw
    // ClassCastException.
    return value instanceof String ? new AX((String) value) : (Number) value;
  }

  public final String asString() {
    if (value instanceof Number) {
      return asNumber().toString();
    }
    if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    }
    // After setValue, only a String or null reaches this cast.
    return (String) value;
  }

  public final void setValue(Object object) {
    if (object instanceof Character) {
      // characters are stored as single-character strings
      char c = (Character) object;
      value = String.valueOf(c);
      return;
    }
    // A null object fails the first two tests and then throws NullPointerException at getClass.
    d31.k(
        object instanceof Number
            || object instanceof String
            || isPrimitiveOrWrapper(object.getClass()));
    value = object;
  }

  /** Constructs a new primitive. */
  public PrimitiveValue() {}

  private static boolean isPrimitiveOrWrapper(Class<?> c) {
    for (Class<?> candidate : NUMBER_TYPES) {
      if (candidate.isAssignableFrom(c)) {
        return true;
      }
    }
    return false;
  }
}
