/*
 * Keeps two things per operation frame: a fixed map from aspect to plugin factory, filled by the
 * constructor, and a list of plugin instances. get filters that list by interface on every call,
 * so one instance can be returned under several roles.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The plugins of an operation frame: a factory for each aspect that has a plugin, and the plugin
 * instances made for the aspects the frame was given. A plugin takes part in every role (listener,
 * interceptor...) whose interface it implements.
 */
public final class Provider2 {

    public final HashMap<Aspect, ProviderFactory> providers = new HashMap<>();

    public final ArrayList<Object> instances = new ArrayList<>();

    public Provider2() {
        providers.put(Aspect.LOGIN, new ClassFactory(SessionLoginHandler.class));
        providers.put(Aspect.RESET_LOGIN_TOKEN, new ClassFactory(TokenCleanupHandler.class));
        providers.put(Aspect.UPDATE_LOGIN_TOKEN, new ClassFactory(TokenUpdateHandler.class));
        // UPDATE_LOGIN_TOKEN and RECREATE_LOGIN_TOKEN use separate factories for the same class,
        // and each create call makes a new handler.
        providers.put(Aspect.RECREATE_LOGIN_TOKEN, new ClassFactory(TokenUpdateHandler.class));
        providers.put(Aspect.SAVE_SCROLL_POSITION_FOR_STEP, new DefaultInstanceFactory());
        providers.put(Aspect.CLOSE_ON_COMPLETE, new ClassFactory(FrameBinder.class));
    }

    /**
     * The plugins that implement the given interface, in the order they were made.
     */
    public final <T> ArrayList<T> get(Class<T> type) {
        // Returns a new list each time, empty when nothing matches; changing it leaves instances
        // untouched.
        ArrayList<T> result = new ArrayList<>();
        for (Object instance : instances) {
            if (type.isInstance(instance)) {
                result.add(type.cast(instance));
            }
        }
        return result;
    }

    public interface ProviderFactory {
        Object create();
    }

    /**
     * Makes a plugin through its no-argument constructor, which plugins keep private.
     */
    public static final class ClassFactory implements ProviderFactory {
        public final Class<?> type;

        public ClassFactory(Class<?> type) {
            this.type = type;
        }

        @Override
        public final Object create() {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                // setAccessible lets private constructors be called; without it newInstance would
                // throw IllegalAccessException.
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                // Every reflective failure is wrapped here, including a missing no-argument
                // constructor and an exception thrown by the constructor itself.
                throw new IllegalStateException("Can't create frame plugin " + type.getName(), e);
            }
        }
    }
}
