/*
 * Immutable wrapper that exposes an Events value as its shape.
 */
package unnamed;

public final class CoroutineScopeHolder implements ShapeModelProvider {
    public final Events coroutineContext;

    public CoroutineScopeHolder(Events coroutineContext) {
        super();
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final Events getShape() {
        return this.coroutineContext;
    }

    /**
     * The text embeds the held value's own toString.
     */
    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
