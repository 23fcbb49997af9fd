/*
 * Kept at runtime and allowed only on methods, so code can read value by reflection to learn which
 * service class a method supplies.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service provider method with the class of the service it provides.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ServiceTarget {
    Class<?> value();
}
