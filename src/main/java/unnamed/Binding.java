/*
 * Abstract serializable base that stores a binding's value, type, name, description and prefix
 * flag, and leaves resolve() to subclasses. getEventType derives its result from the stored class,
 * using lm0.a.c with an empty first argument when prefixed is set and lm0.a.b otherwise.
 */
package unnamed;

import java.io.Serializable;

public abstract class Binding implements nV, Serializable {
    public static final int DEFAULT_FLAGS = 0;

    public final String description;
    public final Object value;
    public final Class type;
    public final String name;

    public final boolean prefixed;

    /**
     * Transient, so default serialization skips it and it comes back null after deserialization.
     */
    public transient nV delegate;

    public Binding(Object value, Class type, String name, String description, boolean prefixed) {
        this.value = value;
        this.type = type;
        this.name = name;
        this.description = description;
        this.prefixed = prefixed;
    }

    public abstract nV resolve();

    public EV getEventType() {
        // A binding without a type has no event type, and neither lookup is called.
        if (type == null) {
            return null;
        }

        return prefixed ? lm0.a.c("", type) : lm0.a.b(type);
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getName() {
        return name;
    }

    public static final class Placeholder implements Serializable {
        public static final Placeholder instance = new Placeholder();
    }

}
