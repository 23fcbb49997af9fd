/*
 * Runtime-retained, documented annotation for fields and locals carrying a string value, empty by
 * default, and a required flag defaulting to true.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Wn0
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface Validated {
    String value() default "";

    boolean required() default true;
}
