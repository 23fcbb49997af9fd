/*
 * A runtime-retained annotation for methods that holds one int, an API level, so the level can be
 * read reflectively before the method is called.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The lowest Android API level on which a service provider method may be called.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MinSdkVersion {
    int value();
}
