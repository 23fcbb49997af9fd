/*
 * A singleton element that is also its own key. Lookup, merge and removal go to the shared helpers
 * on Events.EventRecord.INSTANCE, and fold applies the function exactly once, to this element.
 */
package unnamed;

public final class EmptyContext implements Events.EventRecord,
        Events.Key2<EmptyContext> {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final <R> R fold(R initial,
                            Function2<? super R, ? super Events.EventRecord, ? extends R> per) {
        return per.invoke(initial, this);
    }

    @Override
    public final <E extends Events.EventRecord> E getElement(Events.Key2<E> key) {
        return Events.EventRecord.INSTANCE
                .getElement(this, key);
    }

    @Override
    public final Events plusContext(Events context) {
        return Events.EventRecord.INSTANCE
                .plusContext(this, context);
    }

    @Override
    public final Events withoutKey(Events.Key2<?> key) {
        return Events.EventRecord.INSTANCE
                .withoutKey(this, key);
    }

    @Override
    public final Events.Key2<?> getKey() {
        // Element and key are the same object, so the key passed to getElement can be INSTANCE
        // itself.
        return this;
    }
}
