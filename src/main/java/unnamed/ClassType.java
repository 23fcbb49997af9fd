/*
 * A type handler for a plain class. Creating a value just returns the event's payload.
 * Construction and element or component access are not supported and throw, naming this handler.
 */
package unnamed;

public final class ClassType extends TypeHandler {

    public Class<?> type;

    @Override
    public final Class<?> getType() {
        return this.type;
    }

    @Override
    public final Object construct(Event event, Object[] objArr) {
        throw new UnsupportedOperationException(String.valueOf(this));
    }

    @Override
    public final Object create(Event event) {
        return event.getPayload();
    }

    @Override
    public final Object getElement(Event event, int i) {
        throw new UnsupportedOperationException(String.valueOf(this));
    }

    @Override
    public final Object getComponent(Event event, int i) {
        throw new UnsupportedOperationException(String.valueOf(this));
    }

    @Override
    public final String toString() {
        // For example, the type String gives ClassType[class java.lang.String].
        return ClassType.class.getSimpleName() + "[" + this.type + "]";
    }
}
