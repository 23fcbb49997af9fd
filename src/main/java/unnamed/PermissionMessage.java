/*
 * Annotation kept at run time on types, fields and methods, so reflection can read it and tie a
 * rationale message to one or more permission names.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The message shown before a permission is requested again: a string resource, stored under the
 * permission named here, or under every permission of the element's {@link PermissionRequirement}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
@AnnotationTypeMarker
public @interface PermissionMessage {
    // The int that names the string resource of the message.
    int value();

    String permission() default "";
}
