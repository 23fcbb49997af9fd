/*
 * Runtime-retained, method-only annotation carrying one int, the menu item id, so it can be read
 * reflectively from the method it marks. It is itself marked with AnnotationMarker and is included
 * in generated Javadoc.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method returning boolean that shows or hides the menu item with the given id
 * (MethodAnnotationHandler mode 1).
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@AnnotationMarker
public @interface MenuVisibility {
    int value();
}
