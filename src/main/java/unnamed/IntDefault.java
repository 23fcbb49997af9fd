/*
 * Runtime-visible method annotation carrying an int whose default, when none is given, is
 * Integer.MIN_VALUE.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
@ProtoMarker
public @interface IntDefault {
    int value() default -2147483648;
}
