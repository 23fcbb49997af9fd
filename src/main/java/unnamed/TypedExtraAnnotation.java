/*
 * RUNTIME retention keeps it readable by reflection, and the target limits it to fields.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fills the field with the application's service of the field's type (or of value()).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@AnnotationMarker
public @interface TypedExtraAnnotation {

    Class<?> value() default NoValue.class;

    String extra() default "";

    /**
     * value() defaults to this empty class because an annotation element cannot default to null.
     */
    final class NoValue {
    }
}
