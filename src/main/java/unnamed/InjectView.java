/*
 * Runtime-retained field annotation that InjectorConfig hands to ViewFieldInjector.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view field filled by {@link ViewFieldInjector}: the view with the given id, or, with no
 * id given, the view whose id is named like the field.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@AnnotationMarker
public @interface InjectView {

    /**
     * -1 is the default and means no id was given, so the view is found by the field's name.
     */
    int value() default -1;
}
