/*
 * Abstract set base that sends removeAll to ViewFinder.removeAllImpl.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class NullSafeSet<T> extends AbstractSet<T> {
    @Override
    public boolean removeAll(Collection<?> c) {
        return ViewFinder.removeAllImpl(this, c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        // Calling getClass on a null collection throws NullPointerException before the inherited
        // retainAll runs.
        c.getClass();
        return super.retainAll(c);
    }

}
