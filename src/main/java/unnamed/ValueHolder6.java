/*
 * Mutable serializable box for one value whose string form is the value's own, or "null" when
 * empty.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder6<T> implements Serializable
{
    public T value;
    
    @Override
    public final String toString()
    {
        return String.valueOf(this.value);
    }
}
