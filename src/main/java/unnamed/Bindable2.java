/*
 * Marker annotation with no members, allowed on parameters, methods and fields.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * With no Retention meta-annotation it gets class retention, so reflection cannot see it at
 * runtime.
 */
@Target({ ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD })
public @interface Bindable2 {
}
