/*
 * Annotation kept at run time on classes, holding an int request code that reflection reads.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The request code under which a class asks for the permissions of its PermissionRequirement.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Priority2 {
    /**
     * One int per class, with no default, so it must be given.
     */
    int value();
}
