/*
 * Runtime-retained annotation for types, fields and methods that carries an array of strings and
 * is itself marked with AnnotationTypeMarker.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
    ElementType.TYPE, ElementType.FIELD,
    ElementType.METHOD
})
@AnnotationTypeMarker
public @interface PermissionRequirement {
    String[] value();
}
