/*
 * Ap0 implementation. b returns the px0 created with the instance, and a always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class rx0 implements Ap0 {
   public final px0 a = new px0();

   public rx0() {
      new ConcurrentHashMap();
      new ThreadLocal();
      new Jd();
   }

   @Override
   public final String a() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final YN b() {
      return this.a;
   }
}
