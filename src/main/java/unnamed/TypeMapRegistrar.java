/*
 * Singleton Consumer whose static initializer builds three MessageType descriptions, with
 * FieldDescriptor values 1, 2 and 3 and DefaultMarker.DEFAULT, through BindingFactory.describe and
 * Strings.build, once, during class initialization.
 */
package unnamed;

public final class TypeMapRegistrar implements Consumer {
    public static final TypeMapRegistrar INSTANCE = new TypeMapRegistrar();

    static {
        Strings.build(BindingFactory.describe(MessageType.class, new FieldDescriptor(1, DefaultMarker.DEFAULT)));
        Strings.build(BindingFactory.describe(MessageType.class, new FieldDescriptor(2, DefaultMarker.DEFAULT)));
        Strings.build(BindingFactory.describe(MessageType.class, new FieldDescriptor(3, DefaultMarker.DEFAULT)));
    }

    @Override
    public final void configure(Object obj, Object obj2) {
        TypePayload payload = (TypePayload) obj;
        ResponseSink visitor = (ResponseSink) obj2;
        throw null;
    }
}
