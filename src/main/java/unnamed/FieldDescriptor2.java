/*
 * Pairs a field name with a map from annotation type to annotation instance. Equality and hashing
 * use both parts, so two descriptors are equal only when both the name and the map are equal.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor2
{
   public final String name;
   public final Map<Class<?>, Object> properties;

   public FieldDescriptor2(String name, Map<Class<?>, Object> properties)
   {
      this.name = name;
      this.properties = properties;
   }

   /**
    * The empty map means getAnnotation returns null for every type.
    */
   public static FieldDescriptor2 of(String name)
   {
      return new FieldDescriptor2(name, Collections.emptyMap());
   }

   public <T extends Annotation> T getAnnotation(Class<T> type)
   {
      // Unchecked cast; a null result means the map has no entry for that type.
      return (T)this.properties.get(type);
   }

    @Override
    public final boolean equals(final Object o) {
      if (this == o) {
          return true;
      }
      if (!(o instanceof final FieldDescriptor2 that)) {
        return false;
      }

      return this.name.equals(that.name) && this.properties.equals(that.properties);
   }

    @Override
    public final int hashCode() {
      int hashCode = this.name.hashCode();
      hashCode = hashCode * 31 + this.properties.hashCode();
      return hashCode;
   }

    @Override
    public final String toString() {
      // Prints only the map's values, not its keys.
      return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
   }
}
