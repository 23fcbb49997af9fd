package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field that receives the screen's {@link ActivityResultRegistry}, through which its
 * activity results reach the methods marked with {@link OnActivityResult}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@AnnotationMarker
public @interface ActivityResultInject {}
