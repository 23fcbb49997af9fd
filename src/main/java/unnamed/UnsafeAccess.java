/*
 * Thin wrapper over sun.misc.Unsafe that reads and writes fields and array elements by raw offset.
 * The int, long and object accessors forward directly, and subclasses supply the boolean, byte,
 * float and double ones.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccess {

  public final Unsafe unsafe;

  public UnsafeAccess(Unsafe unsafe) {
    this.unsafe = unsafe;
  }

  public final int arrayBaseOffset(Class<?> cls) {
    return unsafe.arrayBaseOffset(cls);
  }

  public final int arrayIndexScale(Class<?> cls) {
    return unsafe.arrayIndexScale(cls);
  }

  /**
   * Unlike Unsafe, these getters take the offset first and the target second, and the forwarding
   * call swaps them back.
   */
  public final int getInt(long offset, Object target) {
    return unsafe.getInt(target, offset);
  }

  public final long getLong(long offset, Object target) {
    return unsafe.getLong(target, offset);
  }

  public final void objectFieldOffset(Field field) {
    unsafe.objectFieldOffset(field);
  }

  public final Object getObject(long offset, Object target) {
    return unsafe.getObject(target, offset);
  }

  /**
   * The put methods use different argument orders. putInt takes value, offset, target; putObject
   * takes offset, target, value; putLong and the abstract puts take target, offset, value.
   */
  public final void putInt(int value, long offset, Object target) {
    unsafe.putInt(target, offset, value);
  }

  public final void putLong(Object target, long offset, long value) {
    unsafe.putLong(target, offset, value);
  }

  public final void putObject(long offset, Object target, Object value) {
    unsafe.putObject(target, offset, value);
  }

  public abstract double getDouble(long offset, Object target);

  public abstract float getFloat(long offset, Object target);

  public abstract void putBoolean(Object target, long offset, boolean value);

  public abstract void putByte(Object target, long offset, byte value);

  public abstract void putDouble(Object target, long offset, double value);

  public abstract void putFloat(Object target, long offset, float value);

  public abstract boolean getBoolean(long offset, Object target);
}
