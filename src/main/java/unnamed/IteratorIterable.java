/*
 * Wraps one Iterator and hands back that same object on every iterator() call, so it can be
 * traversed only once.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorIterable implements Deferred<Object> {
    public final Iterator iterator;
    
    public IteratorIterable(Iterator iterator) {
        super();
        this.iterator = iterator;
    }
    
    @Override
    public Iterator<Object> iterator() {
        return this.iterator;
    }
}
