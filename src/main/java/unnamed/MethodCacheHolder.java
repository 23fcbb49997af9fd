/*
 * Holds one process-wide MethodPair, a getter and a setter Method kept in a mutable static field,
 * plus a singleton instance.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodCacheHolder {
  public static final class MethodPair {
    public final Method getter;

    public final Method setter;

    public MethodPair(Method getter, Method setter) {
      this.getter = getter;
      this.setter = setter;
    }
  }

  public static MethodPair cache;

  public static final MethodCacheHolder INSTANCE = new MethodCacheHolder();
}
