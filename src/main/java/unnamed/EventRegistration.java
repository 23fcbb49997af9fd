/*
 * Singleton listener whose class initializer registers three property bindings with
 * MessageFormatter2. Each binding is for MessageType, with field descriptor number 3, 4 or 5 and
 * the default marker.
 */
package unnamed;

public final class EventRegistration implements TypedListener2 {
  public static final EventRegistration instance = new EventRegistration();

  static {
    // These registrations run once, when the class is first initialized, for example on first
    // access to instance.
    MessageFormatter2.register(
        BindingFactory.withProperty(
            MessageType.class,
            new FieldDescriptor(3, DefaultMarker.DEFAULT)));
    MessageFormatter2.register(
        BindingFactory.withProperty(
            MessageType.class,
            new FieldDescriptor(4, DefaultMarker.DEFAULT)));
    MessageFormatter2.register(
        BindingFactory.withProperty(
            MessageType.class,
            new FieldDescriptor(5, DefaultMarker.DEFAULT)));
  }

  @Override
  public void accept(Object obj, Object obj2) {
    EncodedMessage message = (EncodedMessage) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) obj2;
    throw null;
  }
}
