/*
 * Routes AbstractList's final size and remove(int) to getCount and removeItem, which subclasses
 * implement together with get.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractRemovableList<E> extends AbstractList<E> implements List<E>, Indexed {
    
    @Override
    public final int size() {
        return this.getCount();
    }
    
    @Override
    public final E remove(int index) {
        return this.removeItem(index);
    }

    public abstract int getCount();

    public abstract E removeItem(int index);
}
