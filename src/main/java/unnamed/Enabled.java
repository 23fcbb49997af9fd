/*
 * Method annotation kept at runtime so that reflection can read it. Its value is a view id,
 * View.NO_ID by default, and it carries the AnnotationMarker meta-annotation.
 */
package unnamed;

import android.view.View;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method returning boolean that sets the enabled state of the view with the given id
 * (AnnotationHandler2 kind 1).
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@AnnotationMarker
public @interface Enabled {
    int value() default View.NO_ID;
}
