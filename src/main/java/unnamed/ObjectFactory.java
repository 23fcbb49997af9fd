/*
 * sj0 whose get() builds a new ProvidedInstance on each call; Holder keeps one shared factory
 * instance.
 */
package unnamed;

public final class ObjectFactory implements sj0 {
   @Override
   public final Object get() {
      return new ProvidedInstance();
   }

   public static final class Holder {
      public static final ObjectFactory INSTANCE = new ObjectFactory();
   }
}
