/*
 * Runtime retention lets annotated methods be found by reflection while the app runs.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method that receives the result of a permission request: it is called with the grant
 * result of the permission named here.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@AnnotationTypeMarker
public @interface PermissionCheck {
    /**
     * One permission name per annotation, so each marked method handles exactly one permission.
     */
    String value();
}
