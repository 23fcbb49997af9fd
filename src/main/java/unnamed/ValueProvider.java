/*
 * Exposes a single value through getValue, returned as a plain Object.
 */
package unnamed;

public interface ValueProvider<T>
{
    Object getValue();
}
