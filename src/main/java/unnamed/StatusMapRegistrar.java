/*
 * Singleton Consumer whose static initializer builds four MessageType descriptions, using
 * FieldDescriptor values 1 to 4 with DefaultMarker.DEFAULT, through BindingFactory.describe and
 * Strings.build. The block runs once, during class initialization, after INSTANCE has been
 * assigned, because static initializers run in declaration order.
 */
package unnamed;

public final class StatusMapRegistrar implements Consumer {
    public static final StatusMapRegistrar INSTANCE = new StatusMapRegistrar();

    static {
        Strings.build(BindingFactory.describe(MessageType.class, new FieldDescriptor(1, DefaultMarker.DEFAULT)));
        Strings.build(BindingFactory.describe(MessageType.class, new FieldDescriptor(2, DefaultMarker.DEFAULT)));
        Strings.build(BindingFactory.describe(MessageType.class, new FieldDescriptor(3, DefaultMarker.DEFAULT)));
        Strings.build(BindingFactory.describe(MessageType.class, new FieldDescriptor(4, DefaultMarker.DEFAULT)));
    }

    @Override
    public final void configure(Object obj, Object obj4) {
        StatusPayload payload = (StatusPayload) obj;
        ResponseSink visitor = (ResponseSink) obj4;
        throw null;
    }
}
