/*
 * Single-argument function that casts its input to an event record. It returns the record only
 * when it is a SubscribedEvent and null for any other event.
 */
package unnamed;

public final class ExtractSubscribedEventFunction extends AbstractLambda implements Converter4 {
    public static final ExtractSubscribedEventFunction INSTANCE = new ExtractSubscribedEventFunction(1);

    public ExtractSubscribedEventFunction(final int arity) {
        super(arity);
    }

    @Override
    public Object invoke(final Object o) {
        final Events.EventRecord event = (Events.EventRecord) o;
        return event instanceof SubscribedEvent ? (SubscribedEvent) event : null;
    }
}
