/*
 * Pairs a Throwable with another Events context and passes each of its four operations (minusKey,
 * fold, plus, get) unchanged to that context. Lookups and folds therefore see only the wrapped
 * context, and plus and minusKey return that context's results, not a new wrapper holding cause.
 */
package unnamed;

public final class ExceptionCoroutineContext implements Events {
    public final Throwable cause;
    public final Events context;

    public ExceptionCoroutineContext(Events coroutineContext, Throwable th) {
        this.cause = th;
        this.context = coroutineContext;
    }

    @Override
    public final Events minusKey(Events.ContextKey<?> key) {
        return context.minusKey(key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super Events.EventRecord, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public final Events plus(Events context) {
        return this.context.plus(context);
    }

    @Override
    public final <E extends Events.EventRecord> E get(Events.ContextKey<E> key) {
        return context.get(key);
    }
}
