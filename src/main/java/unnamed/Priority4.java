/*
 * Runtime-retained, documented annotation for methods, also marked with MarkerAnnotation, holding
 * an int that defaults to Integer.MIN_VALUE.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MarkerAnnotation
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Priority4 {
	int value() default Integer.MIN_VALUE;
}
