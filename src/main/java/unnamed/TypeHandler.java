/*
 * Every operation but getType receives the Event it works for; the int argument is an index.
 */
package unnamed;

public abstract class TypeHandler {
    public abstract Class<?> getType();

    public abstract Object construct(Event event, Object[] args);

    public abstract Object create(Event event);

    public abstract Object getElement(Event event, int i);

    public abstract Object getComponent(Event event, int i);
}
