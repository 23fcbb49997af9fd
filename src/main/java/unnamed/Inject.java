/*
 * Runtime-retained field annotation, marked with AnnotationMarker so the injector picks it up;
 * InjectorConfig routes it to ActivityArgumentInjector.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fills the field with a launch argument that {@link ActivityLauncher2} put into the activity's
 * intent: the fields of one type take the arguments of that type in the sequence they were put,
 * unordered fields first, then by order().
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@AnnotationMarker
public @interface Inject {

    /**
     * Ordering key among fields of the same type.
     */
    int order() default 0;
}
