package unnamed;

import java.lang.reflect.Constructor;

/**
 * An instantiator that creates empty {@link StackTraceElement} instances without looking up a constructor.
 */
public final class ObjectInstantiator extends BaseInstantiator {
    public ObjectInstantiator(final Class type, final InstantiationContext sampleObjects) {
        super(type, sampleObjects);
    }

    /**
     * Returning null means no constructor is used; instances come only from newDefaultInstance.
     */
    @Override
    public final Constructor<?> findConstructor(Class<?> type) {
        return null;
    }

    @Override
    public final Object newDefaultInstance() {
        // Every field is empty and the line number is zero.
        return new StackTraceElement("", "", "", 0);
    }
}
