/*
 * Runtime-retained method annotation with one int value that defaults to Integer.MIN_VALUE, the
 * lowest possible int.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MarkerAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Priority6 {
    int value() default Integer.MIN_VALUE;
}
