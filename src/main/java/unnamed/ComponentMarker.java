/*
 * Runtime-retained, documented annotation for types that carries one required int and is itself
 * marked with AnnotationMarker.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
@AnnotationMarker
public @interface ComponentMarker {
    public int value();
}
