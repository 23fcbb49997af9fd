/*
 * Single-method lookup; extra is a qualifier that implementations may ignore, as ServiceRegistry
 * does.
 */
package unnamed;

/**
 * Looks up a service for an injected field; null when it has none of that type.
 */
public interface ServiceSource {
    Object locate(String extra, Class<?> type);
}
