/*
 * Retained at run time and allowed on methods only, so the binder can find the marked method and
 * its id by reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method as the listener of the left extra button of the PIN keyboard with the given id,
 * or of the bound keyboard itself when no id is given (PinExtraButtonBinder).
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@AnnotationMarker
public @interface OnLeftExtraButtonClick {
    // Integer.MIN_VALUE is the default that means no id was given.
    int value() default Integer.MIN_VALUE;
}
