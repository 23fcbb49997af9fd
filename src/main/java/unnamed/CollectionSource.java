/*
 * Exposes a scope that resolves a base classifier by name and location, and collects declarations
 * matching a kind filter and a name predicate.
 */
package unnamed;

import java.util.Collection;

public interface CollectionSource {
   Classifier resolveBase(PropertyName name, Location location);

   Collection<Declaration> collect(KindFilter filter, Converter4<? super PropertyName, Boolean> nameFilter);

   // Default-argument bridge: bit 0 of the mask replaces the filter with KindFilter.ALL
   final class Defaults {
      public static Collection collect(CollectionSource source, KindFilter filter, int mask) {
         // Mask 1 or 3 forces ALL, while mask 0 or 2 keeps the given filter. The name predicate is
         // always AnnotationsHolder.Companion.AllNames.INSTANCE, whatever the mask.
         KindFilter kindFilter = (mask & 1) != 0 ? KindFilter.ALL : filter;
         return source.collect(kindFilter, AnnotationsHolder.Companion.AllNames.INSTANCE);
      }
   }
}
