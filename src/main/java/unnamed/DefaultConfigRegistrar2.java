/*
 * Singleton typed listener. Its static initializer builds five field bindings for MessageType,
 * numbered 1 to 5 with default number encoding, and keeps none of the results.
 */
package unnamed;

public final class DefaultConfigRegistrar2 implements TypedListener2 {

  /**
   * Created in the static block before the five bindings are built.
   */
  public static final DefaultConfigRegistrar2 INSTANCE;

  static {
    INSTANCE = new DefaultConfigRegistrar2();
    MessageFormatter2.build(BindingFactory.create(MessageType.class, new FieldDescriptor(1, NumberEncoding.DEFAULT)));

    MessageFormatter2.build(BindingFactory.create(MessageType.class, new FieldDescriptor(2, NumberEncoding.DEFAULT)));

    MessageFormatter2.build(BindingFactory.create(MessageType.class, new FieldDescriptor(3, NumberEncoding.DEFAULT)));

    MessageFormatter2.build(BindingFactory.create(MessageType.class, new FieldDescriptor(4, NumberEncoding.DEFAULT)));

    MessageFormatter2.build(BindingFactory.create(MessageType.class, new FieldDescriptor(5, NumberEncoding.DEFAULT)));

  }

  @Override
  public final void accept(final Object obj, final Object obj2) {
    Message message = (Message) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
