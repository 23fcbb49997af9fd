/*
 * Runtime-retained method annotation with an int value that defaults to -2147483648,
 * Integer.MIN_VALUE, and can be read by reflection.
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
@Target({ ElementType.METHOD })
public @interface Priority5 {

    int value() default -2147483648;
}
