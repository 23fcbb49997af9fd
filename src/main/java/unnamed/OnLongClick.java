/*
 * Read at run time from methods only; the id picks which view gets the long-click listener.
 */
package unnamed;

import android.view.View;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method taking a View as the long-click listener of the view with the given id (LongClickBinder).
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@AnnotationMarker
public @interface OnLongClick {
    // View.NO_ID is the value when no id is written.
    int value() default View.NO_ID;
}
