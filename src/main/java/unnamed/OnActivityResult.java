/*
 * Declares a method annotation kept at runtime, so it can be read by reflection. It carries a
 * required int value and an optional resultCode, which defaults to Integer.MIN_VALUE when not
 * given.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnActivityResult {
    int resultCode() default Integer.MIN_VALUE;
    int value();
}
