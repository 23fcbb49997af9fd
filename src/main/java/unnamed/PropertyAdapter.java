/*
 * One-method factory that turns a property name into a ContextProperty.
 */
package unnamed;

/**
 * Makes a property of a bean class by name.
 */
public interface PropertyAdapter {
    ContextProperty newProperty(String name);
}
