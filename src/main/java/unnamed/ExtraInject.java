/*
 * Field annotation kept at runtime, so injection code can read it by reflection to pick the intent
 * extra.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fills the field with the activity's intent extra under value(), or under the field's name.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@AnnotationMarker
public @interface ExtraInject {

    String value() default "";

    /**
     * A required extra that the intent lacks fails the injection; others are left null.
     */
    boolean required() default false;
}
