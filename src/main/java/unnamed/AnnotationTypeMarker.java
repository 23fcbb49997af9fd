/*
 * Marker annotation that can be placed only on annotation type declarations; runtime retention
 * keeps it visible to reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
public @interface AnnotationTypeMarker {}
