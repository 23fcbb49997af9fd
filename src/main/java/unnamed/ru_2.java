/*
 * Concrete subclass of s that adds nothing and wraps the given bytes.
 */
package unnamed;

public final class ru_2 extends s {
   public ru_2(byte[] bytes) {
      super(bytes);
   }
}
