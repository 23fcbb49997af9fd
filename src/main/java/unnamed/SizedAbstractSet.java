/*
 * AbstractSet whose size() is final and delegates to computeSize, which subclasses implement.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedAbstractSet<E> extends AbstractSet<E> implements Set<E>, Sized {

    @Override
    public final int size() {
        return this.computeSize();
    }

    public abstract int computeSize();
}
