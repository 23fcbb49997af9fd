/*
 * Keeps an ordered list of property name and type pairs together with a name-keyed map built from
 * it; a answers by membership in that map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultiFieldValueClassRepresentation<Type extends Kt0> extends PG0<Type> {
   public final Map<PropertyName, Type> b;
   public final List<Pair5<PropertyName, Type>> underlyingPropertyNamesToTypes;
   @Override
   public final boolean a(PropertyName name) {
      return this.b.containsKey(name);
   }

   @Override
   public final String toString() {
      return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + this.underlyingPropertyNamesToTypes + ")";
   }
   public MultiFieldValueClassRepresentation(ArrayList<Pair5<PropertyName, Type>> properties) {
      this.underlyingPropertyNamesToTypes = properties;
      Map<PropertyName, Type> mapOf = MapBuilder.toMap(this.underlyingPropertyNamesToTypes);
      // Duplicate names collapse in the map: three pairs where two share a name give two keys, so
      // the sizes differ and the constructor throws IllegalArgumentException.
      if (mapOf.size() != properties.size()) {
         throw new IllegalArgumentException(("Some properties have the same names").toString());
      }
      this.b = mapOf;
   }
}
