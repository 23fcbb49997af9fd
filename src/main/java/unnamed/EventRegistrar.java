/*
 * Exposes a shared EventRegistrar instance as a two-argument Consumer over an EventModel and a
 * ResponseSink. Its static block runs once at class load and passes a MessageType binding with
 * field descriptor 1 and default encoding to Strings.build.
 */
package unnamed;

public final class EventRegistrar implements Consumer {
    public static final EventRegistrar INSTANCE = new EventRegistrar();

    static {
        Strings.build(BindingFactory.of(MessageType.class, new FieldDescriptor(1, MessageEncoding.DEFAULT)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        EventModel eventModel = (EventModel) obj;
        ResponseSink responseSink = (ResponseSink) obj2;
        throw null;
    }
}
