/*
 * Converts values of the class reported by getValueClass into Entity objects.
 */
package unnamed;

public interface ValueMapper2<T> {

  Class<T> getValueClass();

  Entity mapValue(T value);
}
