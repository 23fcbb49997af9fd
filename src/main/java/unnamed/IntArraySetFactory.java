/*
 * Returns a new set of int arrays that compares elements by reference identity, not by content.
 */
package unnamed;

import java.util.Set;

public final class IntArraySetFactory {
   public static Set<int[]> getIntArraySet() {
      return com.google.common.collect.Sets.newIdentityHashSet();
   }
}
