/*
 * Documented annotation for methods, kept at runtime, carrying a ServiceScope that defaults to
 * SINGLETON and an extra string.
 */
package unnamed;

import com.welrotec.android.injector.annotations.ServiceScope;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ServiceBinding {

    String extra() default "";

    ServiceScope value() default ServiceScope.SINGLETON;
}
