/*
 * Abstract clearing and copying of memory, with two shared static accessor instances kept as
 * constants.
 */
package unnamed;

public abstract class FieldTypes {
   public static final UnsafeAccessor PRIMARY_ACCESSOR = new UnsafeAccessor();
   public static final FallbackAccessor FALLBACK_ACCESSOR = new FallbackAccessor();

   public abstract void clearMemory(long offset, Object target);

   public abstract void copyMemory(long srcAddr, Object dst, Object src);

}
