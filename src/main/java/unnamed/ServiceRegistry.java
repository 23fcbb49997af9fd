/*
 * A registry maps each class to one service instance in a ConcurrentHashMap. register stores a
 * service, get looks one up strictly and locate looks one up leniently for the injector.
 * Registering again for the same class replaces the earlier service.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Services of the application by their type, for lookup and for injection.
 */
public final class ServiceRegistry implements ServiceSource {

    public final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    public final <T> void register(Class<T> type, T service) {
        Preconditions.checkNotNull(type, "type must be not null");
        Preconditions.checkNotNull(service, "service must be not null");
        services.put(type, service);
    }

    /**
     * Throws IllegalStateException for a type that has no registered service.
     */
    public final <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            throw new IllegalStateException("No service registered for '" + type.getName() + "'");
        }
        // type.cast checks the type at runtime; it passes for any service stored through
        // register's matching generic signature.
        return type.cast(service);
    }

    /**
     * The service registered for the type, or null: the injector then asks its other sources.
     */
    @Override
    public final Object locate(String extra, Class<?> type) {
        // extra is ignored. Lookup is by exact class, so a service registered under an interface
        // is not found by its implementation class.
        return services.get(type);
    }
}
